package com.zaaach.citypicker.model;

/**
 * Stand-in for the CityPicker library (com.zaaach.citypicker, not served by any registry here): a
 * city that the picker lists and hands back.
 */
public class City {
    private final String name;
    private final String province;
    private final String code;

    public City(String name, String province, String code) {
        this.name = name;
        this.province = province;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return name + " (" + province + ")";
    }
}
