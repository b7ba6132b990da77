package com.teldera.FengRuiNong.bean;

/**
 * The "data" of the user info answer as the older "me" tab reads it: head image, nickname, points
 * (integrate) and flag ("3" shows the health entry).
 */
public class UserInfoEntity {
    private String flag;
    private String headimg;
    private String integrate;
    private String nickname;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getIntegrate() {
        return integrate;
    }

    public void setIntegrate(String integrate) {
        this.integrate = integrate;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
