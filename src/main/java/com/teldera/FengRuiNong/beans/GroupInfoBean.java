/*
 * Holds one group's details in a single DataBean: its id, name, des, counts as text, createby and
 * a list of MembersBean. MembersBean holds real members and button entries in one class, told
 * apart by the int tag, so code walking the member list checks tag before it reads names or
 * images. Everything but tag is a String that stays null until set.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * One chat group and its members.
 */
public class GroupInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String group_id;
        private String group_name;
        private String des;
        /**
         * The count is text and kept apart from members; nothing here keeps it equal to
         * members.size().
         */
        private String counts;
        private List<MembersBean> members;
        /**
         * A String, so compare it with other values using equals, since == tests identity, not
         * content.
         */
        private String createby;

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getCounts() {
            return counts;
        }

        public void setCounts(String counts) {
            this.counts = counts;
        }

        public List<MembersBean> getMembers() {
            return members;
        }

        public void setMembers(List<MembersBean> members) {
            this.members = members;
        }

        public String getCreateby() {
            return createby;
        }

        public void setCreateby(String createby) {
            this.createby = createby;
        }

        /**
         * One entry of the member grid; its text fields are filled only for entries that came with
         * member data.
         */
        public static class MembersBean {
            private int tag;  // 0 a member; the grid's add / remove buttons use other values
            private String nickname;
            private String headimg;
            private String phone;
            private String realname;
            /**
             * flag is a String separate from the int tag; nothing in this class links the two.
             */
            private String flag;
            private String uid;

            /**
             * Leaves tag at 0 and every String null until the setters run.
             */
            public MembersBean() {
            }

            /**
             * Builds an entry with only tag set: new MembersBean(1) leaves nickname, headimg, uid
             * and the rest null, so code showing such an entry must not read them.
             */
            public MembersBean(int tag) {
                this.tag = tag;
            }

            public int getTag() {
                return tag;
            }

            public void setTag(int tag) {
                this.tag = tag;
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

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }
    }
}
