package com.release.floatingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the floating-view library com.release.floatingview (origin unknown, not served by
 * any registry here): the floating button's root view, the type that the older listener
 * (listener.FloatClickListener) is given. FloatingView is the button itself.
 */
public class FloatRootView extends View {

    public FloatRootView(Context context) {
        super(context);
    }

    public FloatRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
