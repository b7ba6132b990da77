/*
 * Holds a list of experts, each row with name, picture, two texts, a count and an id. DataBean is
 * also the element type of ExpertIndexBean's recommend_list and of each group's expert_list, so a
 * change here changes those pages too.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * A list of experts.
 */
public class ExpertListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String realname;
        private String imgurl;
        private String des;
        /**
         * Kept as a String, so a count must be parsed before any arithmetic, and a null or
         * non-numeric value has to be handled by the reader.
         */
        private String attention_num;
        /**
         * Also a String, compared as text; no numeric range or format is enforced.
         */
        private String id;
        private String profile;

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getAttention_num() {
            return attention_num;
        }

        public void setAttention_num(String attention_num) {
            this.attention_num = attention_num;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProfile() {
            return profile;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }
    }
}
