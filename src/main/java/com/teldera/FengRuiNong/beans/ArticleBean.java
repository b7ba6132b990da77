/*
 * Holds one page of articles: the list of entries and the pid string that goes with it. Each entry
 * carries title, author, source, short description, image, visit count, two creation-time fields
 * and two link fields, all as strings with no checks.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * A page of articles (knowledge, collections, service-counter modules) and the key of the next page.
 */
public class ArticleBean {
    private String pid;  // key of the next page
    /**
     * Null until set, so code that appends a page must check it first.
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

    /**
     * A plain holder of strings; ArticleListBean reuses this same type for its entries, so a
     * change here changes both.
     */
    public static class DataBean {
        private String source;
        private String title;
        /**
         * createtime and create_time are separate fields with their own accessors; setting one
         * leaves the other unchanged, so a reader must use whichever was filled.
         */
        private String createtime;
        private String imgurl;
        /**
         * The visit count is a string and must be parsed before any arithmetic.
         */
        private String visited_num;
        private String create_time;
        private String author;
        /**
         * info_url and article_link are likewise independent; the class never fills one from the
         * other.
         */
        private String info_url;
        private String shortdes;
        private String article_link;

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getVisited_num() {
            return visited_num;
        }

        public void setVisited_num(String visited_num) {
            this.visited_num = visited_num;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getInfo_url() {
            return info_url;
        }

        public void setInfo_url(String info_url) {
            this.info_url = info_url;
        }

        public String getShortdes() {
            return shortdes;
        }

        public void setShortdes(String shortdes) {
            this.shortdes = shortdes;
        }

        public String getArticle_link() {
            return article_link;
        }

        public void setArticle_link(String article_link) {
            this.article_link = article_link;
        }
    }
}
