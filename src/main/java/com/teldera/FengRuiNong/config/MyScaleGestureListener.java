/*
 * Scales one View with a pinch gesture, keeping the scale between 0 and 1. The target must be set
 * through ScaleGestureListener before a gesture starts, because onScale uses it directly. preScale
 * carries the size from one gesture into the next.
 */
package com.teldera.FengRuiNong.config;

import android.view.ScaleGestureDetector;
import android.view.View;

public class MyScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

    private View view;
    private float scale;
    private float preScale;

    public MyScaleGestureListener() {
        preScale = 1.0f;
    }

    /**
     * 传入要响应的View
     *
     * @param v
     */
    public void ScaleGestureListener(View v) {
        view = v;
    }

    /**
     * 缩放回调
     *
     * @param detector
     * @return
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {

        float cs = detector.getPreviousSpan();
        float ss = detector.getCurrentSpan();

        // Because onScale returns false, the detector keeps accumulating movement and does not
        // move the previous span forward, so the change is measured across the whole gesture. For
        // example, preScale 0.5, previous span 400 and current span 600 give 0.5 + 200/1000 = 0.7.
        if (ss < cs) {
            scale = preScale - ((cs - ss) / 1000);
        } else {
            scale = preScale + ((ss - cs) / 1000);
        }
        // The clamp keeps the scale within 0..1, so starting from 1.0 the view can shrink and grow
        // back but never exceed its original size.
        if (scale <= 0) {
            scale = 0.0f;
        } else if (scale >= 1) {
            scale = 1.0f;
        }
        //设置缩放
        view.setScaleX(scale);
        view.setScaleY(scale);
        //主动传递事件
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        scale = preScale;
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // Saves the final scale so the next gesture starts from it instead of jumping back.
        preScale = scale;
    }
}
