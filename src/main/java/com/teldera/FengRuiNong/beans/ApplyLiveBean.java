/*
 * Holds the user's streamer application as five text fields, which getters and setters pass
 * through unchanged.
 */
package com.teldera.FengRuiNong.beans;

/**
 * The user's streamer application: id, audit state ("0" pending, "1" failed, "2" approved),
 * id number, name and the two pictures ("card,book").
 */
public class ApplyLiveBean {
    private String id;
    /**
     * A string compared against code values, not an int. Null means no state was set.
     */
    private String audit;
    private String code;
    private String realname;
    /**
     * One string carries both pictures. Nothing here splits it or checks it, so readers must split
     * it themselves.
     */
    private String authimg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAudit() {
        return audit;
    }

    public void setAudit(String audit) {
        this.audit = audit;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getAuthimg() {
        return authimg;
    }

    public void setAuthimg(String authimg) {
        this.authimg = authimg;
    }
}
