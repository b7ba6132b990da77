package com.zaaach.citypicker.model;

/**
 * Stand-in for the CityPicker library (com.zaaach.citypicker, not served by any registry here): a
 * city offered in the picker's "hot cities" part.
 */
public class HotCity extends City {
    public HotCity(String name, String province, String code) {
        super(name, province, code);
    }
}
