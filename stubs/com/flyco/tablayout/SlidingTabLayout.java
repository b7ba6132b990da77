package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Stand-in for FlycoTabLayout's SlidingTabLayout (com.flyco.tablayout; the served 3.0.0 is built on
 * androidx, while the older screens hand it an android.support ViewPager): a scrollable row of text
 * tabs bound to a ViewPager, the same tab row as the com.coming.mylibrary stand-in, which binds an
 * androidx pager. The tabs are the pager adapter's page titles; a tap on a tab turns the pager, and
 * turning the pager moves the selection and the line under the selected tab.
 */
public class SlidingTabLayout extends com.coming.mylibrary.TabLayout.SlidingTabLayout {
    private ViewPager viewPager;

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
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
        PagerAdapter adapter = vp.getAdapter();
        CharSequence[] titles = new CharSequence[adapter == null ? 0 : adapter.getCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = adapter.getPageTitle(i);
        }
        setTabs(titles, vp.getCurrentItem());
    }

    @Override
    protected void onTabClick(int position) {
        if (viewPager == null) {
            super.onTabClick(position);
        } else if (viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
    }
}
