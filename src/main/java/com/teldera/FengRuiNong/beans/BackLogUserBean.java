package com.teldera.FengRuiNong.beans;

/**
 * A row of the done / not-done user list of a to-do: head image, name and finish time.
 */
public class BackLogUserBean {
    private String headImg;
    private String name;
    private String time;

    public BackLogUserBean(String headImg, String name, String time) {
        this.headImg = headImg;
        this.name = name;
        this.time = time;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
