package com.coming.mylibrary.MultiStateView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.List;

/**
 * Stand-in for the MultiStateView module of the private com.coming.mylibrary UI library (not served
 * by any registry here): a RelativeLayout whose children are the content, able to switch to an empty
 * state (image, title, description) and back.
 */
public class ProgressRelativeLayout extends RelativeLayout {
    private final StateSwitcher switcher = new StateSwitcher(this);

    public ProgressRelativeLayout(Context context) {
        super(context);
    }

    public ProgressRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
