/** Stand-in for the Baidu location SDK (not served; native code, location service): listener base class. */
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {
    @Override
    public abstract void onReceiveLocation(BDLocation location);
}
