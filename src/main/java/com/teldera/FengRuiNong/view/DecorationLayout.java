/*
 * Builds its two TextViews in code: the indicator is centred at the top and the close sign sits at
 * the top left. attachImageWatcher must come first, since both the close tap and the page count go
 * through the stored helper.
 */
package com.teldera.FengRuiNong.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.ielse.imagewatcher.ImageWatcherHelper;

/**
 * The layer over the full-screen image viewer: "current / total" at the top and a close sign at the
 * top left. It follows the viewer's pages as their page change listener; attachImageWatcher gives it
 * the viewer it counts and closes.
 */
public class DecorationLayout extends FrameLayout implements ViewPager.OnPageChangeListener {
    private final TextView tvIndicator;
    private final TextView btnClose;
    private ImageWatcherHelper iwHelper;

    public DecorationLayout(Context context) {
        this(context, null);
    }

    public DecorationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The same 12dp padding on both views also widens the close sign's touch area.
        int pad = dp(12);
        tvIndicator = new TextView(context);
        tvIndicator.setTextColor(Color.WHITE);
        tvIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvIndicator.setPadding(pad, pad, pad, pad);
        addView(tvIndicator, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        btnClose = new TextView(context);
        btnClose.setText("×");
        btnClose.setTextColor(Color.WHITE);
        btnClose.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        btnClose.setPadding(pad, pad, pad, pad);
        btnClose.setOnClickListener(v -> {
            // Closing takes the same path as the back key; before attachImageWatcher a tap does
            // nothing.
            if (iwHelper != null) {
                iwHelper.handleBackPressed();
            }
        });
        addView(btnClose, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START));
    }

    /** The viewer this layer belongs to. */
    public void attachImageWatcher(ImageWatcherHelper iwHelper) {
        this.iwHelper = iwHelper;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The total is the size of the viewer's URL list, or 0 when no helper is attached.
        int total = iwHelper == null ? 0 : iwHelper.getImageWatcher().getUrlList().size();
        // Positions start at 0, so the third of five pages reads "3 / 5"; a single picture or an
        // unknown total shows no text.
        tvIndicator.setText(total > 1 ? (position + 1) + " / " + total : "");
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private int dp(float dp) {
        // Converts dp to whole pixels by truncation: 12dp at a density of 2.75 gives 33 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
