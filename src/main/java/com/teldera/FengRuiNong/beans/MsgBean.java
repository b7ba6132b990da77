package com.teldera.FengRuiNong.beans;

/**
 * Bare answer of an action: result ("0" on success) and the message to show.
 */
public class MsgBean {
    private String msg;
    private String result;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
