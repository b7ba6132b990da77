package com.coming.mylibrary.TabLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the TabLayout module of the private com.coming.mylibrary UI library (not served by
 * any registry here): a scrollable row of text tabs bound to a ViewPager. A tap on a tab turns the
 * pager; turning the pager moves the selection and the line under the selected tab.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private String[] titles;
    private int currentTab;
    private float currentOffset;
    private int selectedColor = Color.parseColor("#333333");
    private int unselectedColor = Color.parseColor("#999999");

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            followPager(position, positionOffset);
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

    /** Binds to the pager and takes the titles from its adapter's page titles. */
    public void setViewPager(ViewPager vp) {
        bind(vp, null);
    }

    /** Binds to the pager with the given titles, one per page. */
    public void setViewPager(ViewPager vp, String[] titles) {
        bind(vp, titles.clone());
    }

    /** Replaces the tab titles; the tabs and selection stay. */
    public void updateTitle(String[] titles) {
        this.titles = titles.clone();
        for (int i = 0; i < tabsContainer.getChildCount() && i < titles.length; i++) {
            ((TextView) tabsContainer.getChildAt(i)).setText(titles[i]);
        }
    }

    private void bind(ViewPager vp, String[] titles) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = vp;
        this.titles = titles;
        vp.removeOnPageChangeListener(pageListener);
        vp.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        PagerAdapter adapter = viewPager.getAdapter();
        int count = titles != null ? titles.length : adapter == null ? 0 : adapter.getCount();
        CharSequence[] tabTitles = new CharSequence[count];
        for (int i = 0; i < count; i++) {
            tabTitles[i] = titles != null ? titles[i] : adapter.getPageTitle(i);
        }
        setTabs(tabTitles, viewPager.getCurrentItem());
    }

    /** Builds one tab per title and selects the tab at current. */
    protected void setTabs(CharSequence[] tabTitles, int current) {
        tabsContainer.removeAllViews();
        for (int i = 0; i < tabTitles.length; i++) {
            tabsContainer.addView(createTab(i, tabTitles[i]));
        }
        currentOffset = 0;
        updateTabSelection(current);
    }

    /** A tap on the tab at position: turns the bound pager there. */
    protected void onTabClick(int position) {
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
    }

    /** Moves the line under the tabs with the pager's scroll. */
    protected void followPager(int position, float positionOffset) {
        currentTab = position;
        currentOffset = positionOffset;
        scrollToCurrentTab();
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
        tab.setOnClickListener(v -> onTabClick(position));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        tab.setLayoutParams(params);
        return tab;
    }

    /** Marks the tab at position as selected (text colour and weight, the line under it). */
    public void updateTabSelection(int position) {
        currentTab = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setTextColor(selected ? selectedColor : unselectedColor);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        invalidate();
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
}
