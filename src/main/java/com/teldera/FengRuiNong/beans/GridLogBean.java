/*
 * Holds a list of grid work logs with one shape for every period: each row carries the author
 * name, the creation time and fields for month, quarter and year text side by side. Nothing here
 * says which period a row belongs to or requires any field, so a field that a given log does not
 * fill stays null and readers must check each one they show.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Grid work logs (month, quarter or year).
 */
public class GridLogBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String realname;
        private String create_time;
        /**
         * month_work and work_content are two separate texts in the same row; nothing merges them.
         */
        private String month_work;
        private String work_content;
        /**
         * Held beside the monthly fields rather than in a separate type, so monthly and quarterly
         * rows share this class.
         */
        private String quarterly_summary;
        private String responsibility;
        /**
         * Like every field here, plain text with no length or format checks.
         */
        private String annual_task;

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getMonth_work() {
            return month_work;
        }

        public void setMonth_work(String month_work) {
            this.month_work = month_work;
        }

        public String getWork_content() {
            return work_content;
        }

        public void setWork_content(String work_content) {
            this.work_content = work_content;
        }

        public String getQuarterly_summary() {
            return quarterly_summary;
        }

        public void setQuarterly_summary(String quarterly_summary) {
            this.quarterly_summary = quarterly_summary;
        }

        public String getResponsibility() {
            return responsibility;
        }

        public void setResponsibility(String responsibility) {
            this.responsibility = responsibility;
        }

        public String getAnnual_task() {
            return annual_task;
        }

        public void setAnnual_task(String annual_task) {
            this.annual_task = annual_task;
        }
    }
}
