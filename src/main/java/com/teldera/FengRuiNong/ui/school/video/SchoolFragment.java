/*
 * Builds a tabbed pager of video categories. One request fetches the category list, and for each
 * category a VideoFragment page and a tab title are created. onCreateView inflates and binds once
 * and then reuses rootView, so the request runs only on the first view creation. setData attaches
 * MyPagerAdapter, which reads fragments and tabTitles by position, and links the tab strip to the
 * pager. A failed request does nothing, leaving the pager without an adapter.
 */
package com.teldera.FengRuiNong.ui.school.video;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.VideoCateBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.view.Loading;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

public class SchoolFragment extends Fragment implements OnTabSelectListener {
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Filled in the same loop as fragments, one entry per category, so one index gives both a page
     * and its title.
     */
    ArrayList<String> tabTitles = new ArrayList<>();
    private View rootView;
    ArrayList<Fragment> fragments;
    ArrayList<VideoCateBean.DataBean> beans;
    private MyPagerAdapter mAdapter;
    Unbinder unbinder;

    Gson gson = new Gson();
    JsonParser parser = new JsonParser();
    private Loading loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the cached view skips binding and the category request, so the tabs built
        // earlier stay in place when the view is created again.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_school, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }

    public void initView() {
        loading = new Loading(getActivity());
    }

    public void initData() {
        OkHttpUtils.post(loading, Config.VIDEO, "para", HttpSend.getVideoCategory(), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                JsonObject json = (JsonObject) parser.parse(result);
                // Building the lists and calling setData are posted to the activity's UI thread,
                // because setData touches the pager and tab views.
                getActivity().runOnUiThread(() -> {
                    if (MyUtils.isSuccess(json)) {
                        VideoCateBean bean = gson.fromJson(json, VideoCateBean.class);
                        beans = new ArrayList<>();
                        fragments = new ArrayList<>();
                        // one tab and one video page per category
                        for (int i = 0; i < bean.getData().size(); i++) {
                            VideoCateBean.DataBean dataBean = bean.getData().get(i);
                            beans.add(dataBean);
                            VideoFragment fragment = VideoFragment.newInstance(dataBean);
                            fragments.add(fragment);
                            tabTitles.add(dataBean.getCategory_name());
                        }
                        // setData must wait until the loop ends, because the adapter's getCount
                        // reads fragments.size() and fragments is null before the first success.
                        setData();
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    public void setData() {
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        vp.setAdapter(mAdapter);
        tab.setOnTabSelectListener(this);
        // The pager gets its adapter before the tab strip is attached, so the strip can read the
        // page count and titles from it.
        tab.setViewPager(vp);
        vp.setCurrentItem(0);
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Pages come from fragments and titles from tabTitles at the same position; the child fragment
     * manager makes this fragment own the pages.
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
