/*
 * Carries the details of a single visit inside one DataBean: the leader's name, job and company,
 * the visit time, a title, a description and other_name. Fields are plain strings stored and
 * returned unchanged, and data is null until setData is given one.
 */
package com.teldera.FengRuiNong.beans;

/**
 * One visit record.
 */
public class VisitInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each getter returns exactly what the matching setter last received, including null.
     */
    public static class DataBean {
        private String leader_name;
        /**
         * visit_time is kept as text, so ordering visits by it needs parsing into a date first.
         */
        private String visit_time;
        private String leader_job;
        private String leader_company;
        private String title;
        private String desc;
        private String other_name;

        public String getLeader_name() {
            return leader_name;
        }

        public void setLeader_name(String leader_name) {
            this.leader_name = leader_name;
        }

        public String getVisit_time() {
            return visit_time;
        }

        public void setVisit_time(String visit_time) {
            this.visit_time = visit_time;
        }

        public String getLeader_job() {
            return leader_job;
        }

        public void setLeader_job(String leader_job) {
            this.leader_job = leader_job;
        }

        public String getLeader_company() {
            return leader_company;
        }

        public void setLeader_company(String leader_company) {
            this.leader_company = leader_company;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getOther_name() {
            return other_name;
        }

        public void setOther_name(String other_name) {
            this.other_name = other_name;
        }
    }
}
