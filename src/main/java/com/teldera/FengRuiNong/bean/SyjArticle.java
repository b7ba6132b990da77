package com.teldera.FengRuiNong.bean;

import java.util.ArrayList;

/**
 * One channel of the food and drug main page (article_list): its id, its name and its latest
 * articles.
 */
public class SyjArticle {

    public String channel_id;
    public String channel_name;
    public ArrayList<SyjArticleList> article_list;

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public ArrayList<SyjArticleList> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(ArrayList<SyjArticleList> article_list) {
        this.article_list = article_list;
    }
}
