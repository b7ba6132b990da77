/*
 * Wraps a list of to-dos the user created, each with id, title, crontab time, done and receiver
 * counts and the head images of those who finished, all as strings.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * To-dos the user created.
 */
public class BackLogMyCreateListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        /**
         * Both counts are strings; a progress figure such as 3 of 5 needs both parsed to numbers
         * first, and a non-number will fail that parse.
         */
        private String complete_num;
        private String receive_user_num;
        /**
         * Held as text; the class does no time parsing or formatting.
         */
        private String crontab_time;
        /**
         * A list of image strings kept apart from complete_num, so its size is not tied to that
         * count.
         */
        private List<String> complete_headimg;
        private String id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getComplete_num() {
            return complete_num;
        }

        public void setComplete_num(String complete_num) {
            this.complete_num = complete_num;
        }

        public String getReceive_user_num() {
            return receive_user_num;
        }

        public void setReceive_user_num(String receive_user_num) {
            this.receive_user_num = receive_user_num;
        }

        public String getCrontab_time() {
            return crontab_time;
        }

        public void setCrontab_time(String crontab_time) {
            this.crontab_time = crontab_time;
        }

        public List<String> getComplete_headimg() {
            return complete_headimg;
        }

        public void setComplete_headimg(List<String> complete_headimg) {
            this.complete_headimg = complete_headimg;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
