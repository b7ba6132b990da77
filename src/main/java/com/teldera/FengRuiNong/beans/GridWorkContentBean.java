/*
 * Holds the check sheet as a top-level list of DataBean categories, each with its ids and labels,
 * a note, a contact, a list of photo urls and a list of ItemBean questions. Lists are stored and
 * returned by reference, so code that edits an item's is_status through getItem changes the same
 * list the outer bean holds, and that edited list is what any later serialisation of the bean
 * sees.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * A grid-work check sheet: its categories, each with yes/no items, a note, a contact person and
 * photos. The whole list is sent back as the check's json when a category is submitted.
 */
public class GridWorkContentBean {
    /**
     * The top level is a list rather than a wrapper object, so an empty sheet can come as an empty
     * list or as null, and a reader checks both before indexing.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String cate_id;
        private String category_name;
        private String des;
        private String icon;
        private String content;  // the note
        private String contact;  // the person concerned
        /**
         * Photo urls in order; the getter returns the stored list itself, so adding to it adds to
         * this category.
         */
        private List<String> imgs;
        /**
         * Answers live in each ItemBean's is_status, not here, so counting answered items means
         * walking this list: statuses "1", "0" and "" give two answered out of three.
         */
        private List<ItemBean> item;

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        public void setItem(List<ItemBean> item) {
            this.item = item;
        }

        /**
         * GridWorkSubmitBean keeps its items as this same type, so a change to these fields
         * changes both beans.
         */
        public static class ItemBean {
            /**
             * The question's text; it shares the name content with the category's note field but
             * is a separate field.
             */
            private String content;
            private String is_status;  // "1" yes, "0" no, "" not answered

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getIs_status() {
                return is_status;
            }

            public void setIs_status(String is_status) {
                this.is_status = is_status;
            }
        }
    }
}
