package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any registry here):
 * the 1.x ball footer over the served 2.x BallPulseFooter.
 */
public class BallPulseFooter extends com.scwang.smart.refresh.footer.BallPulseFooter {
    public BallPulseFooter(Context context) {
        super(context);
    }

    public BallPulseFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BallPulseFooter setSpinnerStyle(SpinnerStyle style) {
        super.setSpinnerStyle(style.style);
        return this;
    }
}
