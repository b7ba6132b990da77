package com.coming.mylibrary.XPop.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Stand-in for the XPop module of the private com.coming.mylibrary UI library (not served by any
 * registry here): a popup whose content spans the bottom of the screen, no taller than
 * getMaxHeight() when that is set.
 */
public abstract class BottomPopupView extends BasePopupView {
    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    public BottomPopupView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void placeContent(LayoutParams params) {
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        float r = dp(10);
        applyDefaultBackground(new float[]{r, r, r, r, 0, 0, 0, 0});
    }
}
