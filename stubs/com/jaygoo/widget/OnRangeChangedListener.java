package com.jaygoo.widget;

/**
 * Stand-in for the RangeSeekBar library (com.jaygoo.widget, not served by any registry here): the
 * listener of a RangeSeekBar.
 */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
