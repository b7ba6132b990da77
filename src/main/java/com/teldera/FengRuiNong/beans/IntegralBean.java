/*
 * Holds one page of point changes: a list of entries plus pid, which marks where the following
 * page starts. No field has a default, so both data and pid stay null until they are set, and a
 * caller must check them before reading.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * A page of the user's point changes and the key of the next page.
 */
public class IntegralBean {
    private String pid;  // key of the next page
    private List<DataBean> data;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One point change. All four values are kept as text, including the amount in integrate, so
     * any sum or comparison needs the strings parsed first.
     */
    public static class DataBean {
        private String createdesc;
        private String createtime;
        private String createtype;
        private String integrate;

        public String getCreatedesc() {
            return createdesc;
        }

        public void setCreatedesc(String createdesc) {
            this.createdesc = createdesc;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getCreatetype() {
            return createtype;
        }

        public void setCreatetype(String createtype) {
            this.createtype = createtype;
        }

        public String getIntegrate() {
            return integrate;
        }

        public void setIntegrate(String integrate) {
            this.integrate = integrate;
        }
    }
}
