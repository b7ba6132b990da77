package com.teldera.FengRuiNong.beans;

/**
 * The city picked on the job address screen (name and area code), passed back as JSON.
 */
public class JobAddressCityBean {
    private String code;
    private String name;

    public JobAddressCityBean(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
