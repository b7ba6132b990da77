/*
 * Wraps a list of counties under a single data field, each county held as a code string and a name
 * string with no parsing or checks.
 */
package com.teldera.FengRuiNong.bean;

import java.util.List;

/**
 * Counties: code and name.
 */
public class CountyBean {
    /**
     * Left null when never set; getData returns this list itself, not a copy, so changes made
     * through it reach the bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String county_code;
        private String county_name;

        public String getCounty_code() {
            return county_code;
        }

        public void setCounty_code(String county_code) {
            this.county_code = county_code;
        }

        public String getCounty_name() {
            return county_name;
        }

        public void setCounty_name(String county_name) {
            this.county_name = county_name;
        }
    }
}
