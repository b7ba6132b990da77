/**
 * Part of the stand-in for the Baidu map search SDK (not a class of the SDK; the online service is
 * not here): what the search stand-ins know. That is the one place the location stand-in reports,
 * read from the same system properties (baidu.location.lat, .lng, .city, .address, with
 * LocationClient's defaults): its address is split after the city into the district (the part
 * up to the first 区, 县, 旗 or 市) and the rest, which names the place.
 */
package com.baidu.mapapi.search.core;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;

public final class KnownPlaces {
    /** How far from the known place a point still gets its address, in metres. */
    private static final double NEAR_METRES = 500;

    public static final class Place {
        public final String name;
        public final String city;
        public final String district;
        public final String address;
        public final LatLng point;

        Place(String name, String city, String district, String address, LatLng point) {
            this.name = name;
            this.city = city;
            this.district = district;
            this.address = address;
            this.point = point;
        }
    }

    private KnownPlaces() {
    }

    /** The located place, or null when the properties give no valid point. */
    public static Place located() {
        LatLng point;
        try {
            point = new LatLng(Double.parseDouble(System.getProperty("baidu.location.lat", LocationClient.DEFAULT_LAT)),
                    Double.parseDouble(System.getProperty("baidu.location.lng", LocationClient.DEFAULT_LNG)));
        } catch (NumberFormatException e) {
            return null;
        }
        String city = System.getProperty("baidu.location.city", LocationClient.DEFAULT_CITY);
        String address = System.getProperty("baidu.location.address", LocationClient.DEFAULT_ADDRESS);
        int at = address.indexOf(city);
        String rest = at >= 0 ? address.substring(at + city.length()) : address;
        int end = -1;
        for (int i = 0; i < rest.length() - 1 && end < 0; i++) {
            if ("区县旗市".indexOf(rest.charAt(i)) >= 0) {
                end = i + 1;
            }
        }
        String district = end > 0 ? rest.substring(0, end) : "";
        String name = end > 0 ? rest.substring(end) : rest;
        return new Place(name.isEmpty() ? address : name, city, district, address, point);
    }

    /** The known place the keyword names (part of its name or address, or the name within it), or null. */
    public static Place matching(String keyword) {
        Place place = located();
        String key = keyword == null ? "" : keyword.trim();
        if (place == null || key.isEmpty()) return null;
        boolean match = place.name.contains(key) || place.address.contains(key) || key.contains(place.name);
        return match ? place : null;
    }

    /** The known place when the point lies near it, or null. */
    public static Place near(LatLng point) {
        Place place = located();
        if (place == null || point == null) return null;
        double north = (point.latitude - place.point.latitude) * 111_320;
        double east = (point.longitude - place.point.longitude) * 111_320 * Math.cos(Math.toRadians(place.point.latitude));
        return Math.hypot(north, east) <= NEAR_METRES ? place : null;
    }
}
