package com.teldera.FengRuiNong.bean;

import java.util.List;

/**
 * The lines of the auction results banner.
 */
public class PaiMaiScrollBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
