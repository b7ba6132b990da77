/*
 * Nests one good's detail under a single data object, whose fields give serial number, name,
 * price, number, description and a list of picture entries, each entry holding one URL.
 */
package com.teldera.FengRuiNong.bean;

import java.util.List;

/**
 * One good's details (getGoodDetails), with its pictures.
 */
public class GoodsInfoBean {
    /**
     * Null until set; readers must check it before reaching any of the nested fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String goods_sn;
        private String goods_name;
        /**
         * Price and num are kept as Strings, so any arithmetic on them needs a parse that can fail
         * on text that is not a number.
         */
        private String goods_price;
        private String num;
        private String des;
        /**
         * Each picture is wrapped in its own ImgsBean with one imgurl field rather than held as a
         * bare string; the list stays null until set.
         */
        private List<ImgsBean> imgs;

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

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public void setImgs(List<ImgsBean> imgs) {
            this.imgs = imgs;
        }

        public static class ImgsBean {
            private String imgurl;

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }
        }
    }
}
