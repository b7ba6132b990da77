/**
 * Stand-in for the Baidu location SDK (not served; native code, location service): start() reports
 * ONE location, on the main thread, to the registered listeners. The fix comes from the system
 * properties baidu.location.lat, baidu.location.lng, baidu.location.city and
 * baidu.location.address; the defaults are a made-up point in a town centre.
 * enableLocInForeground shows the given notification (as the SDK's foreground service would);
 * disableLocInForeground(true) removes it.
 */
package com.baidu.location;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    public static final String DEFAULT_LAT = "45.7732";
    public static final String DEFAULT_LNG = "126.6171";
    public static final String DEFAULT_CITY = "哈尔滨市";
    public static final String DEFAULT_ADDRESS = "黑龙江省哈尔滨市道里区中心街1号";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Context context;
    private int foregroundId = -1;

    public LocationClient(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Posts one fix per call and never reads scanSpan from the option, whereas Baidu's client
     * keeps reporting at that interval when scanSpan is 1000 ms or more.
     */
    public void start() {
        started = true;
        handler.post(this::report);
    }

    public void restart() {
        stop();
        start();
    }

    public int requestLocation() {
        if (!started) return 1;
        handler.post(this::report);
        return 0;
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void enableLocInForeground(int id, Notification notification) {
        if (context == null || notification == null) return;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        manager.notify(id, notification);
        foregroundId = id;
    }

    public void disableLocInForeground(boolean removeNotification) {
        if (foregroundId < 0) return;
        if (removeNotification && context != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) manager.cancel(foregroundId);
        }
        foregroundId = -1;
    }

    private void report() {
        if (!started) return;
        BDLocation location = new BDLocation();
        try {
            location.setLatitude(Double.parseDouble(System.getProperty("baidu.location.lat", DEFAULT_LAT)));
            location.setLongitude(Double.parseDouble(System.getProperty("baidu.location.lng", DEFAULT_LNG)));
            location.setLocType(BDLocation.TypeNetWorkLocation);
        } catch (NumberFormatException e) {
            location.setLocType(BDLocation.TypeServerError);
        }
        location.setCity(System.getProperty("baidu.location.city", DEFAULT_CITY));
        location.setAddrStr(System.getProperty("baidu.location.address", DEFAULT_ADDRESS));
        for (BDLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
        }
    }
}
