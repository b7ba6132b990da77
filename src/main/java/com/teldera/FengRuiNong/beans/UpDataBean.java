package com.teldera.FengRuiNong.beans;

/**
 * Answer of the version check: the newest version and whether to update ("Yes").
 */
public class UpDataBean {
    private String new_version;
    private String update;

    public String getNew_version() {
        return new_version;
    }

    public void setNew_version(String new_version) {
        this.new_version = new_version;
    }

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }
}
