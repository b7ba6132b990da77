/*
 * Wraps one DataBean holding the is_group flag and a list of GroupBean rows, each just a group
 * name and id. Both are kept as text, and the list is null until set.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * The user's chat groups, and is_group, which decides whether the create-group button shows.
 */
public class GroupListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A String, so test it with equals: a null here makes is_group.equals(...) throw, while
         * calling equals on a literal with is_group as the argument just returns false.
         */
        private String is_group;
        /**
         * Returned by reference; it can be empty or null, and only the null case needs a guard
         * before iterating.
         */
        private List<GroupBean> group;

        public String getIs_group() {
            return is_group;
        }

        public void setIs_group(String is_group) {
            this.is_group = is_group;
        }

        public List<GroupBean> getGroup() {
            return group;
        }

        public void setGroup(List<GroupBean> group) {
            this.group = group;
        }

        public static class GroupBean {
            private String group_name;
            private String group_id;

            public String getGroup_name() {
                return group_name;
            }

            public void setGroup_name(String group_name) {
                this.group_name = group_name;
            }

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }
        }
    }
}
