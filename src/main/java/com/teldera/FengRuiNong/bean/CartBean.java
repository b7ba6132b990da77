/*
 * Two-level cart model: the top list holds shops and each shop holds its goods, so code reaches
 * one good through data and then goods_list. Every server value is a string, prices and counts
 * included, so any total needs parsing first. checked is the only boolean and starts false on
 * every good, so nothing is selected until the screen sets it.
 */
package com.teldera.FengRuiNong.bean;

import java.util.List;

/**
 * The cart (getCartList): one DataBean per shop with that shop's goods. checked is kept on the
 * phone only (which goods go to checkout).
 */
public class CartBean {
    /**
     * Stays null until set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String shop_id;
        private String shop_name;
        /**
         * Only this shop's goods. GoodsListBean has no shop field, so a good's shop is known only
         * from the DataBean holding it.
         */
        private List<GoodsListBean> goods_list;

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public static class GoodsListBean {
            private String id;
            private String goods_name;
            /**
             * Price as sent, a string; parse it before multiplying by counts for a total.
             */
            private String goods_price;
            private String imgurl;
            private String counts;
            private String num;
            /**
             * Starts false, so each good is unchecked until setChecked; select-all and checkout
             * have to set it on every good.
             */
            private boolean checked;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getCounts() {
                return counts;
            }

            public void setCounts(String counts) {
                this.counts = counts;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
