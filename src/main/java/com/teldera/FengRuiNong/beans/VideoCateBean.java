/*
 * Holds a list of video categories, each with a name, an image string and an id, all kept as
 * strings. The class only stores and returns values, with no checks or conversion, and data stays
 * null until setData runs.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Video categories.
 */
public class VideoCateBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field is a String, so an id compared as a number has to be parsed first.
     */
    public static class DataBean {
        private String category_name;
        private String category_image;
        private String id;

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getCategory_image() {
            return category_image;
        }

        public void setCategory_image(String category_image) {
            this.category_image = category_image;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
