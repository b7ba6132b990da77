/*
 * Carries everything the home page shows in one object: a DataBean with six lists, each typed by
 * its own inner class. Two lists reuse item types from other beans. cate_list entries hold
 * ArticleBean.DataBean items, and market_list entries hold FarmPriceBean.DataBean records. Each
 * list is null until set and independent of the others, so one missing section leaves the rest
 * readable.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Home page data: banners, shortcut items, market prices, article tabs, videos and experts.
 */
public class MainBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each getter returns the stored list itself, not a copy. Changes made through it are seen by
     * every holder of this DataBean.
     */
    public static class DataBean {
        private List<AdListBean> ad_list;
        private List<ItemListBean> item_list;
        private List<MarketListBean> market_list;
        private List<CateListBean> cate_list;
        private List<VideosListBean> videos_list;
        private List<ExpertListBean> expert_list;

        public List<AdListBean> getAd_list() {
            return ad_list;
        }

        public void setAd_list(List<AdListBean> ad_list) {
            this.ad_list = ad_list;
        }

        public List<ItemListBean> getItem_list() {
            return item_list;
        }

        public void setItem_list(List<ItemListBean> item_list) {
            this.item_list = item_list;
        }

        public List<MarketListBean> getMarket_list() {
            return market_list;
        }

        public void setMarket_list(List<MarketListBean> market_list) {
            this.market_list = market_list;
        }

        public List<CateListBean> getCate_list() {
            return cate_list;
        }

        public void setCate_list(List<CateListBean> cate_list) {
            this.cate_list = cate_list;
        }

        public List<VideosListBean> getVideos_list() {
            return videos_list;
        }

        public void setVideos_list(List<VideosListBean> videos_list) {
            this.videos_list = videos_list;
        }

        public List<ExpertListBean> getExpert_list() {
            return expert_list;
        }

        public void setExpert_list(List<ExpertListBean> expert_list) {
            this.expert_list = expert_list;
        }

        /**
         * A shortcut item with a name, an image, a link and a flag, all kept as text.
         */
        public static class ItemListBean {
            private String item_name;
            private String imgurl;
            private String flag;
            private String linkurl;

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

            public String getLinkurl() {
                return linkurl;
            }

            public void setLinkurl(String linkurl) {
                this.linkurl = linkurl;
            }
        }

        /**
         * An expert card. attention_num is a string, so sorting or counting followers needs
         * parsing.
         */
        public static class ExpertListBean {
            private String realname;
            private String des;
            private String attention_num;
            private String imgurl;
            private String id;

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getDes() {
                return des;
            }

            public void setDes(String des) {
                this.des = des;
            }

            public String getAttention_num() {
                return attention_num;
            }

            public void setAttention_num(String attention_num) {
                this.attention_num = attention_num;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * A video card. hot and winnow are strings that are never parsed here, so any test on them
         * compares text.
         */
        public static class VideosListBean {
            private String video_name;
            private String hot;
            private String winnow;
            private String imgurl;
            private String id;

            public String getVideo_name() {
                return video_name;
            }

            public void setVideo_name(String video_name) {
                this.video_name = video_name;
            }

            public String getHot() {
                return hot;
            }

            public void setHot(String hot) {
                this.hot = hot;
            }

            public String getWinnow() {
                return winnow;
            }

            public void setWinnow(String winnow) {
                this.winnow = winnow;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * An article tab. id and category_name identify the tab, and article_list holds its
         * articles in the same ArticleBean.DataBean type used elsewhere.
         */
        public static class CateListBean {
            private List<ArticleBean.DataBean> article_list;
            private String id;
            private String category_name;

            public List<ArticleBean.DataBean> getArticle_list() {
                return article_list;
            }

            public void setArticle_list(List<ArticleBean.DataBean> article_list) {
                this.article_list = article_list;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }
        }

        /**
         * A market price group named by codename. Besides the records in market_record it holds
         * two string lists, keys and values, and nothing here ties them together. Any code that
         * pairs keys.get(i) with values.get(i) must first check that both lists exist and have the
         * same length; for example, 3 keys and 2 values would fail at i = 2.
         */
        public static class MarketListBean {
            private String codename;
            private List<FarmPriceBean.DataBean> market_record;
            private List<String> keys;
            private List<String> values;

            public String getCodename() {
                return codename;
            }

            public void setCodename(String codename) {
                this.codename = codename;
            }

            public List<FarmPriceBean.DataBean> getMarket_record() {
                return market_record;
            }

            public void setMarket_record(List<FarmPriceBean.DataBean> market_record) {
                this.market_record = market_record;
            }

            public List<String> getKeys() {
                return keys;
            }

            public void setKeys(List<String> keys) {
                this.keys = keys;
            }

            public List<String> getValues() {
                return values;
            }

            public void setValues(List<String> values) {
                this.values = values;
            }
        }

        /**
         * A banner with a type, a link and a picture. type is text and is not checked here, so a
         * banner with an unknown type still loads into this object.
         */
        public static class AdListBean {
            private String type;
            private String ad_link;
            private String ad_image;  // banner picture (DataUtils.getBanner)

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getAd_link() {
                return ad_link;
            }

            public void setAd_link(String ad_link) {
                this.ad_link = ad_link;
            }

            public String getAd_image() {
                return ad_image;
            }

            public void setAd_image(String ad_image) {
                this.ad_image = ad_image;
            }
        }
    }
}
