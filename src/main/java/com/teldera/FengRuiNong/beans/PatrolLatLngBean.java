/*
 * Holds one route point as latitude and longitude text, set together in the constructor and
 * changeable later through the setters.
 */
package com.teldera.FengRuiNong.beans;

/**
 * One point of a patrol route as sent to the server.
 */
public class PatrolLatLngBean {
    private String latitude;
    private String longitude;

    /**
     * Takes both values as given with no range check, so a swapped pair is stored as is.
     */
    public PatrolLatLngBean(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
