/*
 * Wraps one help record in a single DataBean of five Strings: help_date, realname, nums,
 * product_name and project_name. No field is derived from another; each is stored and returned as
 * set.
 */
package com.teldera.FengRuiNong.beans;

/**
 * One help record.
 */
public class HelpInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String help_date;
        private String realname;
        /**
         * nums is text: Integer.parseInt("12") gives 12, while "12.5" or null throws, so pick a
         * parse that fits the values received.
         */
        private String nums;
        private String product_name;
        private String project_name;

        public String getHelp_date() {
            return help_date;
        }

        public void setHelp_date(String help_date) {
            this.help_date = help_date;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }
    }
}
