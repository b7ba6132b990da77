/*
 * Shows three tabs in a ViewPager linked to a SlidingTabLayout: the user's own posts and the posts
 * they joined, each a MySendOrJoinFragment with its action string, plus a SwapFragment built with
 * "" and "5". Fragments and titles sit in two lists filled in pairs, and the inner pager adapter
 * reads both at the same position. The top-left button closes the screen, and onPause and onResume
 * report session time to MobclickAgent.
 */
package com.teldera.FengRuiNong.ui.me.myswap;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.teldera.FengRuiNong.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

@SuppressLint("NewApi")
public class MySwapActivity extends FragmentActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    private ArrayList<String> tabTitles = new ArrayList<>();
    private ArrayList<Fragment> fragments;
    private MyPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swap);
        ButterKnife.bind(this);
        tvTitle.setText("交流");
        initData();
    }

    public void initData() {
        // Each fragment is added next to its title, so index i in fragments and tabTitles refers
        // to the same page; getPageTitle depends on this pairing.
        fragments = new ArrayList<>();
        fragments.add(MySendOrJoinFragment.newInstance("myRelease"));
        tabTitles.add("我发布的");
        fragments.add(MySendOrJoinFragment.newInstance("myJoin"));
        tabTitles.add("我参与的");
        fragments.add(SwapFragment.newInstance("","5"));
        tabTitles.add("求助我的");
        // The tab strip builds its tabs from the pager's adapter, so setViewPager has to come
        // after setAdapter.
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(adapter);
        tab.setViewPager(vp);
        vp.setCurrentItem(0);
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

    /**
     * Hands out the instances already held in fragments instead of creating new ones; the page
     * count follows fragments.size(), three here.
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

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this); //统计时长
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this); //统计时长
    }
}
