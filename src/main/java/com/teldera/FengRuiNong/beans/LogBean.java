/*
 * The reply to login or register splits into status fields and a nested user record. data is null
 * until it is set, so code must check it before reading the record.
 */
package com.teldera.FengRuiNong.beans;

/**
 * The answer to login and register: the user's record, which the log-in and register screens keep
 * in MyPreference.
 */
public class LogBean {
    /**
     * result and msg are plain strings. The class does not interpret them, so the meaning of each
     * result value is decided by the calling code.
     */
    private String result;
    private String msg;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The user's record. Every field, including is_auth, is a string, so a test such as the shop
     * check compares the text "1" rather than a number. Any field the reply leaves out stays null.
     */
    public static class DataBean {
        private String uid;
        private String phone;
        private String password;
        private String nickname;
        private String headimg;
        private String token;
        /** "1" when the user runs a shop. */
        private String is_auth;
        private String flag;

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

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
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
