/*
 * Holds a list of categories, each with an id, a category name and a check flag.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Rent categories.
 */
public class RentTypeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String category_name;
        /**
         * check is a primitive boolean, so it starts false rather than null and reads false for
         * any entry whose setter has not run. It is the only field here that is not a String.
         */
        private boolean check;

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

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
