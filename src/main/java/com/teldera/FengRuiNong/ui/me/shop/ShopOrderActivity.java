/*
 * Order management screen with a back button, a fixed title and three swipeable tabs, each a
 * ShopOrderFragment created with "10", "1" or "2". onCreate binds the views, initView sets the
 * title, and initData fills the tab titles and fragments in matching order before the pager
 * adapter reads them. The back button closes the activity.
 */
package com.teldera.FengRuiNong.ui.me.shop;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.teldera.FengRuiNong.R;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

public class ShopOrderActivity extends FragmentActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Parallel to fragments: index i of each list is the title and page of the same tab.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();
    private ArrayList<Fragment> fragments;
    private MyPagerAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText("订单管理");
    }

    public void initData() {
        tabTitles.add("线下订单");
        tabTitles.add("已付款");
        tabTitles.add("已发货");

        fragments = new ArrayList<>();
        fragments.add(ShopOrderFragment.newInstance("10"));
        fragments.add(ShopOrderFragment.newInstance("1"));
        fragments.add(ShopOrderFragment.newInstance("2"));
        // The adapter is set only after both lists are filled, because getCount and getPageTitle
        // read them directly.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        // Linked after the pager has its adapter, so the tabs take their labels from getPageTitle.
        tab.setViewPager(vp);
        vp.setCurrentItem(0);
        // All three callbacks are empty, so page changes trigger nothing here.
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * Returns the prebuilt fragment instances by position; the count always equals the size of
     * fragments.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
