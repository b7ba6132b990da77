/*
 * Wraps a list of provinces under one data field, each province a code string and a name string,
 * with no logic beyond getters and setters.
 */
package com.teldera.FengRuiNong.bean;

import java.util.List;

/**
 * Provinces: code and name.
 */
public class ProvinceBean {
    /**
     * Null until set; the getter hands back this same list, not a copy, so edits through it change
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
        private String province_code;
        private String province_name;

        public String getProvince_code() {
            return province_code;
        }

        public void setProvince_code(String province_code) {
            this.province_code = province_code;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }
    }
}
