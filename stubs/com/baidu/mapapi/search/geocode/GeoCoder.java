/**
 * Stand-in for the Baidu map search SDK (not served; online service): the geocoder. The search
 * service is not here: a reverse geocode answers through the listener, on the main thread, with
 * the address of the known place (KnownPlaces: where the location stand-in is) when the point
 * lies near it, else with no result (error RESULT_NOT_FOUND).
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.KnownPlaces;
import com.baidu.mapapi.search.core.SearchResult;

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
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        KnownPlaces.Place place = KnownPlaces.near(option.location);
        if (place != null) {
            result.address = place.address;
            result.error = SearchResult.ERRORNO.NO_ERROR;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetReverseGeoCodeResult(result);
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
