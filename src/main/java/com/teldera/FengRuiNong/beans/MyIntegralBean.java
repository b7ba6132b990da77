/*
 * Holds the points page under one DataBean: two totals as text, the latest record as a FindBean
 * and a list of ListBean month entries. The getters and setters pass references through unchanged,
 * so each part may be null and must be checked on its own.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * The user's points: totals, latest record and points per month.
 */
public class MyIntegralBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private FindBean find;  // the latest score record
        private List<ListBean> list;  // score per month, for the chart
        /**
         * Total points as text; turning it into a number needs a parse, and Integer.parseInt
         * throws on null or non-digit text.
         */
        private String score_count;
        /**
         * Kept apart from score_count; nothing here keeps the two totals consistent.
         */
        private String month_score;

        public FindBean getFind() {
            return find;
        }

        public void setFind(FindBean find) {
            this.find = find;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getScore_count() {
            return score_count;
        }

        public void setScore_count(String score_count) {
            this.score_count = score_count;
        }

        public String getMonth_score() {
            return month_score;
        }

        public void setMonth_score(String month_score) {
            this.month_score = month_score;
        }

        public static class FindBean {
            private String id;
            private String create_time;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }

        public static class ListBean {
            /**
             * One chart point of month and score, both text; the list keeps the order it was set
             * in, since the bean does no sorting.
             */
            private String month;
            private String score_count;

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public String getScore_count() {
                return score_count;
            }

            public void setScore_count(String score_count) {
                this.score_count = score_count;
            }
        }
    }
}
