package com.coming.mylibrary.XPop.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.coming.mylibrary.XPop.core.BasePopupView;

/**
 * Stand-in for the XPop module of the private com.coming.mylibrary UI library (not served by any
 * registry here): a popup that drops down from the view given to XPopup.Builder.atView, spanning
 * the width, and dims only the part of the screen below that view.
 */
public abstract class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    public PartShadowPopupView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void placeContent(final LayoutParams params) {
        params.gravity = Gravity.TOP;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        applyDefaultBackground(new float[8]);
        final View anchor = popupInfo.atView;
        if (anchor == null) {
            return;
        }
        // The anchor's place on screen is known once this view is laid out in its window.
        post(() -> {
            int[] anchorLocation = new int[2];
            int[] ownLocation = new int[2];
            anchor.getLocationOnScreen(anchorLocation);
            getLocationOnScreen(ownLocation);
            int top = Math.max(0, anchorLocation[1] + anchor.getHeight() - ownLocation[1]);
            View content = getChildAt(0);
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            lp.topMargin = top;
            content.setLayoutParams(lp);
            setShadowTop(top);
        });
    }
}
