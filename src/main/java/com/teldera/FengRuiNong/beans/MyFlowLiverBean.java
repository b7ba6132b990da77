/*
 * Holds one page of followed streamers: the pid key for asking the next page and the list of
 * entries, each with a name, a flag, a head image and a uid.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * A page of streamers the user follows and the key of the next page.
 */
public class MyFlowLiverBean {
    private String pid;  // key of the next page
    /**
     * Entries of this page only; null until set, and the getter returns this list rather than a
     * copy.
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
        private String realname;
        private String flag;
        private String headimg;
        /**
         * Text like the other fields here, so a numeric id must be parsed by the caller.
         */
        private String uid;

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
