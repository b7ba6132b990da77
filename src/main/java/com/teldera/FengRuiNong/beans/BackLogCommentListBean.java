/*
 * Wraps a list of entries on a to-do, each with the writer's name and head image, text, time, a
 * complete value and a list of images.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Replies and finish notes on a to-do.
 */
public class BackLogCommentListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * complete is a string, so telling a finish note from a reply means comparing its text.
         */
        private String complete;
        private String create_time;
        private String realname;
        private String headimg;
        private String content;
        /**
         * ImagesBean is used as given; the list is null until set, so an entry can come without
         * any list rather than an empty one.
         */
        private List<ImagesBean> images;

        public String getComplete() {
            return complete;
        }

        public void setComplete(String complete) {
            this.complete = complete;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Returns the stored list itself, not a copy, so edits made through it change this entry.
         */
        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }
    }
}
