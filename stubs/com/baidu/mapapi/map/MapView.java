/**
 * Stand-in for the Baidu map SDK (not served; native code, API key): a plain View that draws its
 * overlays (lines, markers, info window) on a blank ground around the status centre, pans with a
 * drag when gestures are on, and reports taps on markers and on the info window.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

public class MapView extends View {
    private static final int MARKER_RADIUS = 24;
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
        invalidate();
    }

    /**
     * Does nothing here, while Baidu's MapView pauses its map rendering.
     */
    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    /**
     * Uses the same linear scale for latitude and longitude, unlike Baidu's Mercator map, where
     * north-south spacing grows away from the equator. At zoom 12, 256 * 4096 / 360 gives about
     * 2912.7 pixels per degree on both axes.
     */
    private double pixelsPerDegree() {
        return 256 * Math.pow(2, map.getMapStatus().zoom) / 360.0;
    }

    private PointF toScreen(LatLng point) {
        LatLng centre = map.getMapStatus().target;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        double ppd = pixelsPerDegree();
        return new PointF((float) (cx + (point.longitude - centre.longitude) * ppd),
                (float) (cy - (point.latitude - centre.latitude) * ppd));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(236, 233, 226));
        for (Overlay overlay : map.overlays) {
            if (overlay instanceof Polyline) {
                Polyline line = (Polyline) overlay;
                paint.setColor(line.color);
                paint.setStrokeWidth(line.width);
                for (int i = 1; i < line.points.size(); i++) {
                    PointF a = toScreen(line.points.get(i - 1));
                    PointF b = toScreen(line.points.get(i));
                    canvas.drawLine(a.x, a.y, b.x, b.y, paint);
                }
            } else if (overlay instanceof Marker) {
                Marker marker = (Marker) overlay;
                PointF p = toScreen(marker.getPosition());
                Bitmap icon = marker.icon == null ? null : marker.icon.getBitmap(getContext());
                if (icon != null) {
                    canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), null);
                } else {
                    paint.setColor(Color.RED);
                    canvas.drawCircle(p.x, p.y, MARKER_RADIUS / 2f, paint);
                }
            }
        }
        InfoWindow window = map.infoWindow;
        Bitmap bitmap = window == null || window.bitmap == null ? null : window.bitmap.getBitmap(getContext());
        if (bitmap != null) {
            PointF p = toScreen(window.position);
            canvas.drawBitmap(bitmap, p.x - bitmap.getWidth() / 2f, p.y + window.yOffset - bitmap.getHeight(), null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map.touchListener != null) map.touchListener.onTouch(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            // Only a one-finger drag pans here. The pinch zoom, double-tap zoom, rotation and tilt
            // that Baidu's map supports are not handled.
            case MotionEvent.ACTION_MOVE:
                if (!map.gesturesEnabled()) return true;
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > MARKER_RADIUS) {
                    dragging = true;
                    map.gestureStarted();
                }
                if (dragging) {
                    double ppd = pixelsPerDegree();
                    LatLng centre = map.getMapStatus().target;
                    LatLng moved = new LatLng(centre.latitude + (event.getY() - lastY) / ppd,
                            centre.longitude - (event.getX() - lastX) / ppd);
                    map.changeStatus(new MapStatus.Builder(map.getMapStatus()).target(moved).build(),
                            BaiduMap.OnMapStatusChangeListener.REASON_GESTURE, false);
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.gestureFinished();
                } else {
                    tap(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    private void tap(float x, float y) {
        InfoWindow window = map.infoWindow;
        if (window != null && window.listener != null) {
            PointF p = toScreen(window.position);
            if (Math.abs(x - p.x) < 4 * MARKER_RADIUS && y < p.y && y > p.y + window.yOffset - 4 * MARKER_RADIUS) {
                window.listener.onInfoWindowClick();
                return;
            }
        }
        if (map.markerClickListener == null) return;
        for (Overlay overlay : new ArrayList<>(map.overlays)) {
            if (overlay instanceof Marker) {
                PointF p = toScreen(((Marker) overlay).getPosition());
                if (Math.abs(x - p.x) < MARKER_RADIUS * 2 && y <= p.y + MARKER_RADIUS && y >= p.y - MARKER_RADIUS * 3) {
                    map.markerClickListener.onMarkerClick((Marker) overlay);
                    return;
                }
            }
        }
    }
}
