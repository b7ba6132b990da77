/** Stand-in for the Baidu map SDK (not served; native code, API key): options of a polyline. */
package com.baidu.mapapi.map;

import android.graphics.Color;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    List<LatLng> points = new ArrayList<>();
    int width = 5;
    int color = Color.BLUE;
    boolean dottedLine;
    BitmapDescriptor customTexture;
    PolylineDottedLineType dottedLineType = PolylineDottedLineType.DOTTED_LINE_SQUARE;

    public PolylineOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions customTexture(BitmapDescriptor texture) {
        this.customTexture = texture;
        return this;
    }

    public PolylineOptions dottedLine(boolean dottedLine) {
        this.dottedLine = dottedLine;
        return this;
    }

    public PolylineOptions dottedLineType(PolylineDottedLineType type) {
        this.dottedLineType = type;
        return this;
    }

    @Override
    Overlay createOverlay(BaiduMap map) {
        // The Polyline built here keeps no texture or dotted-line type, unlike the SDK, which
        // draws the line with them.
        return new Polyline(map, this);
    }
}
