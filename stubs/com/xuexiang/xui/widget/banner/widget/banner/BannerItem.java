package com.xuexiang.xui.widget.banner.widget.banner;

/**
 * Stand-in for the XUI library (not served by any registry here): one banner page, an image URL
 * and an optional title.
 */
public class BannerItem {

    public String imgUrl;
    public String title;

    public BannerItem() {
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public BannerItem setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public BannerItem setTitle(String title) {
        this.title = title;
        return this;
    }
}
