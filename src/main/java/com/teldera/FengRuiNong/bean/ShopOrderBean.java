/*
 * Holds one shop order as strings: number, ent_id, time, amount, an address, a username and a
 * mobile, a type, and a list of goods each with name, price, count and picture. No method computes
 * or checks anything; each getter returns what its setter stored.
 */
package com.teldera.FengRuiNong.bean;

import java.util.List;

/**
 * One order of the user's shop (getShopOrderList). type is not in the answer: the list screen sets
 * it to the order state it asked for ("1" = paid, to be sent).
 */
public class ShopOrderBean {
    private String order_sn;
    private String ent_id;
    private String add_time;
    /**
     * order_amount is held as given, not derived from the goods' prices and counts.
     */
    private String order_amount;
    private String address;
    private String username;
    /**
     * mobile is a String, so leading zeros or a plus sign are kept as they are.
     */
    private String mobile;
    /**
     * type has no default in this class, so it is null until setType runs, and a test like
     * "1".equals(type) is simply false then.
     */
    private String type;
    private List<GoodsListBean> goods_list;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getEnt_id() {
        return ent_id;
    }

    public void setEnt_id(String ent_id) {
        this.ent_id = ent_id;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * Shares its name with the top-level GoodsListBean in this package, but inside ShopOrderBean
     * the short name means this nested type, whose four fields match OrderBean's nested goods
     * type.
     */
    public static class GoodsListBean {
        private String goods_name;
        private String goods_price;
        private String counts;
        private String imgurl;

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

        public String getCounts() {
            return counts;
        }

        public void setCounts(String counts) {
            this.counts = counts;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }
    }
}
