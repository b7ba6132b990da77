/*
 * Keeps the address picked on the area picker as five name/id pairs, from province down to
 * village, plus a depth marker. Each setter only stores its value and nothing links the pairs, so
 * callers keep them consistent themselves.
 */
package com.teldera.FengRuiNong.beans;

/**
 * The address chosen on the area picker, level by level (names and codes), and how deep the
 * choice went (areaCode "0" province ... "3" town).
 */
public class SelectVillageDataBean {
    /**
     * Each level is a display name followed by its id in the next field. Setting one level leaves
     * the lower levels untouched, so a caller that re-picks a province has to clear city, county,
     * town and village itself if the old values must not remain.
     */
    private String province;
    private String province_id;
    private String city;
    private String city_id;
    private String county;
    private String county_id;
    private String town;
    private String town_id;
    private String village;
    private String village_id;
    /**
     * Kept as a String with no check, so whatever a caller sets is stored. Code comparing depths
     * has to compare the text or parse it first, and null means no depth was set.
     */
    private String areaCode;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getCounty_id() {
        return county_id;
    }

    public void setCounty_id(String county_id) {
        this.county_id = county_id;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getTown_id() {
        return town_id;
    }

    public void setTown_id(String town_id) {
        this.town_id = town_id;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getVillage_id() {
        return village_id;
    }

    public void setVillage_id(String village_id) {
        this.village_id = village_id;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
