package com.teldera.FengRuiNong.bean;

/**
 * One article of a list: its title and cover picture.
 */
public class ArticleEntity {
    private String title;
    private String imgurl;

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
}
