/*
 * Screen with two tabs backed by a ViewPager: the first shows MyFlowExpFragment and the second
 * MyFlowLiverFragment. initView fills the fragment list and the title list in matching order, then
 * attaches the adapter and links the tab strip to the pager. The top-left button closes the
 * activity.
 */
package com.teldera.FengRuiNong.ui.me.myflow;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.teldera.FengRuiNong.R;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

public class MyFlowActivity extends FragmentActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    private MyPagerAdapter mAdapter;
    /**
     * Index i must hold the title of the fragment at index i in fragments, because the adapter
     * reads both by the same position.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();
    /**
     * Built in initView before the adapter exists, because getCount and getItem read it directly.
     */
    private ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_flow);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        fragments = new ArrayList<>();
        MyFlowExpFragment expFragment = MyFlowExpFragment.newInstance();
        fragments.add(expFragment);
        // Each fragment and its title are added as a pair, so the two lists stay the same length.
        // For example, position 1 maps to liverFragment and the second title.
        tabTitles.add("专家");
        MyFlowLiverFragment liverFragment = MyFlowLiverFragment.newInstance();
        fragments.add(liverFragment);
        tabTitles.add("主播");
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        // Called after the pager has its adapter, since the tab strip builds its tabs from the
        // adapter's count and page titles.
        tab.setViewPager(vp);
        vp.setCurrentItem(0);
        // All three callbacks are empty, so page changes cause no extra work here.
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
     * Serves fragments from the activity's lists by position. Each page's instance is the one
     * created in initView, and the count is always the list size, currently 2.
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
