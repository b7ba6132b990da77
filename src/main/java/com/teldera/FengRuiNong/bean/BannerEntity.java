package com.teldera.FengRuiNong.bean;

/**
 * One advert of a main page (ad_list): its image, its type ("0" opens linkurl) and its link.
 */
public class BannerEntity {

    public String imgurl;
    public String type;
    public String linkurl;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }
}
