/*
 * Holds the village work page as three levels: a root data object, a list of module groups, and
 * for each group a list of modules. A reader walks data, then module_list, then children. Any of
 * these can be null if it was never set. Every leaf value is text, including the read state.
 */
package com.teldera.FengRuiNong.bean;

import java.util.List;

/**
 * The village work page: its groups of modules, each with the modules it holds.
 */
public class YiCunMainBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ModuleListBean> module_list;

        public List<ModuleListBean> getModule_list() {
            return module_list;
        }

        public void setModule_list(List<ModuleListBean> module_list) {
            this.module_list = module_list;
        }

        /**
         * One group of modules. Its module_name is the group's own title, which is different from
         * the module_name of each child.
         */
        public static class ModuleListBean {
            private String module_name;
            /**
             * The modules in this group, kept in the order they were set.
             */
            private List<ChildrenBean> children;

            public String getModule_name() {
                return module_name;
            }

            public void setModule_name(String module_name) {
                this.module_name = module_name;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * One module the user can open.
             */
            public static class ChildrenBean {
                private String id;
                /**
                 * The kind of module, kept as text. This class gives it no fixed meaning.
                 */
                private String type;
                private String module_name;
                private String module_img;
                /**
                 * The address the module opens, stored as given.
                 */
                private String link_url;
                /**
                 * Whether the module has been read, stored as a string rather than a boolean.
                 */
                private String is_read;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getModule_name() {
                    return module_name;
                }

                public void setModule_name(String module_name) {
                    this.module_name = module_name;
                }

                public String getModule_img() {
                    return module_img;
                }

                public void setModule_img(String module_img) {
                    this.module_img = module_img;
                }

                public String getLink_url() {
                    return link_url;
                }

                public void setLink_url(String link_url) {
                    this.link_url = link_url;
                }

                public String getIs_read() {
                    return is_read;
                }

                public void setIs_read(String is_read) {
                    this.is_read = is_read;
                }
            }
        }
    }
}
