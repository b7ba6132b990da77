/** Stand-in for the Baidu map SDK (not served; native code, API key): a change of centre and/or zoom. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    final LatLng target;
    final Float zoom;

    MapStatusUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    MapStatus applyTo(MapStatus status) {
        MapStatus.Builder builder = new MapStatus.Builder(status);
        if (target != null) builder.target(target);
        if (zoom != null) builder.zoom(zoom);
        return builder.build();
    }
}
