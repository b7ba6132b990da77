package com.teldera.FengRuiNong.beans;

/**
 * Member list of a live room. The live screens keep such a list; the members pop shows each
 * member's head image and nickname.
 */
public class LiveMembersBean {
    public static class DataBean {
        public static class ListBean {
            private String headimg;
            private String nickname;

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }
}
