/*
 * Holds the patrol list answer: result and msg at the top level, beside a DataBean with the
 * summary totals and the list of ListBean patrol records. Because result and msg sit beside data,
 * one object gives both the outcome and the content. Every accessor passes references through
 * unchanged.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * The user's patrol records for one range (month, year or all), with the totals shown above the
 * list: this and last month's distance, this month's patrol count, the duration and the count.
 */
public class PatrolTrackListBean {
    /**
     * Outcome code as text; compare it with equals, since the bean does no check.
     */
    private String result;
    private String msg;
    /**
     * Null until set, so readers must check it before going to the totals or the list.
     */
    private DataBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Distance totals are text, so the km figures need parsing before any arithmetic, and
         * parsing null or non-numeric text throws.
         */
        private String this_month_km_count;
        private String last_month_km_count;
        private String this_month_count;
        /**
         * Stored as the text given; the bean fixes no unit.
         */
        private String shichang;
        /**
         * Kept apart from list, so it need not equal list.size() for the records held here.
         */
        private String count;
        private List<ListBean> list;

        public String getThis_month_km_count() {
            return this_month_km_count;
        }

        public void setThis_month_km_count(String this_month_km_count) {
            this.this_month_km_count = this_month_km_count;
        }

        public String getLast_month_km_count() {
            return last_month_km_count;
        }

        public void setLast_month_km_count(String last_month_km_count) {
            this.last_month_km_count = last_month_km_count;
        }

        public String getThis_month_count() {
            return this_month_count;
        }

        public void setThis_month_count(String this_month_count) {
            this.this_month_count = this_month_count;
        }

        public String getShichang() {
            return shichang;
        }

        public void setShichang(String shichang) {
            this.shichang = shichang;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String id;
            /**
             * km and patrol_length are separate text fields; nothing here ties one to the other.
             */
            private String km;
            private String patrol_length;
            /**
             * Text, not parsed here.
             */
            private String patrol_time;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getKm() {
                return km;
            }

            public void setKm(String km) {
                this.km = km;
            }

            public String getPatrol_length() {
                return patrol_length;
            }

            public void setPatrol_length(String patrol_length) {
                this.patrol_length = patrol_length;
            }

            public String getPatrol_time() {
                return patrol_time;
            }

            public void setPatrol_time(String patrol_time) {
                this.patrol_time = patrol_time;
            }
        }
    }
}
