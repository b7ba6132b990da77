/** Stand-in for the Baidu map SDK (not served; native code, API key): gesture switches of the map. */
package com.baidu.mapapi.map;

public final class UiSettings {
    boolean gesturesEnabled = true;

    public void setAllGesturesEnabled(boolean enabled) {
        gesturesEnabled = enabled;
    }
}
