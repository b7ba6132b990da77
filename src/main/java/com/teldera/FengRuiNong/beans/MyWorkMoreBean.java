/*
 * Holds work modules grouped by category: a list of DataBean groups, each with a category name and
 * its own list of ListBean modules. Each module carries its name, image, id, kind and
 * often_status. The accessors store and return references unchanged, so the outer and inner lists
 * can both be null and are shared with callers.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Work modules by category, with the "often used" mark.
 */
public class MyWorkMoreBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String category_name;
        /**
         * Modules of this category only; an empty or null list is not checked by the bean.
         */
        private List<ListBean> list;

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String job_module_name;
            private String job_module_image;
            /**
             * Held as text, so a check of the mark must compare strings; the bean offers no
             * boolean view of it.
             */
            private String often_status;
            private String id;
            /**
             * Same kind field as in the flat module list, kept as text.
             */
            private String job_type;

            public String getJob_module_name() {
                return job_module_name;
            }

            public void setJob_module_name(String job_module_name) {
                this.job_module_name = job_module_name;
            }

            public String getJob_module_image() {
                return job_module_image;
            }

            public void setJob_module_image(String job_module_image) {
                this.job_module_image = job_module_image;
            }

            public String getOften_status() {
                return often_status;
            }

            public void setOften_status(String often_status) {
                this.often_status = often_status;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getJob_type() {
                return job_type;
            }

            public void setJob_type(String job_type) {
                this.job_type = job_type;
            }
        }
    }
}
