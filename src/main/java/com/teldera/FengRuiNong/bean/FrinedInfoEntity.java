package com.teldera.FengRuiNong.bean;

/**
 * Another user's profile as seen by the current user: name, avatar, sex ("0" male) and whether
 * the two are friends (isfriend "0" not).
 */
public class FrinedInfoEntity {
    private String nickname;
    private String headimg;
    private String sex;
    private String isfriend;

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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIsfriend() {
        return isfriend;
    }

    public void setIsfriend(String isfriend) {
        this.isfriend = isfriend;
    }
}
