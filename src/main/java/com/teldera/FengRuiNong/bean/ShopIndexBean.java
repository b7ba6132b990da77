/*
 * Nests the front page under one data object holding two lists, ads and shops. Each ad has a
 * picture URL, a link URL and a type; each shop has an id, name, description, picture URL and
 * flag. Every value is a String, and nothing here validates either list or links one to the other.
 */
package com.teldera.FengRuiNong.bean;

import java.util.List;

/**
 * The store's front page (getShopList): its ads and its shops (flag "1" = the app's own shops).
 */
public class ShopIndexBean {
    /**
     * Null until set; readers check it before reaching either list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Either list may be null when never set, independently of the other.
         */
        private List<AdListBean> ad_list;
        private List<ShopListBean> shop_list;

        public List<AdListBean> getAd_list() {
            return ad_list;
        }

        public void setAd_list(List<AdListBean> ad_list) {
            this.ad_list = ad_list;
        }

        public List<ShopListBean> getShop_list() {
            return shop_list;
        }

        public void setShop_list(List<ShopListBean> shop_list) {
            this.shop_list = shop_list;
        }

        /**
         * type "0" opens linkurl.
         */
        public static class AdListBean {
            private String imgurl;
            private String linkurl;
            /**
             * type is a String; a test such as "0".equals(type) is simply false, not an exception,
             * when type is null.
             */
            private String type;

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public String getLinkurl() {
                return linkurl;
            }

            public void setLinkurl(String linkurl) {
                this.linkurl = linkurl;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Carries an id where ShopEntity does not, though its other four fields match ShopEntity's
         * by name.
         */
        public static class ShopListBean {
            private String id;
            private String shop_name;
            private String des;
            private String imgurl;
            /**
             * flag is a String, so compare it by text, since == tests identity.
             */
            private String flag;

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

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }
        }
    }
}
