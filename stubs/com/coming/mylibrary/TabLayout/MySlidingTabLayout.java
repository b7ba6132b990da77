package com.coming.mylibrary.TabLayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the TabLayout module of the private com.coming.mylibrary UI library (not served by
 * any registry here): the library's second sliding tab bar; it behaves as SlidingTabLayout.
 */
public class MySlidingTabLayout extends SlidingTabLayout {
    public MySlidingTabLayout(Context context) {
        super(context);
    }

    public MySlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
