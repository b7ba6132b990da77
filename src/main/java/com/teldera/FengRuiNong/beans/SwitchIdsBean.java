/*
 * The list of accounts offered for switching. Each entry describes one account: nickname and
 * avatar, two job titles, place names from city down to village, and the uid, phone and password
 * that go with it. The class has no behaviour beyond getters and setters.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * The accounts the user can switch to.
 */
public class SwitchIdsBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One account that can be switched to. Every field is a String, including the flags, so code
     * that tests a flag compares text.
     */
    public static class DataBean {
        private String nickname;
        /**
         * job and village_job are two separate titles, and either one can be null if it was never
         * set.
         */
        private String job;
        private String village_job;
        /**
         * Place names only, with no ids, from city down to village. There is no province field, so
         * an address built from this entry starts at city level.
         */
        private String city_name;
        private String county_name;
        private String town_name;
        private String village_name;
        private String headimg;
        /**
         * The only id-like field in an entry. The other fields are names, titles, images and login
         * details.
         */
        private String uid;
        private String phone;
        private String password;
        /**
         * A text flag, not a boolean, so checks compare strings, and null means it was never set.
         */
        private String is_auth;
        private String flag;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getVillage_job() {
            return village_job;
        }

        public void setVillage_job(String village_job) {
            this.village_job = village_job;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getCounty_name() {
            return county_name;
        }

        public void setCounty_name(String county_name) {
            this.county_name = county_name;
        }

        public String getTown_name() {
            return town_name;
        }

        public void setTown_name(String town_name) {
            this.town_name = town_name;
        }

        public String getVillage_name() {
            return village_name;
        }

        public void setVillage_name(String village_name) {
            this.village_name = village_name;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getIs_auth() {
            return is_auth;
        }

        public void setIs_auth(String is_auth) {
            this.is_auth = is_auth;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }
    }
}
