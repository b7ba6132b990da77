/*
 * Shows two tabbed pages, CunQingDesFragment and CunQingPubFragment, each created with the same
 * "id" string taken from the launching intent. onCreate binds the views, reads the id, sets the
 * title in initView, and then builds the pages in initData. initData keeps the fragments and their
 * tab titles in two parallel lists, which MyPagerAdapter serves to the ViewPager. The
 * SlidingTabLayout mirrors that pager. The top-left button only finishes the activity.
 */
package com.teldera.FengRuiNong.ui.ecun.work.proprietary;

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

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

@SuppressLint({"HandlerLeak", "NewApi"})
public class CunQingInfoActivity extends FragmentActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    // Read once in onCreate and passed unchanged to both fragments; it is null if the intent has
    // no "id" extra.
    private String id;

    // Index i of fragments is shown under index i of tabTitles, so both lists must grow together;
    // getCount uses only fragments.size().
    private ArrayList<Fragment> fragments;
    private ArrayList<String> tabTitles = new ArrayList<>();
    private MyPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cunqing_info);
        // Binding has to happen before initView and initData, because both use the bound fields
        // and would throw NullPointerException otherwise.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        initView();
        initData();

    }

    public void initView() {
        tvTitle.setText("村详情");

    }

    public void initData() {
        fragments = new ArrayList<>();
        CunQingDesFragment cunQingDesFragment = CunQingDesFragment.newInstance(id);
        CunQingPubFragment cunQingPubFragment = CunQingPubFragment.newInstance(id);

        fragments.add(cunQingDesFragment);
        fragments.add(cunQingPubFragment);
        tabTitles.add("简介");
        tabTitles.add("公示");

        // The adapter is attached before tab.setViewPager, because the tab layout builds its tabs
        // from the pager's adapter count and page titles.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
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


    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }


    // Serves the instances already built in initData instead of creating new ones, so each tab
    // keeps the id it was given.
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
            // Returns the same stored instance on every call; FragmentPagerAdapter calls this only
            // when it has no fragment attached for that position.
            return fragments.get(position);
        }
    }

}
