/*
 * Holds the friend requests as a list of ListBean entries inside one DataBean; each entry has the
 * requester's id, nickname, head image, request text and a flag.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Friend requests.
 */
public class NewFriendBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set; the getter returns this same list, so removing a handled request from it
         * changes the bean.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String id;
            private String nickname;
            private String headimg;
            /**
             * Free text sent with the request, stored as given with no length check.
             */
            private String apply_info;
            /**
             * Text; the bean gives its values no meaning, so readers must compare it with equals.
             */
            private String flag;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getApply_info() {
                return apply_info;
            }

            public void setApply_info(String apply_info) {
                this.apply_info = apply_info;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }
        }
    }
}
