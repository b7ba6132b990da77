/*
 * The list of training courses that can be started. Each course has a title and two ids,
 * periods_id and subject_id, both stored as text. The class only stores values, so choosing which
 * ids to send for a course happens outside it.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Training courses that can be started.
 */
public class TrainBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String periods_id;
        private String subject_id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPeriods_id() {
            return periods_id;
        }

        public void setPeriods_id(String periods_id) {
            this.periods_id = periods_id;
        }

        public String getSubject_id() {
            return subject_id;
        }

        public void setSubject_id(String subject_id) {
            this.subject_id = subject_id;
        }
    }
}
