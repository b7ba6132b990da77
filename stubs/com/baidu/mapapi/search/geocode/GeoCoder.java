/**
 * Stand-in for the Baidu map search SDK (not served; online service): the geocoder. The search
 * service is not here, so every request answers through the listener, on the main thread, with no
 * result (error RESULT_NOT_FOUND).
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) return false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult());
        });
        return true;
    }
}
