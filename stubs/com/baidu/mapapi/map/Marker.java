/** Stand-in for the Baidu map SDK (not served; native code, API key): a marker on the map. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private final LatLng position;
    final BitmapDescriptor icon;

    Marker(BaiduMap map, MarkerOptions options) {
        super(map, options.zIndex);
        position = options.position;
        icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }
}
