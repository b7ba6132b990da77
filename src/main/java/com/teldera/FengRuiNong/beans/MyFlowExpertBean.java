/*
 * Holds the followed experts as a bare list of DataBean entries, each with a name, a description,
 * an image link and a user id; no next-page key is kept.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Experts the user follows.
 */
public class MyFlowExpertBean {
    /**
     * Null until set; the getter returns this list itself, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String realname;
        private String des;
        private String imgurl;
        /**
         * Kept as text even when it holds digits, so it is compared as a string.
         */
        private String user_id;

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
