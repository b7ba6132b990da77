/*
 * Holds a list of village circle posts. Each post nests its own list of image holders, so one post
 * can carry any number of pictures, including none. Every value is text, including counts and the
 * liked state, and nothing here converts or checks them. The getters return the stored lists
 * themselves, so changes made through them show up in this object.
 */
package com.teldera.FengRuiNong.bean;

import java.util.List;

/**
 * Village circle posts with their author, text, images, comment count and whether the user liked them.
 */
public class YiCunCircleBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One post. user_id identifies its author, while realname and nickname are two separate names
     * kept side by side.
     */
    public static class DataBean {
        private String user_id;
        private String realname;
        private String nickname;
        private String headimg;
        private String shortdes;
        private String createtime;
        /**
         * The comment count is a string, so a reader that needs a number must parse it and handle
         * null.
         */
        private String comment_num;
        /**
         * Whether the current user liked the post, stored as text and not as a boolean.
         */
        private String is_support;
        /**
         * May be null or empty when a post has no pictures, so readers should check it before
         * indexing.
         */
        private List<ImagesBean> images;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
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

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getShortdes() {
            return shortdes;
        }

        public void setShortdes(String shortdes) {
            this.shortdes = shortdes;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getComment_num() {
            return comment_num;
        }

        public void setComment_num(String comment_num) {
            this.comment_num = comment_num;
        }

        public String getIs_support() {
            return is_support;
        }

        public void setIs_support(String is_support) {
            this.is_support = is_support;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        /**
         * Wraps a single image URL in an object, so images is a list of these holders rather than
         * a list of strings.
         */
        public static class ImagesBean {
            private String imgurl;

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }
        }
    }
}
