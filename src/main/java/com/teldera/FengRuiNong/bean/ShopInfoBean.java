/*
 * Two levels: a list of top categories, each with id, name, a select flag and a list of sub
 * categories, which carry their own id, name and select flag.
 */
package com.teldera.FengRuiNong.bean;

import java.util.List;

/**
 * The goods categories (getCategoryList): top categories with their sub categories. select is
 * kept on the phone only (the chosen category).
 */
public class ShopInfoBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String category_name;
        /**
         * A boolean, so it is false until setSelect runs and a fresh entry starts unselected;
         * nothing here keeps only one entry selected, so clearing the others falls to the caller.
         */
        private boolean select;
        /**
         * Null until set; a top category with no subs may hold null here rather than an empty
         * list.
         */
        private List<SubListBean> sub_list;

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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<SubListBean> getSub_list() {
            return sub_list;
        }

        public void setSub_list(List<SubListBean> sub_list) {
            this.sub_list = sub_list;
        }

        public static class SubListBean {
            private String id;
            private String category_name;
            /**
             * Each sub's flag is separate from its parent's; setting one does not change the
             * other.
             */
            private boolean select;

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

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
