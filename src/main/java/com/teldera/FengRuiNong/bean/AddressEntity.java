/*
 * Plain holder of one address's fields as strings, read and written only through getters and
 * setters, with no checks or parsing.
 */
package com.teldera.FengRuiNong.bean;

/**
 * One shipping address of the user (getAddressList, getDefaultAddress); flag "Y" marks the default.
 */
public class AddressEntity {
    private String id;
    private String name;
    /**
     * Kept as text, so leading zeros or a plus sign survive.
     */
    private String mobile;
    private String address;
    /**
     * A string, so compare it with equals rather than ==.
     */
    private String flag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
