/*
 * Holds one push message as three text fields: a type code, the content to show and one parameter
 * for that type.
 */
package com.teldera.FengRuiNong.beans;

/**
 * A push message: its type ("1" article, "2" task, "3" notice ...), text and parameter.
 */
public class NotifytionBean {
    private String content;
    /**
     * A single string whatever the type; what it holds depends on type.
     */
    private String para;
    private String type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPara() {
        return para;
    }

    public void setPara(String para) {
        this.para = para;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
