/*
 * Wraps a list of users, each with id, uid, nickname, head image and an is_member value.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Users for a group (members or candidates) or found by a search.
 */
public class ChatUserBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * is_member is a string, not a boolean, so code must compare its text to decide
         * membership.
         */
        private String is_member;
        private String headimg;
        /**
         * uid and id are two separate strings and the class treats neither as the key, so callers
         * must pick the one the request needs.
         */
        private String uid;
        private String nickname;
        private String id;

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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
