/*
 * Holds a top-level list of DataBean users, each with uid, nickname, headimg and an is_member
 * string. Nothing here works out membership; each row just carries the flag it was given.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Users for a group, with whether each is a member ("1").
 */
public class GroupMemberBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Text, not boolean, so "1".equals(getIs_member()) is true only for exactly "1"; " 1" or
         * null gives false.
         */
        private String is_member;
        private String headimg;
        private String uid;
        private String nickname;

        public String getIs_member() {
            return is_member;
        }

        public void setIs_member(String is_member) {
            this.is_member = is_member;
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

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
