/*
 * Holds one page of job offers plus pid, the key for loading the page after it. Each entry is a
 * short summary with its own id.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * A page of job offers and the key of the next page.
 */
public class JobListBean {
    private String pid;  // key of the next page
    private List<DataBean> data;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One offer in the list. It is flat rather than nested: the job's fields sit in one object
     * next to id, so no inner object needs a null check.
     */
    public static class DataBean {
        private String job;
        private String pay;
        private String name;
        private String company_address;
        private String education;
        private String age;
        private String sex;
        private String jy;
        /**
         * id is the only field meant to tell two offers apart; the other values can repeat across
         * entries.
         */
        private String id;

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getPay() {
            return pay;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCompany_address() {
            return company_address;
        }

        public void setCompany_address(String company_address) {
            this.company_address = company_address;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getJy() {
            return jy;
        }

        public void setJy(String jy) {
            this.jy = jy;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
