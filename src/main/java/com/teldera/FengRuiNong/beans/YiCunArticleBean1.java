package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * A page of articles of a service-counter module and the key of the next page.
 */
public class YiCunArticleBean1 {
    private String pid;  // key of the next page
    private List<ArticleBean.DataBean> data;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public List<ArticleBean.DataBean> getData() {
        return data;
    }

    public void setData(List<ArticleBean.DataBean> data) {
        this.data = data;
    }
}
