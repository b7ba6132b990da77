/*
 * Holds one page of course videos: pid at the top level and a list of DataBean entries. Each entry
 * has a name, an image string, an id, the counters hot, comment_num and support_num, and winnow.
 * All values are strings stored as given, and getData returns the same list object that setData
 * received.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * A page of course videos and the key of the next page.
 */
public class VideoListBean {
    private String pid;  // key of the next page
    private List<DataBean> data;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Null until setData runs, so a caller iterating it must handle that case.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The counters are strings, so sorting or adding them needs parsing first; in string order
     * "10" sorts before "9".
     */
    public static class DataBean {
        private String winnow;
        private String video_name;
        private String imgurl;
        private String hot;
        private String comment_num;
        private String support_num;
        private String id;

        public String getWinnow() {
            return winnow;
        }

        public void setWinnow(String winnow) {
            this.winnow = winnow;
        }

        public String getVideo_name() {
            return video_name;
        }

        public void setVideo_name(String video_name) {
            this.video_name = video_name;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getHot() {
            return hot;
        }

        public void setHot(String hot) {
            this.hot = hot;
        }

        public String getComment_num() {
            return comment_num;
        }

        public void setComment_num(String comment_num) {
            this.comment_num = comment_num;
        }

        public String getSupport_num() {
            return support_num;
        }

        public void setSupport_num(String support_num) {
            this.support_num = support_num;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
