/*
 * Wraps a list of check-in rows: the outer object holds one DataBean, whose list holds one
 * ListBean per row with the user's nickname, user_id and a check time and date. All values are
 * Strings and nothing is filled in by default, so the list itself is null until set.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Grid work check-ins.
 */
public class GridStatisticalGridWorkBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Stored and returned by reference, so adding to the returned list changes this bean's own
         * list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String nickname;
            /**
             * check_time and check_date are separate text fields; nothing here ties one to the
             * other or parses either.
             */
            private String check_time;
            private String check_date;
            private String user_id;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getCheck_time() {
                return check_time;
            }

            public void setCheck_time(String check_time) {
                this.check_time = check_time;
            }

            public String getCheck_date() {
                return check_date;
            }

            public void setCheck_date(String check_date) {
                this.check_date = check_date;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }
    }
}
