/*
 * Holds one good as seven String fields with no logic; each getter returns exactly what its setter
 * stored, and null before that.
 */
package com.teldera.FengRuiNong.bean;

/**
 * One good of a shop (getShopGoods).
 */
public class GoodsEntity {
    /**
     * id and goods_id are kept apart; nothing in this class links, compares or derives one from
     * the other.
     */
    private String id;
    private String goods_id;
    private String goods_sn;
    private String goods_name;
    /**
     * The price is a String, so any sum or comparison must parse it first, and text that is not a
     * number fails at that parse, not here.
     */
    private String goods_price;
    private String imgurl;
    private String num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_sn() {
        return goods_sn;
    }

    public void setGoods_sn(String goods_sn) {
        this.goods_sn = goods_sn;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
