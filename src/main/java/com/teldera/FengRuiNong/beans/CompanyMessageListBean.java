/*
 * Wraps a list of companies, each with name, logo, category name and two counts named praise and
 * step.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Companies with their logo, category and praise and step counts.
 */
public class CompanyMessageListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * An entry has no id field, so a row can be told apart only by its position or its name.
     */
    public static class DataBean {
        /**
         * The logo is stored as given; the class neither checks it nor supplies a fallback.
         */
        private String logo_url;
        private String company_name;
        private String category_name;
        /**
         * Both counts are strings; to add one after a vote, parse, add and write the text back, so
         * "12" becomes "13".
         */
        private String praise_count;
        private String step_count;

        public String getLogo_url() {
            return logo_url;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getPraise_count() {
            return praise_count;
        }

        public void setPraise_count(String praise_count) {
            this.praise_count = praise_count;
        }

        public String getStep_count() {
            return step_count;
        }

        public void setStep_count(String step_count) {
            this.step_count = step_count;
        }
    }
}
