/*
 * Holds the start-up advert's image inside a nested data object.
 */
package com.teldera.FengRuiNong.beans;

/**
 * The start-up advert.
 */
public class AdBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null if the answer carried no image.
         */
        private String ad_image;

        public String getAd_image() {
            return ad_image;
        }

        public void setAd_image(String ad_image) {
            this.ad_image = ad_image;
        }
    }
}
