/*
 * Holds one page of notices, each with title, creation time and a link, plus a pid string for the
 * page.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * A page of a village's public notices and the key of the next page.
 */
public class CunQingPubBean {
    /**
     * Null until set, so code that appends a page must check it first.
     */
    private List<DataBean> data;
    private String pid;  // key of the next page

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Each notice has only these three text fields; unlike ArticleBean.DataBean it has no image or
     * count, so the two entry types are not interchangeable.
     */
    public static class DataBean {
        private String title;
        private String createtime;
        private String article_link;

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

        public String getArticle_link() {
            return article_link;
        }

        public void setArticle_link(String article_link) {
            this.article_link = article_link;
        }
    }
}
