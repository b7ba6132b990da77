/*
 * One course video in a data wrapper, with its name, description, expert, source, cover image,
 * video url and creation time. Next to these sit counts (hot, collections, supports, comments),
 * the viewer's own state as text flags (is_collection, is_support, is_browse), a pair of points
 * values, and a list of recommended videos. A recommendation holds only summary fields, with no
 * video url or description.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * One course video with counts, flags and recommended videos.
 */
public class VideoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All the detail lives here. getData() is null until set, so readers check it before reaching
     * any field.
     */
    public static class DataBean {
        private String video_des;
        private String createtime;
        private String expert_name;
        private String source;
        private String video_name;
        /**
         * Text, so sorting videos by it needs parsing. As strings, "9" sorts after "10".
         */
        private String hot;
        /**
         * collection_num and support_num are counts held as text. Changing is_collection or
         * is_support does not adjust them, so a caller that updates one flag has to update the
         * matching count as well.
         */
        private String collection_num;
        private String support_num;
        /**
         * is_collection, is_support and is_browse are Strings, not booleans, so tests compare
         * text, and null means not set.
         */
        private String is_collection;
        private String is_support;
        /**
         * Null until set. Entries keep the order in which they were set.
         */
        private List<RecommendBean> recommend;
        private String id;
        private String imgurl;
        private String video_url;
        /**
         * A count held on its own. No comment list is kept in this class, so it reflects only the
         * value that was set.
         */
        private String comment_num;
        /**
         * Appears both on the video and on each RecommendBean. No code here interprets it.
         */
        private String winnow;
        private String is_browse;
        /**
         * current_integrate and deduct_integrate are two separate text values, and nothing here
         * subtracts one from the other. Comparing them means parsing both first: as strings "10"
         * sorts before "5", but as numbers 10 is larger.
         */
        private String current_integrate;
        private String deduct_integrate;

        public String getVideo_des() {
            return video_des;
        }

        public void setVideo_des(String video_des) {
            this.video_des = video_des;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getExpert_name() {
            return expert_name;
        }

        public void setExpert_name(String expert_name) {
            this.expert_name = expert_name;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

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

        public String getCollection_num() {
            return collection_num;
        }

        public void setCollection_num(String collection_num) {
            this.collection_num = collection_num;
        }

        public String getSupport_num() {
            return support_num;
        }

        public void setSupport_num(String support_num) {
            this.support_num = support_num;
        }

        public String getIs_collection() {
            return is_collection;
        }

        public void setIs_collection(String is_collection) {
            this.is_collection = is_collection;
        }

        public String getIs_support() {
            return is_support;
        }

        public void setIs_support(String is_support) {
            this.is_support = is_support;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        public void setRecommend(List<RecommendBean> recommend) {
            this.recommend = recommend;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getComment_num() {
            return comment_num;
        }

        public void setComment_num(String comment_num) {
            this.comment_num = comment_num;
        }

        public String getWinnow() {
            return winnow;
        }

        public void setWinnow(String winnow) {
            this.winnow = winnow;
        }

        public String getIs_browse() {
            return is_browse;
        }

        public void setIs_browse(String is_browse) {
            this.is_browse = is_browse;
        }

        public String getCurrent_integrate() {
            return current_integrate;
        }

        public void setCurrent_integrate(String current_integrate) {
            this.current_integrate = current_integrate;
        }

        public String getDeduct_integrate() {
            return deduct_integrate;
        }

        public void setDeduct_integrate(String deduct_integrate) {
            this.deduct_integrate = deduct_integrate;
        }

        /**
         * A trimmed copy of the video fields: image, name, source, hot, comment and support
         * counts, winnow and id. It has no url, description or viewer flags.
         */
        public static class RecommendBean {
            private String imgurl;
            private String video_name;
            private String source;
            private String hot;
            private String comment_num;
            private String support_num;
            private String winnow;
            /**
             * The only link from a recommendation back to a full video. The other fields are
             * display text and counts.
             */
            private String id;

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public String getVideo_name() {
                return video_name;
            }

            public void setVideo_name(String video_name) {
                this.video_name = video_name;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getHot() {
                return hot;
            }

            public void setHot(String hot) {
                this.hot = hot;
            }

            public String getComment_num() {
                return comment_num;
            }

            public void setComment_num(String comment_num) {
                this.comment_num = comment_num;
            }

            public String getSupport_num() {
                return support_num;
            }

            public void setSupport_num(String support_num) {
                this.support_num = support_num;
            }

            public String getWinnow() {
                return winnow;
            }

            public void setWinnow(String winnow) {
                this.winnow = winnow;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
