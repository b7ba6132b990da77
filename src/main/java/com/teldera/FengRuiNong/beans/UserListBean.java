/*
 * One page of users, each only a nickname and an avatar, with pid stored beside data at the top
 * level. This top-level class shares its simple name with the nested
 * TaskRecUserBean.DataBean.UserListBean, so code that imports one has to qualify the other.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * A page of users and the key of the next page.
 */
public class UserListBean {
    private String pid;  // key of the next page
    private List<DataBean> data;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String nickname;
        private String headimg;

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
    }
}
