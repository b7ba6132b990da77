/*
 * Wraps a list of job offers, each with id, job name, head count, education, age, sex, pay, a
 * contact phone and name and a labour time, all held as strings with no checks.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * The jobs a labour company offers.
 */
public class CompanyJobInfoBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String job;
        /**
         * num is text; showing or summing head counts needs a parse that copes with a non-number.
         */
        private String num;
        private String education;
        /**
         * age and pay are kept as given, so any range or unit inside them is not split or checked
         * here.
         */
        private String age;
        private String sex;
        private String pay;
        /**
         * phone and phone_name form one contact, but the class does not check that both are set.
         */
        private String phone;
        private String phone_name;
        /**
         * labor_time is plain text with no parsing.
         */
        private String labor_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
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

        public String getPay() {
            return pay;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhone_name() {
            return phone_name;
        }

        public void setPhone_name(String phone_name) {
            this.phone_name = phone_name;
        }

        public String getLabor_time() {
            return labor_time;
        }

        public void setLabor_time(String labor_time) {
            this.labor_time = labor_time;
        }
    }
}
