/*
 * Another user's profile inside a data wrapper: friendship state, avatar, nickname, two job titles
 * and sex. getData() is null until set, so readers check it first. No field is parsed here.
 */
package com.teldera.FengRuiNong.beans;

/**
 * Another user's profile and whether he is a friend.
 */
public class UserBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Friendship is held as text, not a boolean, so checks compare its string value, and null
         * means it was never set.
         */
        private String isfriend;
        private String headimg;
        private String nickname;
        private String job;
        private String village_job;
        /**
         * Text as set. No mapping to a label happens here.
         */
        private String sex;

        public String getIsfriend() {
            return isfriend;
        }

        public void setIsfriend(String isfriend) {
            this.isfriend = isfriend;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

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

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }
}
