/*
 * Holds one participant entry as five public string fields, id, integrate, put_time, nickname and
 * headimg, each with a getter and setter that pass the value through unchanged.
 */
package com.teldera.FengRuiNong.bean;

/**
 * Function: 参与者实体类
 */

public class PaiMaiUserEntity {
   //用户 _id
    public String id;
   //积分  还是红包
    public String integrate;
   //出价时间 put_time
    public String put_time;
   //昵称 nickname
    public String nickname;
   //头像 headimg
    public String headimg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntegrate() {
        return integrate;
    }

    public void setIntegrate(String integrate) {
        this.integrate = integrate;
    }

    /**
     * put_time is stored as text, so sorting entries by time needs parsing first.
     */
    public String getPut_time() {
        return put_time;
    }

    public void setPut_time(String put_time) {
        this.put_time = put_time;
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
