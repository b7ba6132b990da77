/*
 * The users a task can be sent to, grouped by village. Each group has a village name, its users
 * and a checkedAll flag, and each user has a name, job titles, avatar, uid, status and a cheked
 * flag. The two flags are plain booleans with no link between them, so a picker that ticks a whole
 * village has to set cheked on each user itself. The group flag also does not change when single
 * users are toggled.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Users a task can go to, grouped by village, with the picker's check marks.
 */
public class TaskRecUserBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One village group. user_list keeps the order in which it was set.
     */
    public static class DataBean {
        private String village_name;
        private List<UserListBean> user_list;
        /**
         * False for every new group, since boolean fields default to false. Setting it does not
         * touch the entries in user_list.
         */
        private boolean checkedAll;

        public String getVillage_name() {
            return village_name;
        }

        public void setVillage_name(String village_name) {
            this.village_name = village_name;
        }

        public List<UserListBean> getUser_list() {
            return user_list;
        }

        public void setUser_list(List<UserListBean> user_list) {
            this.user_list = user_list;
        }

        public boolean isCheckedAll() {
            return checkedAll;
        }

        public void setCheckedAll(boolean checkedAll) {
            this.checkedAll = checkedAll;
        }

        /**
         * One user in a group. status is a String, so tests against its values compare text, for
         * example equals("1"), rather than numbers.
         */
        public static class UserListBean {
            /**
             * Its accessors follow the field name as isCheked and setCheked. It stays false until
             * set.
             */
            private boolean cheked;
            private String realname;
            private String job_name;
            private String village_job_name;
            private String headimg;
            private String uid;  // user id (DataUtils.getReceiveIds)
            private String status;  // 1 unread, 2 read, 3 replied (a task's receiver list)

            public boolean isCheked() {
                return cheked;
            }

            public void setCheked(boolean cheked) {
                this.cheked = cheked;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getJob_name() {
                return job_name;
            }

            public void setJob_name(String job_name) {
                this.job_name = job_name;
            }

            public String getVillage_job_name() {
                return village_job_name;
            }

            public void setVillage_job_name(String village_job_name) {
                this.village_job_name = village_job_name;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
