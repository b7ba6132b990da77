/*
 * Carries the list of goods offered for points. The wrapper only exposes that list, which is null
 * until it is set.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Goods that can be had for points.
 */
public class IntegralExchangeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One offer: its id, the display name, a picture reference in integral_img and the point price
     * in integral. The price is a String, so checking it against a user's balance means parsing
     * both values as numbers.
     */
    public static class DataBean {
        private String integral_name;
        private String integral;
        private String integral_img;
        private String id;

        public String getIntegral_name() {
            return integral_name;
        }

        public void setIntegral_name(String integral_name) {
            this.integral_name = integral_name;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getIntegral_img() {
            return integral_img;
        }

        public void setIntegral_img(String integral_img) {
            this.integral_img = integral_img;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
