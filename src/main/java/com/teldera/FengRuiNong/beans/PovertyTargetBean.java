/*
 * Holds one poverty-alleviation target response: a DataBean with a banner string, a target text
 * and a list of UserListBean rows, one per helped person. Data only goes in through setters and
 * out through getters, with no checks or derived values, and every field starts null. A screen
 * reading it walks getData(), then getUser_list(), then each row's getters, so every step can meet
 * a null.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Poverty-alleviation targets of a module (getTarget): banner, target text and the helped
 * households.
 */
public class PovertyTargetBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String banner;
        private String fp_target;
        /**
         * setUser_list stores the reference it is given. An empty list and a null list are both
         * possible, and this class does not tell them apart.
         */
        private List<UserListBean> user_list;

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getFp_target() {
            return fp_target;
        }

        public void setFp_target(String fp_target) {
            this.fp_target = fp_target;
        }

        public List<UserListBean> getUser_list() {
            return user_list;
        }

        public void setUser_list(List<UserListBean> user_list) {
            this.user_list = user_list;
        }

        public static class UserListBean {
            private String user_id;
            private String realname;
            private String headimg;
            /**
             * village_id and village_name are separate fields with no link enforced between them,
             * so setting one leaves the other unchanged.
             */
            private String village_id;
            private String village_name;
            private String status;
            /**
             * percent is text, not a number: a value such as "40" or "40%" comes back exactly as
             * set. Turning it into a number, including handling null or a non-numeric string, is
             * left to the caller.
             */
            private String percent;

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getVillage_id() {
                return village_id;
            }

            public void setVillage_id(String village_id) {
                this.village_id = village_id;
            }

            public String getVillage_name() {
                return village_name;
            }

            public void setVillage_name(String village_name) {
                this.village_name = village_name;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getPercent() {
                return percent;
            }

            public void setPercent(String percent) {
                this.percent = percent;
            }
        }
    }
}
