/*
 * Three levels: OrderBean wraps a list of orders, each order carries its number, time, total and a
 * list of goods, and each good carries name, price, count and picture. All values are strings, so
 * a caller that sums or formats them parses them itself.
 */
package com.teldera.FengRuiNong.bean;

import java.util.List;

/**
 * The user's orders of one state (getOrderList), each with its goods.
 */
public class OrderBean {
    /**
     * Null until set; getData returns this list itself rather than a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String order_sn;
        /**
         * The time is a String with no format enforced here.
         */
        private String add_time;
        /**
         * This class does not compute the total from the goods' prices and counts; it holds
         * whatever value was set.
         */
        private String total_amount;
        private List<GoodsListBean> goods_list;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * This nested GoodsListBean is a different type from
         * com.teldera.FengRuiNong.bean.GoodsListBean; inside OrderBean the short name means this
         * one.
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
}
