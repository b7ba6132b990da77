/*
 * Holds a top-level list of DataBean rows, each pairing a realname with an id, both as text.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * People that get help.
 */
public class HelpMemberNameBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String realname;
        /**
         * realname alone need not be unique, so keep the id of the row that was chosen.
         */
        private String id;

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
