package com.gcssloop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Stand-in for the rclayout library (com.gcssloop.widget, not served by any registry here): a
 * RelativeLayout that holds its children; the rounded-corner clipping is not done.
 */
public class RCRelativeLayout extends RelativeLayout {
    public RCRelativeLayout(Context context) {
        super(context);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
