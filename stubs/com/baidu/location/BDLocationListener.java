/** Stand-in for the Baidu location SDK (not served; native code, location service): receives location fixes. */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
