/*
 * Holds one diary entry: the outer object wraps a DataBean with the title, the body text and a
 * list of images, and each accessor only stores or returns its field, so anything never set reads
 * as null.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * One party-member diary entry.
 */
public class DiaryInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String content;
        private String title;
        /**
         * The list is stored and returned as the same reference, so edits made to it show in the
         * bean.
         */
        private List<ImagesBean> images;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }
    }
}
