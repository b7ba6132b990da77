package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * Stand-in for the MPAndroidChart library (not served by any registry here): the area of a chart that holds the plotted data, handed to value formatters.
 */
public class ViewPortHandler {

    private final RectF mContentRect = new RectF();

    public RectF getContentRect() {
        return mContentRect;
    }

    public void setContentRect(float left, float top, float right, float bottom) {
        mContentRect.set(left, top, right, bottom);
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    public float contentHeight() {
        return mContentRect.height();
    }
}
