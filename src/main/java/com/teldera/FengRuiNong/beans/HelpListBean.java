/*
 * Carries one page of help rows, each an id, a title and a help_date, with pid at the top level.
 * All values are Strings, null until set.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * A page of help records and the key of the next page.
 */
public class HelpListBean {
    private String pid;  // key of the next page
    /**
     * Rows of this page only; joining pages means appending each page's list in turn, taking pid
     * from the latest page.
     */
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

    public static class DataBean {
        private String help_date;
        private String title;
        private String id;

        public String getHelp_date() {
            return help_date;
        }

        public void setHelp_date(String help_date) {
            this.help_date = help_date;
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
