package com.teldera.FengRuiNong.bean;

/**
 * A friend in a pick list: name and avatar.
 */
public class SelectFriendEntity {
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
