/*
 * Pairs a page of user rows with the pid string kept beside them; each row holds an id, two name
 * fields and two picture URLs as strings, and nothing is parsed or checked.
 */
package com.teldera.FengRuiNong.bean;

import java.util.List;

/**
 * A page of users (fans or followed anchors) and the key of the next page.
 */
public class FansBean {
    /**
     * Held as given, with no check; the bean itself never reads, compares or advances it.
     */
    private String pid;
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
     * One user row; each of its five fields is a String that stays null until its setter runs, so
     * a reader checks before displaying it.
     */
    public static class DataBean {
        private String uid;
        /**
         * nickname and realname are separate fields, stored and returned unchanged; neither falls
         * back to the other.
         */
        private String nickname;
        private String headimg;
        private String realname;
        private String imgurl;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }
    }
}
