package com.vlonjatg.progressactivity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.util.List;

/**
 * Stand-in for ProgressActivity (com.vlonjatg.progressactivity, not served by any registry here):
 * a LinearLayout whose children are the content, able to switch to an empty state (image, title,
 * description) and back. The switching is the app library's stand-in of the same layout, which
 * copies this API.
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

    @Override
    public void showContent() {
        super.showContent();
    }

    @Override
    public void showEmpty(Drawable emptyImageDrawable, String emptyTextTitle, String emptyTextContent, List<Integer> skipIds) {
        super.showEmpty(emptyImageDrawable, emptyTextTitle, emptyTextContent, skipIds);
    }
}
