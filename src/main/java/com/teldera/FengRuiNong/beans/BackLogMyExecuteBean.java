/*
 * Wraps a list of to-dos for the user to carry out, each with id, title, a time split into date,
 * hour and minute strings, and an end time.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * To-dos the user has to do.
 */
public class BackLogMyExecuteBean {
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
         * date, hour and minute are stored apart and the class offers no method that combines
         * them, so a full time for display or sorting has to be joined by the caller.
         */
        private String date;
        private String hour;
        private String minute;
        /**
         * end_time is a fourth, separate time field; nothing ties it to the three parts above.
         */
        private String end_time;
        private String id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getHour() {
            return hour;
        }

        public void setHour(String hour) {
            this.hour = hour;
        }

        public String getMinute() {
            return minute;
        }

        public void setMinute(String minute) {
            this.minute = minute;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
