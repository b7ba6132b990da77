/*
 * Holds one shop as four strings with no logic, each returned exactly as set and null before that.
 */
package com.teldera.FengRuiNong.bean;

/**
 * A shop of the market list: name, description, image and the self-run flag ("1").
 */
public class ShopEntity {
    /**
     * As a String, flag is tested with "1".equals(flag), which yields false rather than throwing
     * when flag is null.
     */
    private String flag;
    private String imgurl;
    private String shop_name;
    private String des;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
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
}
