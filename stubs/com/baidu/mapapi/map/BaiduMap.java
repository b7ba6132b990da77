/**
 * Stand-in for the Baidu map SDK (not served; native code, API key): the controller of a MapView.
 * Keeps the map status, the overlays and the info window, tells the status listener about every
 * change and asks the view to redraw.
 */
package com.baidu.mapapi.map;

import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12f);
    InfoWindow infoWindow;
    OnMarkerClickListener markerClickListener;
    OnMapTouchListener touchListener;
    private OnMapStatusChangeListener statusChangeListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update.applyTo(status), OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION, true);
    }

    /**
     * Applies the update at once, with one change callback and one finish callback, where Baidu's
     * map animates the move over time and reports changes along the way.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update.applyTo(status), OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION, true);
    }

    void changeStatus(MapStatus newStatus, int reason, boolean finished) {
        OnMapStatusChangeListener listener = statusChangeListener;
        if (listener != null && reason != OnMapStatusChangeListener.REASON_GESTURE) {
            listener.onMapStatusChangeStart(status);
            listener.onMapStatusChangeStart(status, reason);
        }
        status = newStatus;
        if (listener != null) {
            listener.onMapStatusChange(status);
            if (finished) listener.onMapStatusChangeFinish(status);
        }
        view.invalidate();
    }

    void gestureStarted() {
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeStart(status);
            statusChangeListener.onMapStatusChangeStart(status, OnMapStatusChangeListener.REASON_GESTURE);
        }
    }

    void gestureFinished() {
        if (statusChangeListener != null) statusChangeListener.onMapStatusChangeFinish(status);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay(this);
        overlays.add(overlay);
        overlays.sort((a, b) -> Integer.compare(a.zIndex, b.zIndex));
        view.invalidate();
        return overlay;
    }

    public void clear() {
        overlays.clear();
        infoWindow = null;
        view.invalidate();
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
        view.invalidate();
    }

    public void hideInfoWindow() {
        infoWindow = null;
        view.invalidate();
    }

    public void setViewPadding(int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    boolean gesturesEnabled() {
        return uiSettings.gesturesEnabled;
    }
}
