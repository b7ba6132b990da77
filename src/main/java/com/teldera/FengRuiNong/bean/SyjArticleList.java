package com.teldera.FengRuiNong.bean;

/**
 * One article of a food and drug channel: its title, the web page it opens and its channel name.
 */
public class SyjArticleList {

    public String title;
    public String url;
    public String channel_name;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }
}
