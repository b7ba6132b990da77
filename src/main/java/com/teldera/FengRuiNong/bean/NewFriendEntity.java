/*
 * Holds one friend request as four strings with no logic; each getter returns exactly what its
 * setter stored, or null before that.
 */
package com.teldera.FengRuiNong.bean;

/**
 * A friend request: who asked, their message, and whether it is answered (flag "0" not yet).
 */
public class NewFriendEntity {
    private String nickname;
    private String headimg;
    private String apply_info;
    /**
     * flag is a String, so a test must compare text, e.g. "0".equals(flag), since == on strings
     * checks identity and "0".equals stays false on null.
     */
    private String flag;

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
