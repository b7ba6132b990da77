/*
 * Hosts two tabs for one petition type read from the launching intent: a public list and the
 * user's own list, each fragment created with that type. initView fills fragments and tabTitles in
 * the same order, so tab i pairs title i with fragment i, and PagerAdapter reads both lists by
 * position. The top-right button opens the editor for the same type, and the top-left one closes
 * the screen.
 */
package com.teldera.FengRuiNong.ui.ecun.work.publicwork;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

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
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    private PagerAdapter mAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> tabTitles = new ArrayList<String>();
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_petition);
        ButterKnife.bind(this);
        // initView calls equals on type, so the launching intent is expected to carry a "type"
        // extra.
        type=getIntent().getStringExtra("type");
        initView();
    }

    public void initView() {
        btnTopRight.setText("发布");
        PublicPetitionFragment publicPetitionFragment = PublicPetitionFragment.newInstance(type);
        fragments.add(publicPetitionFragment);
        // Type "0" gets the 信访 titles and any other value gets the 诉求 titles; the same test picks
        // both tab titles.
        if(type.equals("0")){
            tabTitles.add("信访列表");
        }else {
            tabTitles.add("诉求列表");
        }
        MyPetitionFragment myPetitionFragment= MyPetitionFragment.newInstance(type);
        fragments.add(myPetitionFragment);
        if(type.equals("0")){
            tabTitles.add("我的信访");
        }else {
            tabTitles.add("我的诉求");
        }
        // The adapter is created only after both lists are filled, since getCount reads
        // fragments.size() and titles are looked up by the same positions.
        mAdapter = new PagerAdapter(getSupportFragmentManager());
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

    /**
     * Serves pages straight from the activity's lists; getItem returns the same prebuilt instance
     * for a given position every time.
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

    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                // The editor gets the same type as this screen, so a new petition goes to the list
                // type shown here.
                Intent intent=new Intent(this,EditPetitionActivity.class);
                intent.putExtra("type",type);
                startActivity(intent);
                break;
        }
    }
}
