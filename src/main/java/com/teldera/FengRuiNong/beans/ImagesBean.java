/*
 * Holds a single imgurl String, null until set and returned as stored.
 */
package com.teldera.FengRuiNong.beans;

/**
 * One picture url.
 */
public class ImagesBean {
    private String imgurl;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
