package com.vlonjatg.progressactivity;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for ProgressActivity (com.vlonjatg.progressactivity, not served by any registry here):
 * a LinearLayout whose children are the content, able to switch to an empty state (image, title,
 * description) and back (showEmpty, showContent). The switching is the app library's stand-in of
 * the same layout, which copies this API.
 */
public class ProgressLinearLayout extends com.coming.mylibrary.MultiStateView.ProgressLinearLayout {
    public ProgressLinearLayout(Context context) {
        super(context);
    }

    public ProgressLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
