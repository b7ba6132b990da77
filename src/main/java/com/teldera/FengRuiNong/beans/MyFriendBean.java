/*
 * Holds the user's friends as a bare list; each entry keeps an id, a nickname, a head image and
 * two job texts, job and village_job, stored side by side with no link between them.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * The user's friends.
 */
public class MyFriendBean {
    /**
     * Null until set, and handed out by reference, so changes by a caller show here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Held apart from job; either one can be null on its own.
         */
        private String village_job;
        private String job;
        private String headimg;
        private String id;
        private String nickname;

        public String getVillage_job() {
            return village_job;
        }

        public void setVillage_job(String village_job) {
            this.village_job = village_job;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
