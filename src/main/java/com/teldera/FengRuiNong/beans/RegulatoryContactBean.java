/*
 * Holds a list of contacts, each a DataBean with grid job, name, job and phone as Strings. Each
 * value starts null and is stored and returned unchanged.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Grid staff contacts.
 */
public class RegulatoryContactBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String grid_job;
        private String name;
        private String job;
        /**
         * The phone is text with no format check, so whatever string was set comes back from
         * getPhone, including null or an empty string.
         */
        private String phone;

        public String getGrid_job() {
            return grid_job;
        }

        public void setGrid_job(String grid_job) {
            this.grid_job = grid_job;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
