package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for FlycoTabLayout's SlidingTabLayout (com.flyco.tablayout; the served 3.0.0 is built on
 * androidx, while the older screens hand it an android.support ViewPager): a scrollable row of text
 * tabs bound to a ViewPager. The tabs are the pager adapter's page titles; a tap on a tab turns the
 * pager, and turning the pager moves the selection and the line under the selected tab.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentTab;
    private float currentOffset;
    private int selectedColor = Color.parseColor("#333333");
    private int unselectedColor = Color.parseColor("#999999");

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentTab = position;
            currentOffset = positionOffset;
            scrollToCurrentTab();
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            updateTabSelection(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        indicatorPaint.setColor(a.getColor(0, selectedColor));
        a.recycle();
    }

    /**
     * Binds to the pager and builds one tab per page from its adapter's page titles; the adapter
     * must be set first. Binding again rebuilds the tabs.
     */
    public void setViewPager(ViewPager vp) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = vp;
        // Added to the pager's list, so the screens' own setOnPageChangeListener does not replace it.
        vp.removeOnPageChangeListener(pageListener);
        vp.addOnPageChangeListener(pageListener);
        tabsContainer.removeAllViews();
        PagerAdapter adapter = vp.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            tabsContainer.addView(createTab(i, adapter.getPageTitle(i)));
        }
        currentOffset = 0;
        updateTabSelection(vp.getCurrentItem());
    }

    /** Marks the tab at position as selected (text colour and weight, the line under it). */
    public void updateTabSelection(int position) {
        currentTab = position;
        currentOffset = 0;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setTextColor(selected ? selectedColor : unselectedColor);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        invalidate();
    }

    private TextView createTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int pad = dp(16);
        tab.setPadding(pad, 0, pad, 0);
        tab.setOnClickListener(v -> {
            if (viewPager != null && viewPager.getCurrentItem() != position) {
                viewPager.setCurrentItem(position);
            }
        });
        tab.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        return tab;
    }

    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        int target = tab.getLeft() + (int) (currentOffset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
        scrollTo(Math.max(0, target), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null || isInEditMode()) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentTab + 1);
        if (next != null && currentOffset > 0) {
            left += currentOffset * (next.getLeft() - left);
            right += currentOffset * (next.getRight() - right);
        }
        float center = (left + right) / 2;
        float half = dp(10);
        float height = dp(2);
        float bottom = getHeight() - dp(2);
        canvas.drawRoundRect(center - half, bottom - height, center + half, bottom, height / 2, height / 2, indicatorPaint);
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    // The same for an androidx ViewPager (the served 3.0.0's type), for the older screens whose
    // pages are androidx fragments.
    private androidx.viewpager.widget.ViewPager androidxPager;
    private final androidx.viewpager.widget.ViewPager.OnPageChangeListener androidxPageListener =
            new androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    updateTabSelection(position);
                }
            };

    /**
     * Binds to an androidx pager and builds one tab per page from its adapter's page titles; the
     * adapter must be set first. Binding again rebuilds the tabs.
     */
    public void setViewPager(final androidx.viewpager.widget.ViewPager vp) {
        if (androidxPager != null) {
            androidxPager.removeOnPageChangeListener(androidxPageListener);
        }
        androidxPager = vp;
        vp.removeOnPageChangeListener(androidxPageListener);
        vp.addOnPageChangeListener(androidxPageListener);
        tabsContainer.removeAllViews();
        androidx.viewpager.widget.PagerAdapter adapter = vp.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = createTab(i, adapter.getPageTitle(i));
            tab.setOnClickListener(v -> {
                if (vp.getCurrentItem() != position) {
                    vp.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab);
        }
        currentOffset = 0;
        updateTabSelection(vp.getCurrentItem());
    }
}
