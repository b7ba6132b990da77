/*
 * Builds a village home screen: a banner carousel, a tab pager whose pages come from a server
 * response, a row of level filter buttons for the first page, a publish button gated on login and
 * certification, and an app version check. onCreateView binds the views, creates the refresh
 * receiver, posts the main request, registers the receiver and starts the update check, in that
 * order. A successful response is parsed, then applied on the UI thread: the banner is filled, the
 * shared fragments and tabTitles lists are rebuilt, and setData attaches a fresh adapter that
 * reads those lists. A "FENGRUINONGREFRESH_CIRCLE" broadcast removes the current child fragments
 * and runs the same load again.
 */
package com.teldera.FengRuiNong.ui.ecun;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.UpDataBean;
import com.teldera.FengRuiNong.bean.YiCunMainBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.config.StaticData;
import com.teldera.FengRuiNong.ui.ecun.circle.CircleListFragment;
import com.teldera.FengRuiNong.ui.ecun.circle.EditCircleActivity;
import com.teldera.FengRuiNong.ui.ecun.work.publicwork.MyAfairsFragment;
import com.teldera.FengRuiNong.ui.ecun.work.publicwork.WorkFragment;
import com.teldera.FengRuiNong.ui.other.ArticleWebActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.PermissionUtils;
import com.teldera.FengRuiNong.utils.RequestPermissionUtlis;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.UpdateAppHttpUtil;
import com.teldera.FengRuiNong.view.GlideImageLoader;
import com.teldera.FengRuiNong.view.Loading;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vector.update_app.UpdateAppManager;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class CircleFragment extends Fragment {
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Parallel lists: the fragment at index i is shown under the title at index i. Both are
     * cleared and refilled together on each successful load, and the adapter reads them live.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    ArrayList<String> tabTitles = new ArrayList<>();
    private PagerAdapter mAdapter;
    Unbinder unbinder;
    private View rootView;
    public Loading loading;
    public Gson gson = new Gson();
    public JsonParser parser = new JsonParser();
    /**
     * Obtained during construction, before the fragment is attached to an activity; it supplies
     * the user id for the main request and the login and certification state for the publish
     * button.
     */
    private MyPreference pref = MyPreference.getInstance(getActivity());
    /**
     * Holds the latest successful main response. The banner click handler reads it at click time,
     * so a later load changes which link a given banner position opens.
     */
    YiCunMainBean bean;
    private MyBroadcastReceiver receiver;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.ll_select_circle)
    LinearLayout llSelectCircle;
    @BindView(R.id.btn_cun)
    FancyButton btnCun;
    @BindView(R.id.btn_xiang)
    FancyButton btnXiang;
    @BindView(R.id.btn_qu)
    FancyButton btnQu;
    @BindView(R.id.btn_city)
    FancyButton btnCity;
    @BindView(R.id.btn_sheng)
    FancyButton btnSheng;
    @BindView(R.id.btn_all)
    FancyButton btnAll;
    @BindView(R.id.gone_view)
    View goneView;

    /**
     * The first tab's list. It stays null until the first successful load, so the filter buttons
     * do nothing before then.
     */
    CircleListFragment circleFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run before addFilter because it creates the receiver that addFilter
        // registers.
        rootView = inflater.inflate(R.layout.fragment_circle, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initData();
        addFilter();
        update();
        return rootView;
    }

    public void initView() {
        loading = new Loading(getActivity());
        // onCreateView can run again on the same fragment instance when its view is recreated; the
        // old receiver is unregistered here so the activity never holds two, since onDestroy only
        // unregisters the current one.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
        receiver = new MyBroadcastReceiver();
    }

    // 获取数据
    public void initData() {
        // Sends the user id under the "para" key. The callback parses the JSON where it is
        // delivered, then moves all view and list changes onto the activity's UI thread.
        OkHttpUtils.post(loading, Config.APIYICUN, "para", HttpSend.getYiCunMain(pref.getUserId()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String string) {
                final JsonObject object = (JsonObject) parser.parse(string);
                final FragmentActivity activity = getActivity();
                // A response that arrives after the fragment is detached is dropped, because there
                // is no activity to post the UI work to.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    // A response that fails MyUtils.isSuccess leaves the lists, banner and pager
                    // as they were.
                    if (MyUtils.isSuccess(object)) {
                        bean = gson.fromJson(object, YiCunMainBean.class);
                        handBanner();
                        // Clearing first keeps repeated loads, such as after a refresh broadcast,
                        // from appending a second set of tabs.
                        fragments.clear();
                        tabTitles.clear();

                        // "0" is the same argument the btn_all filter passes to refreshData.
                        circleFragment = CircleListFragment.newInstance("0");
                        fragments.add(circleFragment);
                        tabTitles.add("村动态");

                        WorkFragment fragment = WorkFragment.newInstance(bean.getData().getModule_list());
                        fragments.add(fragment);
                        tabTitles.add("服务台");

                        CountryDesFragment desfrag = CountryDesFragment.newInstance(bean.getData().getShorted_link());
                        fragments.add(desfrag);
                        tabTitles.add("我的村");

                        // The fourth tab is added only when the job module list is non-null and
                        // non-empty, so the pager has either three or four pages.
                        if (bean.getData().getJob_module() != null && bean.getData().getJob_module().size() > 0) {
                            MyAfairsFragment myfrag = MyAfairsFragment.newInstance(bean.getData().getJob_module());
                            fragments.add(myfrag);
                            tabTitles.add("我的事务");
                        }


                        // Called only after both lists are complete, because the new adapter takes
                        // its count and titles from them.
                        setData();
                    }
                });
            }

            // Failures are ignored; whatever tabs were already shown remain.
            @Override
            public void fild() {

            }
        });
    }

    public void update() {
        // The check URL is Config.UPDATA followed by the current version name. When the reply says
        // "Yes", storage permission is requested with the two messages; a grant starts the update
        // library, a refusal broadcasts "FENGRUINONGFINISH_HOME".
        OkHttpUtils.get(Config.UPDATA + MyUtils.getVersionName(getActivity()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String string) {
                JsonObject object = (JsonObject) parser.parse(string);
                UpDataBean bean = gson.fromJson(object, UpDataBean.class);
                // The comparison is exact and case-sensitive; any other value, including "yes",
                // leaves the app as it is.
                if (bean.getUpdate().equals("Yes")) {
                    RequestPermissionUtlis.requestFile(pref, CircleFragment.this, "发现新版本，更新此版本需要访问您的存储权限", "由于您不同意访问您的存储权限暂时无法更新，您可以点击下方按钮去设置中心进行手动打开存储权限", new RequestPermissionUtlis.PermissionCallBack() {
                        @Override
                        public void onOk() {
                            // The library is given the same URL as the check above, and it fetches
                            // it again through UpdateAppHttpUtil.
                            new UpdateAppManager
                                    .Builder()
                                    //当前Activity
                                    .setActivity(getActivity())
                                    .setThemeColor(getActivity().getResources().getColor(R.color.project_color))
                                    .setTopPic(R.mipmap.update_bg)
                                    //更新地址
                                    .setUpdateUrl(Config.UPDATA + MyUtils.getVersionName(getActivity()))
                                    .handleException(e -> e.printStackTrace())
                                    //实现httpManager接口的对象
                                    .setHttpManager(new UpdateAppHttpUtil())
                                    .build()
                                    .update();

                        }

                        @Override
                        public void onError() {
                            // Sends the same action as the denied branch in
                            // onRequestPermissionsResult.
                            Intent intent = new Intent("FENGRUINONGFINISH_HOME");
                            getActivity().sendBroadcast(intent);
                        }
                    });
                }
            }

            @Override
            public void fild() {

            }
        });
    }

    // 加载页面
    public void setData() {
        // A new adapter on the child fragment manager is created for each load. setAdapter comes
        // before tab.setViewPager so the tab layout reads the current titles and count.
        mAdapter = new PagerAdapter(getChildFragmentManager());
        vp.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        tab.setViewPager(vp);
        // The pager is reset to the first page, and the publish button and filter row are shown to
        // match, since the page listener is not called for this initial position.
        vp.setCurrentItem(0);
        tab.updateTabSelection(0);
        btnTopRight.setVisibility(View.VISIBLE);
        llSelectCircle.setVisibility(View.VISIBLE);
        // setOnPageChangeListener replaces any previous listener, so calling setData again does
        // not stack listeners.
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only page 0, the circle list, shows the publish button and the filter row; for
                // example, selecting page 2 hides both.
                btnTopRight.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                llSelectCircle.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // 轮播图
    public void handBanner() {
        // With an empty list the banner is not touched, so images from an earlier load stay on
        // screen.
        if (bean.getData().getBanner_list().size() > 0) {
            List<String> images = new ArrayList<>();
            for (int i = 0; i < bean.getData().getBanner_list().size(); i++) {
                images.add(bean.getData().getBanner_list().get(i).getUrl());
            }
            // Slides advance every 4000 ms.
            banner.setDelayTime(4000);
            banner.setImages(images).setImageLoader(new GlideImageLoader()).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // An empty href makes the click do nothing; otherwise the link opens in
                    // ArticleWebActivity with a fixed title and type "0".
                    if (!bean.getData().getBanner_list().get(position).getHref().equals("")) {
                        Intent intent = new Intent(getActivity(), ArticleWebActivity.class);
                        intent.putExtra("url", bean.getData().getBanner_list().get(position).getHref());
                        intent.putExtra("title", "详情");
                        intent.putExtra("type", "0");
                        startActivity(intent);
                    }
                }
            }).start();
        }
    }

    @OnClick(R.id.btn_top_right)
    public void onViewClicked() {
        // 点击进入发布页面
        if (pref.getIsLog()) {
            if (pref.getRenzhengStatus().equals(StaticData.CERTIFICATION_OK)) {//认证成功
                startActivity(new Intent(getActivity(), EditCircleActivity.class));
            } else if (pref.getRenzhengStatus().equals(StaticData.CERTIFICATION_AUDIT)) {
                ToastUtils.showToast(getActivity(), "您提交的认证正在审核，请耐心等待");
            } else if (pref.getRenzhengStatus().equals(StaticData.CERTIFICATION_REFUSED)) {
                ToastUtils.showToast(getActivity(), "您提交的认证被拒绝，请重新提交");
            } else {
                ToastUtils.showToast(getActivity(), "请先完成认证");
            }
        } else {
            ToastUtils.showToast(getActivity(), "请登录");
        }
    }

    /**
     * The clicked button gets the textcolor_9 background with white text, and the other five are
     * reset to white with black text. The list is then reloaded with a code: all "0", cun "5",
     * xiang "4", qu "3", city "2", sheng "1".
     */
    @OnClick({R.id.btn_all, R.id.btn_cun, R.id.btn_xiang, R.id.btn_qu, R.id.btn_city, R.id.btn_sheng})
    public void onViewClicked(View view) {
        // Clicks before the first successful load are ignored, because there is no list to reload
        // yet.
        if (circleFragment == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_all:
                btnCun.setBackgroundColor(getResources().getColor(R.color.white));
                btnCun.setTextColor(getResources().getColor(R.color.black));
                btnAll.setBackgroundColor(getResources().getColor(R.color.textcolor_9));
                btnAll.setTextColor(getResources().getColor(R.color.white));
                btnXiang.setBackgroundColor(getResources().getColor(R.color.white));
                btnXiang.setTextColor(getResources().getColor(R.color.black));
                btnQu.setBackgroundColor(getResources().getColor(R.color.white));
                btnQu.setTextColor(getResources().getColor(R.color.black));
                btnCity.setBackgroundColor(getResources().getColor(R.color.white));
                btnCity.setTextColor(getResources().getColor(R.color.black));
                btnSheng.setBackgroundColor(getResources().getColor(R.color.white));
                btnSheng.setTextColor(getResources().getColor(R.color.black));
                // For example, after a btn_cun click followed by btn_all, btnCun goes back to
                // white and black, and the list reloads with "0".
                circleFragment.refreshData("0");
                break;
            case R.id.btn_cun:
                btnCun.setBackgroundColor(getResources().getColor(R.color.textcolor_9));
                btnCun.setTextColor(getResources().getColor(R.color.white));
                btnAll.setBackgroundColor(getResources().getColor(R.color.white));
                btnAll.setTextColor(getResources().getColor(R.color.black));
                btnXiang.setBackgroundColor(getResources().getColor(R.color.white));
                btnXiang.setTextColor(getResources().getColor(R.color.black));
                btnQu.setBackgroundColor(getResources().getColor(R.color.white));
                btnQu.setTextColor(getResources().getColor(R.color.black));
                btnCity.setBackgroundColor(getResources().getColor(R.color.white));
                btnCity.setTextColor(getResources().getColor(R.color.black));
                btnSheng.setBackgroundColor(getResources().getColor(R.color.white));
                btnSheng.setTextColor(getResources().getColor(R.color.black));
                circleFragment.refreshData("5");
                break;
            case R.id.btn_xiang:
                btnCun.setBackgroundColor(getResources().getColor(R.color.white));
                btnCun.setTextColor(getResources().getColor(R.color.black));
                btnAll.setBackgroundColor(getResources().getColor(R.color.white));
                btnAll.setTextColor(getResources().getColor(R.color.black));
                btnXiang.setBackgroundColor(getResources().getColor(R.color.textcolor_9));
                btnXiang.setTextColor(getResources().getColor(R.color.white));
                btnQu.setBackgroundColor(getResources().getColor(R.color.white));
                btnQu.setTextColor(getResources().getColor(R.color.black));
                btnCity.setBackgroundColor(getResources().getColor(R.color.white));
                btnCity.setTextColor(getResources().getColor(R.color.black));
                btnSheng.setBackgroundColor(getResources().getColor(R.color.white));
                btnSheng.setTextColor(getResources().getColor(R.color.black));
                circleFragment.refreshData("4");
                break;
            case R.id.btn_qu:
                btnCun.setBackgroundColor(getResources().getColor(R.color.white));
                btnCun.setTextColor(getResources().getColor(R.color.black));
                btnAll.setBackgroundColor(getResources().getColor(R.color.white));
                btnAll.setTextColor(getResources().getColor(R.color.black));
                btnXiang.setBackgroundColor(getResources().getColor(R.color.white));
                btnXiang.setTextColor(getResources().getColor(R.color.black));
                btnQu.setBackgroundColor(getResources().getColor(R.color.textcolor_9));
                btnQu.setTextColor(getResources().getColor(R.color.white));
                btnCity.setBackgroundColor(getResources().getColor(R.color.white));
                btnCity.setTextColor(getResources().getColor(R.color.black));
                btnSheng.setBackgroundColor(getResources().getColor(R.color.white));
                btnSheng.setTextColor(getResources().getColor(R.color.black));
                circleFragment.refreshData("3");
                break;
            case R.id.btn_city:
                btnCun.setBackgroundColor(getResources().getColor(R.color.white));
                btnCun.setTextColor(getResources().getColor(R.color.black));
                btnAll.setBackgroundColor(getResources().getColor(R.color.white));
                btnAll.setTextColor(getResources().getColor(R.color.black));
                btnXiang.setBackgroundColor(getResources().getColor(R.color.white));
                btnXiang.setTextColor(getResources().getColor(R.color.black));
                btnQu.setBackgroundColor(getResources().getColor(R.color.white));
                btnQu.setTextColor(getResources().getColor(R.color.black));
                btnCity.setBackgroundColor(getResources().getColor(R.color.textcolor_9));
                btnCity.setTextColor(getResources().getColor(R.color.white));
                btnSheng.setBackgroundColor(getResources().getColor(R.color.white));
                btnSheng.setTextColor(getResources().getColor(R.color.black));
                circleFragment.refreshData("2");
                break;
            case R.id.btn_sheng:
                btnCun.setBackgroundColor(getResources().getColor(R.color.white));
                btnCun.setTextColor(getResources().getColor(R.color.black));
                btnAll.setBackgroundColor(getResources().getColor(R.color.white));
                btnAll.setTextColor(getResources().getColor(R.color.black));
                btnXiang.setBackgroundColor(getResources().getColor(R.color.white));
                btnXiang.setTextColor(getResources().getColor(R.color.black));
                btnQu.setBackgroundColor(getResources().getColor(R.color.white));
                btnQu.setTextColor(getResources().getColor(R.color.black));
                btnCity.setBackgroundColor(getResources().getColor(R.color.white));
                btnCity.setTextColor(getResources().getColor(R.color.black));
                btnSheng.setBackgroundColor(getResources().getColor(R.color.textcolor_9));
                btnSheng.setTextColor(getResources().getColor(R.color.white));
                circleFragment.refreshData("1");
                break;
        }
    }

    // 添加广播
    public void addFilter() {
        // The action string must match the one checked in MyBroadcastReceiver. The receiver is
        // registered on the activity, so a broadcast with this action sent anywhere in the app
        // reaches it while registered.
        IntentFilter filter = new IntentFilter("FENGRUINONGREFRESH_CIRCLE");
        getActivity().registerReceiver(receiver, filter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request from the update flow is handled; a denial sends the same finish
        // broadcast as onError in update.
        switch (requestCode) {
            case RequestPermissionUtlis.FILE_CODE:
                if (!PermissionUtils.isPermissionRequestSuccess(grantResults)) {
                    Intent intent = new Intent("FENGRUINONGFINISH_HOME");
                    getActivity().sendBroadcast(intent);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in addFilter. Fragments from a recreated view are
        // unregistered in initView instead.
        getActivity().unregisterReceiver(receiver);
    }

    // 接受广播刷新页面
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A refresh removes every current page fragment from the child manager in one
            // transaction, then reloads from the server, which rebuilds the lists and the adapter.
            if (intent.getAction().equals("FENGRUINONGREFRESH_CIRCLE")) {
                FragmentTransaction fragTransactiont = getChildFragmentManager().beginTransaction();
                if (fragments != null) {
                    for (Fragment f : fragments) {
                        fragTransactiont.remove(f);
                    }
                }
                // The commit runs immediately, so the old fragments are gone before initData
                // queues the new ones, and it does not throw if the activity state has already
                // been saved.
                fragTransactiont.commitNowAllowingStateLoss();
                initData();
            }
        }
    }

    /**
     * tabviewpager适配器
     */
    private class PagerAdapter extends FragmentPagerAdapter {

        /**
         * The adapter keeps no copy of its own; its count, titles and pages all come from the
         * fragment's shared lists.
         */
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Relies on tabTitles having the same length and order as fragments, which initData
            // keeps by adding to both at each step.
            return tabTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
