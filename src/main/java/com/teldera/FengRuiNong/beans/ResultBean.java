/*
 * Groups a URL string with two Gson JsonObjects, value and result. The fields are public and also
 * exposed through getters and setters, so callers may use either; the constructor takes all three
 * in that order.
 */
package com.teldera.FengRuiNong.beans;

import com.google.gson.JsonObject;

public class ResultBean {
    public String url;
    public JsonObject value;
    public JsonObject result;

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
