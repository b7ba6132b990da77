/*
 * Keeps one map search hit. Text fields hold what the list shows, and a LatLng holds the position.
 * The constructor sets all five fields at once, and the setters can change any of them later.
 */
package com.teldera.FengRuiNong.beans;

import com.baidu.mapapi.model.LatLng;

/**
 * One place found by the map search: city, district, the title and address shown in the
 * list, and its position.
 */
public class AddressSearchBean {
    private String title;
    private String address;
    private String city;
    private String street;
    private LatLng latLng;

    /**
     * Takes city and street first, then title and address. Because all four are strings, passing
     * them in the wrong order still compiles and silently swaps the fields.
     */
    public AddressSearchBean(String city, String street, String title, String address, LatLng latLng) {
        this.city = city;
        this.street = street;
        this.title = title;
        this.address = address;
        this.latLng = latLng;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }
}
