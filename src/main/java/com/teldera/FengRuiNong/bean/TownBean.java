/*
 * Wraps a list of towns, each holding a code and a name.
 */
package com.teldera.FengRuiNong.bean;

import java.util.List;

/**
 * Towns: code and name.
 */
public class TownBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Keeps one town's code and name together in a single element, so they cannot be mismatched.
     * The list keeps the order in which it was set.
     */
    public static class DataBean {
        private String town_code;
        private String town_name;

        public String getTown_code() {
            return town_code;
        }

        public void setTown_code(String town_code) {
            this.town_code = town_code;
        }

        public String getTown_name() {
            return town_name;
        }

        public void setTown_name(String town_name) {
            this.town_name = town_name;
        }
    }
}
