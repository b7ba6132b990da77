/*
 * Holds the expert home page in three parts: a recommended list, a list of groups that each carry
 * their own experts, and a list of categories. Rows in the recommended list and inside each group
 * use ExpertListBean.DataBean, so the home page and the plain expert list share one expert shape.
 * The beans only store and return fields; nothing checks that the groups line up with the
 * categories, and any list never set reads as null. Lists are stored and returned as the same
 * reference.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Expert home page: recommended experts, hot experts by field and the fields.
 */
public class ExpertIndexBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Reuses ExpertListBean.DataBean, so a change to that class changes what each recommended
         * entry holds.
         */
        private List<ExpertListBean.DataBean> recommend_list;
        /**
         * Each element is a group: a codeid and codename together with a nested list of experts.
         */
        private List<ExpertListBeanX> expert_list;
        private List<CateListBean> cate_list;

        public List<ExpertListBean.DataBean> getRecommend_list() {
            return recommend_list;
        }

        public void setRecommend_list(List<ExpertListBean.DataBean> recommend_list) {
            this.recommend_list = recommend_list;
        }

        public List<ExpertListBeanX> getExpert_list() {
            return expert_list;
        }

        public void setExpert_list(List<ExpertListBeanX> expert_list) {
            this.expert_list = expert_list;
        }

        public List<CateListBean> getCate_list() {
            return cate_list;
        }

        public void setCate_list(List<CateListBean> cate_list) {
            this.cate_list = cate_list;
        }

        /**
         * color is held as plain text and not parsed here, so a reader that turns it into a color
         * must handle a null or malformed value.
         */
        public static class CateListBean {
            private String category_name;
            private String color;
            private String category_image;
            private String id;

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getCategory_image() {
                return category_image;
            }

            public void setCategory_image(String category_image) {
                this.category_image = category_image;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * expert_list appears at two levels: the outer one lists these groups, and this inner one
         * lists the experts of one group. codeid and codename carry the same names as the pair in
         * FilterTypeBean.DataBean.
         */
        public static class ExpertListBeanX {
            /**
             * Same element type as recommend_list, so both lists can go through the same row code.
             */
            private List<ExpertListBean.DataBean> expert_list;
            private String codename;
            private String codeid;

            public List<ExpertListBean.DataBean> getExpert_list() {
                return expert_list;
            }

            public void setExpert_list(List<ExpertListBean.DataBean> expert_list) {
                this.expert_list = expert_list;
            }

            public String getCodename() {
                return codename;
            }

            public void setCodename(String codename) {
                this.codename = codename;
            }

            public String getCodeid() {
                return codeid;
            }

            public void setCodeid(String codeid) {
                this.codeid = codeid;
            }
        }
    }
}
