/*
 * Shows two swipeable tabs of article lists, each a PolicyFragment built with its own category id,
 * with a SlidingTabLayout linked to a ViewPager. onCreate binds the views before initView builds
 * the pages, because initView uses the bound pager and tab layout. The page listener records the
 * selected position in index. The top-right button reads index to open ArticleSelectActivity with
 * the visible tab's category id, and the top-left button closes the screen. Resume and pause are
 * reported to MobclickAgent.
 */
package com.teldera.FengRuiNong.ui.main.polocy;

import android.annotation.SuppressLint;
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
import com.teldera.FengRuiNong.ui.school.article.ArticleSelectActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

@SuppressLint("NewApi")
public class PolicyActivity extends FragmentActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * fragments and tabTitles are parallel lists: entry i of each gives page i's fragment and its
     * tab label, and the adapter reads both by position.
     */
    private ArrayList<Fragment> fragments;
    private MyPagerAdapter mAdapter;
    /**
     * Position of the selected page: 0 until the user switches tabs, and only onPageSelected
     * changes it.
     */
    private int index = 0;
    private ArrayList<String> tabTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_police);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        fragments = new ArrayList<>();
        fragments.add(PolicyFragment.newInstance("9"));
        tabTitles.add("惠民政策");
        fragments.add(PolicyFragment.newInstance("17"));
        tabTitles.add("法律法规");
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        // The tab layout is attached after the adapter is set, so it can read the page titles from
        // the adapter.
        tab.setViewPager(vp);
        vp.setCurrentItem(0);
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                index = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                Intent intent = new Intent(PolicyActivity.this, ArticleSelectActivity.class);
                // Maps index back to the ids used in initView: index 0 gives "9" and any other
                // index gives "17", so both places must change together if tabs are reordered or
                // added.
                intent.putExtra("cateId", index == 0 ? "9" : "17");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * getCount comes from fragments, so tabTitles must hold at least as many entries or
     * getPageTitle would go out of range.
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
