/*
 * Holds the sub-modules of one module as a list of id-and-name pairs under a single DataBean. The
 * accessors store and return references unchanged.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Sub-modules of a service-counter module.
 */
public class ModuleBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * May be null or empty; the getter hands out this same list, so changes made by a caller
         * show here too.
         */
        private List<ModuleChildListBean> module_child_list;

        public List<ModuleChildListBean> getModule_child_list() {
            return module_child_list;
        }

        public void setModule_child_list(List<ModuleChildListBean> module_child_list) {
            this.module_child_list = module_child_list;
        }

        public static class ModuleChildListBean {
            private String id;
            /**
             * Set apart from id; nothing in the bean ties the name to its id.
             */
            private String module_name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getModule_name() {
                return module_name;
            }

            public void setModule_name(String module_name) {
                this.module_name = module_name;
            }
        }
    }
}
