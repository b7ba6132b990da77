package com.teldera.FengRuiNong.service;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Wraps one Baidu LocationClient: listeners, request options, start and stop. Fixes go to the
 * registered listeners.
 */
public class LocationService {
    private final LocationClient client;
    private final Object lock = new Object();
    private LocationClientOption defaultOption;
    private LocationClientOption option;

    public LocationService(Context context) {
        synchronized (lock) {
            client = new LocationClient(context);
        }
    }

    public boolean registerListener(BDLocationListener listener) {
        if (listener == null) {
            return false;
        }
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /**
     * Sets the options of the next start; a running client is stopped first. False for null.
     */
    public boolean setLocationOption(LocationClientOption locationOption) {
        if (locationOption == null) {
            return false;
        }
        if (client.isStarted()) {
            client.stop();
        }
        option = locationOption;
        client.setLocOption(locationOption);
        return true;
    }

    /**
     * One high-accuracy fix in bd09ll coordinates, with address, description and nearby places.
     */
    public LocationClientOption getDefaultLocationClientOption() {
        if (defaultOption == null) {
            defaultOption = new LocationClientOption();
            defaultOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            defaultOption.setCoorType("bd09ll");
            // A scan span under 1000 ms asks for a single fix.
            defaultOption.setScanSpan(0);
            defaultOption.setIsNeedAddress(true);
            defaultOption.setIsNeedLocationDescribe(true);
            defaultOption.setIsNeedLocationPoiList(true);
            defaultOption.setNeedDeviceDirect(false);
            defaultOption.setOpenGps(true);
        }
        return defaultOption;
    }

    /**
     * The options last set, or the default ones when none were set.
     */
    public LocationClientOption getOption() {
        return option != null ? option : getDefaultLocationClientOption();
    }

    public void start() {
        synchronized (lock) {
            if (!client.isStarted()) {
                client.start();
            }
        }
    }

    public void stop() {
        synchronized (lock) {
            if (client.isStarted()) {
                client.stop();
            }
        }
    }

    /**
     * Unregisters the listener and stops the service; does nothing when no service was made.
     */
    public static void release(LocationService service, BDLocationListener listener) {
        if (service != null) {
            service.unregisterListener(listener);
            service.stop();
        }
    }

    /**
     * Whether the result is a usable fix (GPS, network, offline or cached); false for null and
     * for every failure type.
     */
    public static boolean isFix(BDLocation location) {
        if (location == null) {
            return false;
        }
        int locType = location.getLocType();
        return locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation
                || locType == BDLocation.TypeOffLineLocation || locType == BDLocation.TypeCacheLocation;
    }
}
