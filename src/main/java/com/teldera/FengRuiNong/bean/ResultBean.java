/*
 * Groups one request URL, its parameters and its result into a single record, with public fields
 * and matching accessors.
 */
package com.teldera.FengRuiNong.bean;

import com.google.gson.JsonObject;

public class ResultBean {

    //请求URL
    public String url;
    //请求参数
    public JsonObject value;
    //请求结果
    public JsonObject result;

    /**
     * Stores the passed references directly, so later changes to the given JsonObject instances
     * show through here; any argument may be null.
     */
    public ResultBean(String url, JsonObject value, JsonObject result) {
        this.url = url;
        this.value = value;
        this.result = result;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public JsonObject getValue() {
        return value;
    }

    public void setValue(JsonObject value) {
        this.value = value;
    }

    public JsonObject getResult() {
        return result;
    }

    public void setResult(JsonObject result) {
        this.result = result;
    }
}
