package com.teldera.FengRuiNong.bean;

/**
 * The "data" of the new-message check: res "0" when there is no unread message, and msg, which the
 * older "me" tab shows as the points count.
 */
public class MessageEntity {
    private String res;
    private String msg;

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
