package com.teldera.FengRuiNong.bean;

/**
 * One service item of the food and drug main page (item_list): its name, icon URL and the
 * flag that picks the screen it opens ("1" ask, "2" advise, "3" open apply, "4" report).
 */
public class SyjMainItemEntity {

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
