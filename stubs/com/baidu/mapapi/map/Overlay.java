/** Stand-in for the Baidu map SDK (not served; native code, API key): something drawn on the map. */
package com.baidu.mapapi.map;

public class Overlay {
    final BaiduMap map;
    int zIndex;

    Overlay(BaiduMap map, int zIndex) {
        this.map = map;
        this.zIndex = zIndex;
    }
}
