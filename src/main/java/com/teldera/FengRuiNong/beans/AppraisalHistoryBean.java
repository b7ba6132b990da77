/*
 * Wraps a list of the user's score records, each with a record name, score, creation time and id,
 * all held as strings.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Score records made by the user.
 */
public class AppraisalHistoryBean {
    /**
     * Null until set, so a reader must check it before looping.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String record_name;
        /**
         * The score is text; code that sums or compares scores has to parse it first and handle a
         * value that is not a number.
         */
        private String score;
        private String create_time;
        private String id;

        public String getRecord_name() {
            return record_name;
        }

        public void setRecord_name(String record_name) {
            this.record_name = record_name;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
