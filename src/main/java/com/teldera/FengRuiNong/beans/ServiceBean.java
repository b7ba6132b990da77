/*
 * A two-level list of services: data holds groups, and each group has a codename, an icon and its
 * own service_info list of entries, each with a name, image url, flag and link url. Readers walk
 * data and then each group's service_info. Either list stays null until its setter runs, so loops
 * over them need a null check.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Service groups and their entries.
 */
public class ServiceBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One group. codename and icon describe the group itself, and service_info holds its entries
     * in the order they were set.
     */
    public static class DataBean {
        private String codename;
        private String icon;
        private List<ServiceInfoBean> service_info;

        public String getCodename() {
            return codename;
        }

        public void setCodename(String codename) {
            this.codename = codename;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public List<ServiceInfoBean> getService_info() {
            return service_info;
        }

        public void setService_info(List<ServiceInfoBean> service_info) {
            this.service_info = service_info;
        }

        /**
         * One entry of a group. All four values are plain Strings, and nothing here checks or
         * builds the urls.
         */
        public static class ServiceInfoBean {
            private String name;
            private String imgurl;
            /**
             * Untyped text that no code in this class interprets, so any test on it is a string
             * comparison.
             */
            private String flag;
            private String linkurl;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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
    }
}
