/** Stand-in for the Baidu map search SDK (not served; online service): answer of a point-to-address search (the address; the adcode is not known here and stays 0). */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    String address;
    private int adcode;

    public String getAddress() {
        return address;
    }

    public int getAdcode() {
        return adcode;
    }
}
