/*
 * Holds one page of visit records: pid plus a list of entries, each with a creation time, a title
 * and an id, all kept as strings.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * A page of visit records and the key of the next page.
 */
public class VisitListBean {
    private String pid;  // key of the next page
    private List<DataBean> data;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Returns the stored list itself, and null until it is set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String create_time;
        private String title;
        /**
         * id is a String, so a value such as "007" keeps its leading zeros and is not equal to
         * "7".
         */
        private String id;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
