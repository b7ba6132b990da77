/*
 * Wraps the response's data object in a nested DataBean. Every value is a string, audit included,
 * so status checks compare text such as "2" rather than numbers.
 */
package com.teldera.FengRuiNong.bean;

/**
 * The user's application for a shop (initApply). audit: "0" pending, "1" rejected, "2" approved;
 * authimg is the ID card picture sent with it.
 */
public class ApplyBean {
    /**
     * Stays null unless set, so callers check it before reading the DataBean fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String realname;
        private String code;
        private String authimg;
        /**
         * A string status, compared with equals; getAudit may return null if it was never set.
         */
        private String audit;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getAuthimg() {
            return authimg;
        }

        public void setAuthimg(String authimg) {
            this.authimg = authimg;
        }

        public String getAudit() {
            return audit;
        }

        public void setAudit(String audit) {
            this.audit = audit;
        }
    }
}
