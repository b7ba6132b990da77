/*
 * Hosts a two-tab petition screen: the public petition list and the user's own petitions, shown in
 * a ViewPager with a sliding tab bar. initView fills the fragments and tabTitles lists in the same
 * order, and the pager adapter reads both by position. The top-left button closes the screen and
 * the top-right button opens the petition editor.
 */
package com.teldera.FengRuiNong.ui.ecun;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.teldera.FengRuiNong.R;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

public class PetitionActivity extends FragmentActivity {


    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;

    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;


    /**
     * Parallel lists: the title at index i labels the fragment at index i, so entries must always
     * be added in pairs.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> tabTitles = new ArrayList<>();
    private PagerAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_petition);
        ButterKnife.bind(this);


        initView();
    }

    public void initView() {
        tvTitle.setText("信访");
        btnTopRight.setText("发布");


        // Page 0 is the public list; setCurrentItem(0) below opens on this tab.
        PublicPetitionFragment publicPetitionFragment = PublicPetitionFragment.newInstance();
        fragments.add(publicPetitionFragment);
        tabTitles.add("信访列表");


        MyPetitionFragment myPetitionFragment = MyPetitionFragment.newInstance();
        fragments.add(myPetitionFragment);
        tabTitles.add("我的信访");



        mAdapter = new PagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);

        // Called after vp has its adapter, since the tab bar builds its tabs from the pager's page
        // count and titles.
        tab.setViewPager(vp);

        vp.setCurrentItem(0);
        // Every callback is empty, so page changes trigger no extra work here.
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
     * One handler for both top buttons, dispatched on the clicked view's id.
     */
    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                Intent intent = new Intent(this, EditPetitionActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Serves the fragments and titles lists by position, so getCount, getItem and getPageTitle
     * stay in step as long as both lists have the same length.
     */
    private class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager fm) {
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
