/*
 * Holds one shop's id, name, description and picture URL as four strings, each null until set and
 * returned unchanged.
 */
package com.teldera.FengRuiNong.bean;

/**
 * The user's own shop (getMyShopInfo).
 */
public class MyShopEntity {
    private String id;
    private String shop_name;
    /**
     * des is free text kept exactly as set; nothing here limits its length or content.
     */
    private String des;
    private String imgurl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
