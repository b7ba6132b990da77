package com.release.floatingview.listener;

import android.view.View;

import com.release.floatingview.FloatRootView;
import com.release.floatingview.FloatingView;

/**
 * Stand-in for the floating-view library com.release.floatingview (origin unknown, not served by
 * any registry here): the older click listener of the floating button, which is given the button
 * as a FloatRootView. It can be passed to FloatingView.setFloatClickListener.
 */
public interface FloatClickListener extends FloatingView.OnFloatClickListener {
    void onClick(FloatRootView floatRootView);

    @Override
    default void onClick(View view) {
        onClick((FloatRootView) view);
    }
}
