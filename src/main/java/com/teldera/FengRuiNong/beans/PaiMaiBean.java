/*
 * Holds one page of points auctions: pid, the key for the next page, and a list of DataBean
 * entries with id, title, image, current points and start and end times.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * A page of points auctions and the key of the next page.
 */
public class PaiMaiBean {
    /**
     * Text key for the next page, stored as given and not checked.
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

    public static class DataBean {
        private String id;
        private String title;
        private String imgurl;
        /**
         * Current points as text; parse before comparing or adding.
         */
        private String cur_integrate;
        /**
         * Start and end times are text; any check of whether an auction is open must parse both,
         * as the bean does not.
         */
        private String start_time;
        private String end_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getCur_integrate() {
            return cur_integrate;
        }

        public void setCur_integrate(String cur_integrate) {
            this.cur_integrate = cur_integrate;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }
}
