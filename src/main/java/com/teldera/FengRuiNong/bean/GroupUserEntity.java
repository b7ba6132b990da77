package com.teldera.FengRuiNong.bean;

/**
 * A cell of a group's member grid: a member (tag "member") or the add / remove cell (tag "add",
 * "less").
 */
public class GroupUserEntity {
    private String tag;
    private String nickname;
    private String headimg;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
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
}
