/*
 * Holds the list of goods the user got for points. Each row keeps the time, the item name, the
 * item picture and a status, all as text. The bean stores and returns them as given, and a field
 * never set reads as null.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Goods the user got for points.
 */
public class GoodsExchangeRecordBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String create_time;
        private String integral_name;
        private String integral_img;
        /**
         * A String, not an enum, so a reader must compare its text and also handle values it does
         * not know or null.
         */
        private String status;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getIntegral_name() {
            return integral_name;
        }

        public void setIntegral_name(String integral_name) {
            this.integral_name = integral_name;
        }

        public String getIntegral_img() {
            return integral_img;
        }

        public void setIntegral_img(String integral_img) {
            this.integral_img = integral_img;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
