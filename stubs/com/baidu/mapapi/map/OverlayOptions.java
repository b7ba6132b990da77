/** Stand-in for the Baidu map SDK (not served; native code, API key): options of an overlay. */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay(BaiduMap map);
}
