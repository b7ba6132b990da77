/*
 * Wraps a list of cities under one data field, each city a code string and a name string, with no
 * logic beyond getters and setters.
 */
package com.teldera.FengRuiNong.bean;

import java.util.List;

/**
 * Cities: code and name.
 */
public class CityBean {
    /**
     * Null until set; getData hands back this same list, not a copy, so edits through it change
     * the bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String city_code;
        private String city_name;

        public String getCity_code() {
            return city_code;
        }

        public void setCity_code(String city_code) {
            this.city_code = city_code;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }
    }
}
