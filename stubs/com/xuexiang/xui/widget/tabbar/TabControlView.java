package com.xuexiang.xui.widget.tabbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the XUI library (not served by any registry here): a row of segment buttons, one
 * selected at a time (the first after setItems). Tapping another segment selects it and reports
 * its title and value to the OnTabSelectionChangedListener.
 */
public class TabControlView extends LinearLayout {

    private static final int COLOR_SELECTED = 0xFF299EE3;

    private String[] mItems = new String[0];
    private String[] mValues = new String[0];
    private int mSelection = -1;
    private OnTabSelectionChangedListener mListener;

    public TabControlView(Context context) {
        this(context, null);
    }

    public TabControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /**
     * Titles and their values, pairwise; the two arrays must have the same length.
     */
    public TabControlView setItems(String[] items, String[] values) {
        if (items == null || values == null || items.length != values.length) {
            throw new IllegalArgumentException("Item labels and value arrays must be the same size");
        }
        mItems = items.clone();
        mValues = values.clone();
        removeAllViews();
        for (int i = 0; i < mItems.length; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(mItems[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int pad = dp(6);
            tab.setPadding(dp(12), pad, dp(12), pad);
            tab.setOnClickListener(v -> select(index, true));
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        mSelection = -1;
        if (mItems.length > 0) {
            select(0, false);
        }
        return this;
    }

    public TabControlView setOnTabSelectionChangedListener(OnTabSelectionChangedListener listener) {
        mListener = listener;
        return this;
    }

    public int getSelection() {
        return mSelection;
    }

    private void select(int index, boolean notify) {
        if (index == mSelection) {
            return;
        }
        mSelection = index;
        int radius = dp(4);
        int stroke = Math.max(1, dp(1));
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == index;
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(selected ? COLOR_SELECTED : Color.WHITE);
            bg.setStroke(stroke, COLOR_SELECTED);
            float left = i == 0 ? radius : 0;
            float right = i == getChildCount() - 1 ? radius : 0;
            bg.setCornerRadii(new float[]{left, left, right, right, right, right, left, left});
            tab.setBackground(bg);
            tab.setTextColor(selected ? Color.WHITE : COLOR_SELECTED);
            tab.setSelected(selected);
        }
        if (notify && mListener != null) {
            mListener.newSelection(mItems[index], mValues[index]);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Reports the title and value of the newly selected segment.
     */
    public interface OnTabSelectionChangedListener {
        void newSelection(String title, String value);
    }
}
