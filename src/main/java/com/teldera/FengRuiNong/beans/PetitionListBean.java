/*
 * Holds a list of petition summaries, each a DataBean with title, creation time, status and id as
 * Strings. The outer list and each field stay null until set, and getData() returns entries in the
 * order setData received them.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Petitions and demands.
 */
public class PetitionListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String create_time;
        private String status;
        /**
         * The id is held as a String, so comparing two entries means string equality rather than
         * numeric order.
         */
        private String id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
