package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for the XUI library (not served by any registry here): gets the date a time picker
 * confirmed, and the view the picker was shown for (null when it was shown without one).
 */
public interface OnTimeSelectListener {
    void onTimeSelected(Date date, View v);
}
