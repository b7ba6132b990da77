package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Answer of an image upload: the urls of the stored images.
 */
public class UpLoadImageBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
