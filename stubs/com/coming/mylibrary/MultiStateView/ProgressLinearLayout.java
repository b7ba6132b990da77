package com.coming.mylibrary.MultiStateView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Stand-in for the MultiStateView module of the private com.coming.mylibrary UI library (not served
 * by any registry here): a LinearLayout whose children are the content, able to switch to an empty
 * state (image, title, description) and back.
 */
public class ProgressLinearLayout extends LinearLayout {
    private final StateSwitcher switcher = new StateSwitcher(this);

    public ProgressLinearLayout(Context context) {
        super(context);
    }

    public ProgressLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the content children again, each with the visibility it had before. */
    public void showContent() {
        switcher.showContent();
    }

    /** Hides the content children, except those whose ids are in skipIds, and shows the empty state. */
    public void showEmpty(Drawable emptyImageDrawable, String emptyTextTitle, String emptyTextContent, List<Integer> skipIds) {
        switcher.showEmpty(emptyImageDrawable, emptyTextTitle, emptyTextContent, skipIds);
    }
}
