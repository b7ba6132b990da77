/*
 * Holds one page of a shop's goods: a list of rows, each with an id, serial number, name, price
 * and picture URL as strings, alongside the pid string used for paging.
 */
package com.teldera.FengRuiNong.bean;

import java.util.List;

/**
 * A page of a shop's goods (getShopGoods); pid is the cursor of the next page.
 */
public class GoodsListBean {
    /**
     * Stored as a plain String; this class does no paging of its own.
     */
    private String pid;
    private List<DataBean> data;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A lighter row than GoodsInfoBean.DataBean: it has an id and a single imgurl but no num, des
     * or picture list.
     */
    public static class DataBean {
        private String id;
        private String goods_sn;
        private String goods_name;
        /**
         * A String, so any total needs the value parsed first.
         */
        private String goods_price;
        private String imgurl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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
    }
}
