/*
 * Holds one page of rent entries plus pid, a String kept at the top level beside the list rather
 * than inside any entry. Each DataBean carries nickname, description, contact person, creation
 * time, title, contact phone, imgurl, head image and id. All are Strings, stored and returned
 * unchanged.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * A page of rent offers and the key of the next page.
 */
public class RentListBean {
    /**
     * pid is set apart from data, so a null or empty list can still come with a pid.
     */
    private String pid;  // key of the next page
    private List<DataBean> data;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String nickname;
        private String des;
        private String linkman;
        private String createtime;
        private String title;
        /**
         * linkman and linktel are independent, so either can be null while the other is set.
         */
        private String linktel;
        /**
         * imgurl is one String, not a list, so each entry holds at most one such value here.
         */
        private String imgurl;
        private String headimg;
        /**
         * The id belongs to each entry and pid belongs to the page, and this class does not link
         * the two.
         */
        private String id;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getLinkman() {
            return linkman;
        }

        public void setLinkman(String linkman) {
            this.linkman = linkman;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLinktel() {
            return linktel;
        }

        public void setLinktel(String linktel) {
            this.linktel = linktel;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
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
    }
}
