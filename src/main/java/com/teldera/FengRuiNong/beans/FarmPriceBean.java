/*
 * Holds one page of market prices together with pid. Each row names a market, a price, a unit and
 * a time, all as text; the bean stores and returns them with no conversion, and any value never
 * set reads as null.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * A page of market prices and the key of the next page.
 */
public class FarmPriceBean {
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
        private String market_name;
        /**
         * price and unit are separate strings, so showing a price with its unit means joining
         * both, and arithmetic on price needs parsing first.
         */
        private String price;
        private String unit;
        /**
         * Kept as text, never parsed into a time here.
         */
        private String instime;

        public String getMarket_name() {
            return market_name;
        }

        public void setMarket_name(String market_name) {
            this.market_name = market_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getInstime() {
            return instime;
        }

        public void setInstime(String instime) {
            this.instime = instime;
        }
    }
}
