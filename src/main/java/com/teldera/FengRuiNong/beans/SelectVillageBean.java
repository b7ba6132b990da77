package com.teldera.FengRuiNong.beans;

/**
 * One row of the area picker: the area's name and code.
 */
public class SelectVillageBean {
    private String name;
    private String code;

    public SelectVillageBean() {
    }

    public SelectVillageBean(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
