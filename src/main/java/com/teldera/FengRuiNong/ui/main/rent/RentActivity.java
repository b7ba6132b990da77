/*
 * Shows a two-sided rent screen: the launching intent supplies lat, lng, cate and type, and type
 * decides whether the chuzu or the chengzu tab strip and pager start visible. initData then posts
 * a category request to Config.RENT. Each category in a successful reply becomes two RentFragment
 * pages, one with type "0" for the chuzu pager and one with type "1" for the chengzu pager, and
 * both pagers take their tab titles from the shared tabTitles list. Clicks on the two headers
 * switch which pair is shown, and the top-right button opens EditRentActivity with the same
 * coordinates.
 */
package com.teldera.FengRuiNong.ui.main.rent;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.RentTypeBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.utils.MyLog;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.view.Loading;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * @Description: 速配
 */
public class RentActivity extends FragmentActivity {


    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_chuzu)
    View viewChuzu;
    @BindView(R.id.tv_chuzu)
    TextView tvChuzu;
    @BindView(R.id.ll_chuzu)
    LinearLayout llChuzu;
    @BindView(R.id.view_chengzu)
    View viewChengzu;
    @BindView(R.id.tv_chengzu)
    TextView tvChengzu;
    @BindView(R.id.ll_chengzu)
    LinearLayout llChengzu;
    @BindView(R.id.tab_chuzu)
    SlidingTabLayout tabChuzu;
    @BindView(R.id.tab_chengzu)
    SlidingTabLayout tabChengzu;
    @BindView(R.id.vp_chuzu)
    ViewPager vpChuzu;
    @BindView(R.id.vp_chengzu)
    ViewPager vpChengzu;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;

    /**
     * Read from the intent with a default of 0 and only logged in onCreate.
     */
    private int cate;
    //0  出租房源  1 承租房源
    private String type;

    /**
     * Categories in the order the server returned them, rebuilt on each successful category reply.
     */
    ArrayList<RentTypeBean.DataBean> rentTypeBeans;
    /**
     * Shared by both adapters: index i is the title for page i in chuzuFragments and in loading,
     * which holds because one title and one fragment per list are added per category.
     */
    ArrayList<String> tabTitles = new ArrayList<>();

    /**
     * Holds the type "1" pages that ChengzuAdapter serves, created in initData alongside
     * chuzuFragments.
     */
    ArrayList<Fragment> loading;
    /**
     * Passed unchanged to every RentFragment and to EditRentActivity, and null when the intent
     * carries no such extra.
     */
    String lat;
    String lng;

    /**
     * Holds the type "0" pages that ChuzuAdapter serves.
     */
    ArrayList<Fragment> chuzuFragments;

    ChuzuAdapter chuzuAdapter;
    ChengzuAdapter chengzuAdapter;


    /**
     * Passed to OkHttpUtils.post, so it must exist before initData runs.
     */
    private Loading mLoading;

    Gson gson = new Gson();
    JsonParser parser = new JsonParser();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent);
        ButterKnife.bind(this);

        //经纬度
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
        cate = getIntent().getIntExtra("cate", 0);
        type = getIntent().getStringExtra("type");
        MyLog.d("cate=" + cate + "  type=" + type);

        // initView has to run before initData because it creates mLoading, and initDataView needs
        // the bound views from ButterKnife.bind.
        initView();
        initDataView();
        initData();

        addListener();
    }


    public void initView() {
        tvTitle.setText("速配");
        btnTopRight.setText("发布");

        mLoading = new Loading(this);

    }

    public void initDataView() {
        // type must be set in the intent, since equals is called on it directly; any value other
        // than exactly "0" picks the chengzu side.
        if (type.equals("0")) {
            tabChengzu.setVisibility(View.GONE);
            tabChuzu.setVisibility(View.VISIBLE);
            vpChengzu.setVisibility(View.GONE);
            vpChuzu.setVisibility(View.VISIBLE);

            viewChengzu.setBackgroundResource(R.mipmap.rent_chengzu);
            viewChuzu.setBackgroundResource(R.mipmap.rent_chuzu_s);
            tvChengzu.setTextColor(getResources().getColor(R.color.textcolor_9));

            tvChuzu.setTextColor(getResources().getColor(R.color.project_text_color));


        } else {
            tabChengzu.setVisibility(View.VISIBLE);
            tabChuzu.setVisibility(View.GONE);
            vpChengzu.setVisibility(View.VISIBLE);
            vpChuzu.setVisibility(View.GONE);

            viewChengzu.setBackgroundResource(R.mipmap.rent_chengzu_s);
            viewChuzu.setBackgroundResource(R.mipmap.rent_chuzu);
            tvChengzu.setTextColor(getResources().getColor(R.color.project_text_color));

            tvChuzu.setTextColor(getResources().getColor(R.color.textcolor_3));
        }
    }

    public void initData() {

        // The request body comes from HttpSend.getRentCategory under the form key "para", and
        // mLoading is handed to the helper for the duration of the call.
        OkHttpUtils.post(mLoading, Config.RENT, "para", HttpSend.getRentCategory(), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String data) {
                // The reply is parsed here as a JsonObject; a body that is not a JSON object fails
                // this cast.
                JsonObject jsonObject = (JsonObject) parser.parse(data);
                // Pager and adapter setup touches views, so it is posted to the UI thread
                // whichever thread delivers the callback.
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(jsonObject)) {
                        JsonArray array = jsonObject.getAsJsonArray("data");
                        rentTypeBeans = new ArrayList<>();
                        chuzuFragments = new ArrayList<>();
                        loading = new ArrayList<>();
                        // With a null or empty data array the lists stay empty and neither pager
                        // gets an adapter, so both stay blank.
                        if (array != null && array.size() != 0) {
                            // For two categories A and B this yields chuzuFragments [A0, B0],
                            // loading [A1, B1] and tabTitles [A, B].
                            for (int i = 0; i < array.size(); i++) {

                                RentTypeBean.DataBean bean = gson.fromJson(array.get(i), RentTypeBean.DataBean.class);
                                rentTypeBeans.add(bean);
                                //出租
                                RentFragment fragment = RentFragment.newInstance(bean, lat, lng, "0");
                                chuzuFragments.add(fragment);
                                //承租
                                RentFragment fragment1 = RentFragment.newInstance(bean, lat, lng, "1");
                                loading.add(fragment1);
                                tabTitles.add(bean.getCategory_name());
                            }
                            // The adapter is set before setViewPager because the tab layout builds
                            // its tabs from the pager adapter's page titles.
                            chuzuAdapter = new ChuzuAdapter(getSupportFragmentManager());
                            vpChuzu.setAdapter(chuzuAdapter);
                            tabChuzu.setViewPager(vpChuzu);
                            vpChuzu.setCurrentItem(0);

                            // Both adapters use the same fragment manager; FragmentPagerAdapter
                            // tags its fragments with the pager id and position, so the two pagers
                            // keep their fragments apart.
                            chengzuAdapter = new ChengzuAdapter(getSupportFragmentManager());
                            vpChengzu.setAdapter(chengzuAdapter);
                            tabChengzu.setViewPager(vpChengzu);
                            vpChengzu.setCurrentItem(0);
                        }
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    public void addListener() {
        vpChuzu.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        vpChengzu.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
     * Receives the clicks wired up in RentActivity_ViewBinding for these four ids.
     */
    @OnClick({R.id.btn_top_left, R.id.ll_chuzu, R.id.ll_chengzu, R.id.btn_top_right})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            // Shows the chuzu pair and swaps the header images and text colours, as initDataView
            // does for type "0".
            case R.id.ll_chuzu:
                tabChengzu.setVisibility(View.GONE);
                tabChuzu.setVisibility(View.VISIBLE);
                vpChengzu.setVisibility(View.GONE);
                vpChuzu.setVisibility(View.VISIBLE);

                viewChengzu.setBackgroundResource(R.mipmap.rent_chengzu);
                viewChuzu.setBackgroundResource(R.mipmap.rent_chuzu_s);
                tvChengzu.setTextColor(getResources().getColor(R.color.textcolor_9));

                tvChuzu.setTextColor(getResources().getColor(R.color.project_color));
                break;
            // Same switch as the non-"0" branch of initDataView, showing the chengzu pair.
            case R.id.ll_chengzu:
                tabChengzu.setVisibility(View.VISIBLE);
                tabChuzu.setVisibility(View.GONE);
                vpChengzu.setVisibility(View.VISIBLE);
                vpChuzu.setVisibility(View.GONE);

                viewChengzu.setBackgroundResource(R.mipmap.rent_chengzu_s);
                viewChuzu.setBackgroundResource(R.mipmap.rent_chuzu);
                tvChengzu.setTextColor(getResources().getColor(R.color.project_text_color));

                tvChuzu.setTextColor(getResources().getColor(R.color.textcolor_3));
                break;
            // The new activity gets only the coordinates; this screen does not reload when it
            // returns.
            case R.id.btn_top_right:

                intent = new Intent(this, EditRentActivity.class);
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                startActivity(intent);
                break;
        }
    }

    //出租
    public class ChuzuAdapter extends FragmentPagerAdapter {

        public ChuzuAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Returns the prebuilt page; FragmentPagerAdapter calls this only for positions whose
            // fragment is not already in the fragment manager.
            return chuzuFragments.get(position);
        }

        @Override
        public int getCount() {
            return chuzuFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the shared title list, which has the same length as chuzuFragments.
            return tabTitles.get(position);
        }
    }

    //承租
    public class ChengzuAdapter extends FragmentPagerAdapter {

        public ChengzuAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Serves the type "1" page for this category position.
            return loading.get(position);
        }

        @Override
        public int getCount() {
            return loading.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume below so the analytics agent sees each visible period
        // of this screen.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
