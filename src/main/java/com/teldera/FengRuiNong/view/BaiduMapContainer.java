package com.teldera.FengRuiNong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * Wraps a map that sits inside a MyScrollview. While a finger is down on the map the scroll view
 * is told not to intercept, so dragging pans the map instead of scrolling the page; lifting the
 * finger gives scrolling back to the page.
 */
public class BaiduMapContainer extends LinearLayout {
    private MyScrollview scrollView;

    public BaiduMapContainer(Context context) {
        super(context);
    }

    public BaiduMapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMapContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollView(MyScrollview scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollView != null) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                scrollView.requestDisallowInterceptTouchEvent(false);
            } else {
                scrollView.requestDisallowInterceptTouchEvent(true);
            }
        }
        return false;
    }
}
