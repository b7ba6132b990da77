/*
 * Wraps a list of score records for a single user; each record carries its id, score and creation
 * time as strings.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Score records of one user.
 */
public class IntegralDetailBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record. score stays text, so a caller adding scores must parse it and handle a value
     * that is null or not a number.
     */
    public static class DataBean {
        private String create_time;
        private String score;
        private String id;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
