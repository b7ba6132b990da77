/*
 * Hosts the my-collections screen: a back button, a sliding tab strip and a ViewPager that pages
 * among three list fragments, for collected videos, articles and jobs. onCreate inflates the
 * layout, binds the views, then builds the fragment list and the matching title list, which the
 * inner adapter reads by position. Last, it ties the tab strip to the pager.
 */
package com.teldera.FengRuiNong.ui.me.mycollect;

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

public class MyCollectActivity extends FragmentActivity {


    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    private MyPagerAdapter mAdapter;

    /**
     * Kept in step with fragments (index 0 video, 1 article, 2 job), because getPageTitle reads
     * this list at the same position that getItem reads from fragments.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();
    private ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        // Binding must follow setContentView, since it looks the views up in the inflated layout,
        // and initView then relies on vp and tab being non-null.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        fragments = new ArrayList<>();
        //视频
        MyCollectVideoFragment videoFragment = MyCollectVideoFragment.newInstance();
        fragments.add(videoFragment);
        tabTitles.add("视频");
        //文章
        MyCollectArticleFragment articleFragment = MyCollectArticleFragment.newInstance();
        fragments.add(articleFragment);
        tabTitles.add("文章");
        //用工
        MyCollectJobFragment jobFragment = MyCollectJobFragment.newInstance();
        fragments.add(jobFragment);
        tabTitles.add("用工");

        // Both lists are filled by this point, so getCount returns 3 from the pager's first layout
        // pass.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        // The tab strip reads its tab count and titles from the pager's adapter, so this call has
        // to come after setAdapter.
        tab.setViewPager(vp);
    }


    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
       finish();
    }

    /**
     * Hands out the fragment instances already built in initView rather than creating new ones in
     * getItem.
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
