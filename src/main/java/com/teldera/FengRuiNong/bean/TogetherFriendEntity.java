package com.teldera.FengRuiNong.bean;

/**
 * A friend that the current user and another user have in common: name and avatar.
 */
public class TogetherFriendEntity {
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
