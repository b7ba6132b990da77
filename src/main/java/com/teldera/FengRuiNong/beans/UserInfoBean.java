/*
 * The current user's own profile in a data wrapper: uid, real name, nickname, sex, avatar, birth
 * date, and the place as five ids from province to village plus area_code. Only ids are stored for
 * the place, with no names, unlike SelectVillageDataBean, which holds names and ids whose id field
 * names match these.
 */
package com.teldera.FengRuiNong.beans;

/**
 * The user's own profile, as read and as sent back after editing.
 */
public class UserInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String uid;
        private String realname;
        private String nickname;
        private String sex;
        private String headimg;
        /**
         * The birth date as plain text. No format is enforced, so it has to be parsed before any
         * date arithmetic.
         */
        private String birth;
        /**
         * Five ids, province to village, each set on its own. Nothing checks that a lower id
         * belongs under the higher one, or clears the lower ids when a higher one changes.
         */
        private String province_id;
        private String city_id;
        private String county_id;
        private String town_id;
        private String village_id;
        /**
         * Named area_code here, while SelectVillageDataBean uses areaCode, so copying between the
         * two has to map the name by hand.
         */
        private String area_code;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public String getProvince_id() {
            return province_id;
        }

        public void setProvince_id(String province_id) {
            this.province_id = province_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getCounty_id() {
            return county_id;
        }

        public void setCounty_id(String county_id) {
            this.county_id = county_id;
        }

        public String getTown_id() {
            return town_id;
        }

        public void setTown_id(String town_id) {
            this.town_id = town_id;
        }

        public String getVillage_id() {
            return village_id;
        }

        public void setVillage_id(String village_id) {
            this.village_id = village_id;
        }

        public String getArea_code() {
            return area_code;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }
    }
}
