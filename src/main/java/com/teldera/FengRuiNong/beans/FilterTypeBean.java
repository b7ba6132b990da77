/*
 * Holds the list of category options, each a codeid with its codename, stored and returned with no
 * checking.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Market categories for the price filter.
 */
public class FilterTypeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Same pair of names as in ExpertIndexBean.DataBean.ExpertListBeanX; the id is a String
         * and is not parsed.
         */
        private String codeid;
        private String codename;

        public String getCodeid() {
            return codeid;
        }

        public void setCodeid(String codeid) {
            this.codeid = codeid;
        }

        public String getCodename() {
            return codename;
        }

        public void setCodename(String codename) {
            this.codename = codename;
        }
    }
}
