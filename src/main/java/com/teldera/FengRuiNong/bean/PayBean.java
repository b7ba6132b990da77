package com.teldera.FengRuiNong.bean;

/**
 * One good to pay for, as sent with pay: the cart row id and the quantity.
 */
public class PayBean {
    private String id;
    private String counts;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCounts() {
        return counts;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    public PayBean(String id, String counts) {
        this.id = id;
        this.counts = counts;
    }
}
