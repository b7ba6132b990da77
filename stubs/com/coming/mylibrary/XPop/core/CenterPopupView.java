package com.coming.mylibrary.XPop.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Stand-in for the XPop module of the private com.coming.mylibrary UI library (not served by any
 * registry here): a popup whose content sits in the middle of the screen, at most 85% of its width.
 */
public abstract class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    public CenterPopupView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void placeContent(LayoutParams params) {
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        setContentMaxWidth((int) (getResources().getDisplayMetrics().widthPixels * 0.85f));
        float r = dp(10);
        applyDefaultBackground(new float[]{r, r, r, r, r, r, r, r});
    }
}
