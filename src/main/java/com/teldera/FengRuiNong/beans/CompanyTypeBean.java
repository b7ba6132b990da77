/*
 * Wraps a list of company types, each an id paired with a category name.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Company types (id and name) for the company filter.
 */
public class CompanyTypeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * id and category_name are both strings, kept paired only by sitting in the same entry.
         */
        private String id;
        private String category_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }
    }
}
