/*
 * Shows a tabbed set of map pages, one per rent category loaded from the server, each centred on
 * the device's current position. onCreate binds the views and asks for location permission. Once
 * permission is granted, startLocation starts the location service and shows the loading dialog,
 * and the listener's first successful fix stores lat and lng and calls initData. initData posts
 * the category request and, on the UI thread, builds one MapFragment and one tab title per
 * category, then attaches the pager adapter and tab strip. The stored coordinates are also passed
 * to the publish screen, so they are 0.0 until a fix arrives.
 */
package com.teldera.FengRuiNong.ui.main.rent;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.flyco.tablayout.SlidingTabLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.beans.RentTypeBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.service.LocationService;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.PermissionUtils;
import com.teldera.FengRuiNong.utils.RequestPermissionUtlis;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.Loading;
import com.teldera.FengRuiNong.view.NoTouchViewPager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * 供求速配
 */
@SuppressLint({"HandlerLeak", "InflateParams"})
public class MapActivity extends FragmentActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    NoTouchViewPager vp;
    // Filled in step with fragments by initData, so index i in both lists belongs to the same
    // category. The adapter reads both lists by position.
    ArrayList<String> tabTitles = new ArrayList<>();
    // Stays null until the category request succeeds. The adapter is created only after this list
    // is filled.
    ArrayList<Fragment> fragments;
    MyPagerAdapter mAdapter;

    // 百度地图
    double lat, lng;
    private LocationService locationService;
    public Vibrator mVibrator;
    private Loading loading;

    // Created during field initialisation, before onCreate runs, and handed to the permission
    // helper.
    private MyPreference pref = MyPreference.getInstance(this);

    Gson gson = new Gson();
    JsonParser parser = new JsonParser();

    /**
     * 定位SDK监听函数
     */
    private BDLocationListener mListener = new BDLocationListener() {

        // Each callback dismisses the loading dialog. The first successful fix (GPS, network,
        // offline or cached) stores the coordinates, loads the categories, then stops locating.
        // After a failed fix the listener stays registered, so later fixes can still load the data.
        @Override
        public void onReceiveLocation(BDLocation location) {

            loading.dismiss();
            if (LocationService.isFix(location)) {
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());

                lat = location.getLatitude();
                lng = location.getLongitude();

                initData();
                // 注销监听并停止定位
                LocationService.release(locationService, mListener);
            } else {
                ToastUtils.Toast(MapActivity.this, "定位失败，无法获取数据");
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);

        // Must run before startLocation, because startLocation and the location callback both use
        // the Loading dialog created here.
        initView();

        // If permission is granted, onOk starts locating. If it is refused, onError closes the
        // screen.
        RequestPermissionUtlis.requestPermissionSingle(pref, RequestPermissionUtlis.PERMISSION_LOCATION, this, new RequestPermissionUtlis.PermissionCallBack() {
            @Override
            public void onOk() {
                startLocation();
            }

            public void onError() {
                finish();
            }
        });
    }

    public void initView() {
        loading = new Loading(this);
        tvTitle.setText("供求速配");
        btnTopRight.setText("发布");
    }

    public void initData() {
        String param = HttpSend.getRentCategory();
        OkHttpUtils.post(loading, Config.RENT, "para", param, new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                // The response is parsed before switching to the UI thread; only the bean mapping
                // and view work run inside runOnUiThread.
                JsonObject object = (JsonObject) parser.parse(result);

                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        RentTypeBean bean = gson.fromJson(object, RentTypeBean.class);
                        fragments = new ArrayList<>();
                        // For example, a response with three categories yields three tab titles
                        // and three MapFragments with indexes 0, 1 and 2, all sharing the same lat
                        // and lng.
                        for (int i = 0; i < bean.getData().size(); i++) {
                            tabTitles.add(bean.getData().get(i).getCategory_name());
                            MapFragment fragment = MapFragment.newInstance(bean.getData().get(i), lat, lng, i);
                            fragments.add(fragment);
                        }

                        // The adapter is attached only after fragments is filled, because getCount
                        // reads fragments.size().
                        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
                        vp.setAdapter(mAdapter);
                        // Set after the pager has its adapter, so the tab strip can read the page
                        // titles from it.
                        tab.setViewPager(vp);
                    } else {
                        // A non-success response is read as a MsgBean and its message is shown as
                        // a toast.
                        MsgBean bean = gson.fromJson(object, MsgBean.class);
                        ToastUtils.Toast(MapActivity.this, bean.getMsg());
                    }
                });

            }

            // A failed request changes nothing, so the pager stays without an adapter.
            @Override
            public void fild() {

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
                Intent intent = new Intent(this, EditRentActivity.class);
                // The coordinates are sent as strings by concatenation; before any fix they arrive
                // as "0.0".
                intent.putExtra("lat", lat + "");
                intent.putExtra("lng", lng + "");
                startActivity(intent);
                break;
        }
    }

    // Serves pages from fragments and titles from tabTitles by the same position, so both lists
    // must have equal length when it is attached.
    class MyPagerAdapter extends FragmentPagerAdapter {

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

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1 is handled: a granted result starts locating and a refused one
        // closes the screen. Any other code is ignored.
        if (requestCode == 1) {
            if (PermissionUtils.isPermissionRequestSuccess(grantResults)) {
                startLocation();
            } else {
                finish();
            }
        }
    }

    // Each call creates a new LocationService and initialises the map SDK with the application
    // context. The listener is registered before start(), so the fix callbacks reach mListener.
    public void startLocation() {
        // -----------location config ------------
        locationService = new LocationService(getApplicationContext());
        mVibrator = (Vibrator) getApplicationContext().getSystemService(
                Service.VIBRATOR_SERVICE);
        SDKInitializer.initialize(getApplicationContext());
        //注册监听
        locationService.registerListener(mListener);
        // 按来源选择定位参数
        int type = getIntent().getIntExtra("from", 0);
        if (type == 0) {
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        } else if (type == 1) {
            locationService.setLocationOption(locationService.getOption());
        }
        locationService.start();
        // The dialog is shown after start(), and the listener dismisses it on every callback,
        // whether or not the fix succeeded.
        loading.show();
    }

    @Override
    protected void onDestroy() {
        // Releases the listener and stops locating here as well, which covers the case where no
        // successful fix has released them yet.
        LocationService.release(locationService, mListener);
        super.onDestroy();
    }

}
