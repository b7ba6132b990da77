/*
 * Keeps the result of looking up one consultation as seven public text fields. Getters and setters
 * only pass values through, so reading a field directly and reading it through its getter give the
 * same result.
 */
package com.teldera.FengRuiNong.bean;

/**
 * Details of one consultation (findConsult) and its answer. flag is "true" when found; otherwise message
 * tells why.
 */
public class SyjAskInfoEntity {

    /**
     * Text rather than a boolean, so a test must compare with "true". A null flag, left when
     * nothing set it, falls on the not-found side.
     */
    public String flag;
    public String message;
    public String title;
    public String content;
    /**
     * Submit and response times are stored as given strings, with no parsing or format check.
     */
    public String submittime;
    public String responseInfo;
    public String responseTime;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSubmittime() {
        return submittime;
    }

    public void setSubmittime(String submittime) {
        this.submittime = submittime;
    }

    public String getResponseInfo() {
        return responseInfo;
    }

    public void setResponseInfo(String responseInfo) {
        this.responseInfo = responseInfo;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }
}
