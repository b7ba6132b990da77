package com.teldera.FengRuiNong.beans;

/**
 * One line of a live room's chat: the text ("txt::..." for a message, "cmd::..." for a notice),
 * the sender's nickname and head image.
 */
public class LiveMsgBean {
    private String msg;
    private String name;
    private String headimg;

    public LiveMsgBean(String msg, String name, String headimg) {
        this.msg = msg;
        this.name = name;
        this.headimg = headimg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }
}
