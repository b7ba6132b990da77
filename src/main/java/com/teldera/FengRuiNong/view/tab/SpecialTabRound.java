package com.teldera.FengRuiNong.view.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Middle tab of the home screen: a larger icon with no room kept for a title when the title is
 * empty. Otherwise it behaves like SpecialTab.
 */
public class SpecialTabRound extends SpecialTab {

    public SpecialTabRound(Context context) {
        this(context, null);
    }

    public SpecialTabRound(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialTabRound(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int iconSize() {
        return dp(40);
    }

    @Override
    public void initialize(int drawableRes, int checkedDrawableRes, String title) {
        super.initialize(drawableRes, checkedDrawableRes, title);
        this.title.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
