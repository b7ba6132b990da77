/** Stand-in for the Baidu map SDK (not served; native code, API key): a line through points. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class Polyline extends Overlay {
    final List<LatLng> points;
    final int width;
    final int color;
    final boolean dotted;

    Polyline(BaiduMap map, PolylineOptions options) {
        super(map, 0);
        points = new ArrayList<>(options.points);
        width = options.width;
        color = options.color;
        dotted = options.dottedLine;
    }
}
