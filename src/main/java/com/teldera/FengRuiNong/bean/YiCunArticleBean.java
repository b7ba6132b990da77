/*
 * Holds one page of articles together with the paging id that goes with it. A caller that reads
 * the next page needs the pid from the same object as the data it just shown. Every value is text,
 * and both fields are null until set.
 */
package com.teldera.FengRuiNong.bean;

import java.util.List;

/**
 * One page of a village work module's articles and the paging id of the next page.
 */
public class YiCunArticleBean {
    /**
     * Kept as text and never interpreted here. It pairs with this page's data, not with any other
     * page.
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
     * One article of the page. All six values are strings, so visited_num and create_time are not
     * numbers or dates until a reader parses them.
     */
    public static class DataBean {
        private String title;
        private String shortdes;
        private String imgurl;
        private String create_time;
        private String visited_num;
        /**
         * The link that opens the full article, stored as given.
         */
        private String article_link;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getShortdes() {
            return shortdes;
        }

        public void setShortdes(String shortdes) {
            this.shortdes = shortdes;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getVisited_num() {
            return visited_num;
        }

        public void setVisited_num(String visited_num) {
            this.visited_num = visited_num;
        }

        public String getArticle_link() {
            return article_link;
        }

        public void setArticle_link(String article_link) {
            this.article_link = article_link;
        }
    }
}
