package com.teldera.FengRuiNong.bean;

/**
 * One service item of the food and drug index (item_list): its name, icon URL and flag.
 */
public class ItemEntity {

    public String item_name;
    public String imgurl;
    public String flag;

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
