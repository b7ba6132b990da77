/*
 * Opens a tabbed screen of rent categories once the device location is known. initView sets the
 * title bar and asks the base class for a location. On success the coordinates are saved and
 * initData fetches the categories, building one RentMapFragment per category and wiring them into
 * the pager and tab strip. A failed location or a refused permission closes the screen. The
 * top-right button opens RentEditActivity with the saved coordinates.
 */
package com.teldera.FengRuiNong.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.coming.mylibrary.TabLayout.SlidingTabLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.FragmentPageAdapter;
import com.teldera.FengRuiNong.beans.RentTypeBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseFragmentActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.teldera.FengRuiNong.view.NoTouchViewPager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

public class RentMapActivity extends BaseFragmentActivity {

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
    /**
     * Titles are added in the same loop as the fragments, so index i of each list refers to the
     * same category.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();
    private ArrayList<Fragment> fragments;
    private FragmentPageAdapter mAdapter;

    /**
     * These stay 0.0 until the location callback runs, so tapping publish before then sends "0.0"
     * for both.
     */
    private double lat;
    private double lng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_map);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.gongqiu_supei));
        btnTopRight.setText(getString(R.string.publish));

        requestLocation(new LocationCallBack() {
            @Override
            public void onLocation(double lat, double lng) {
               RentMapActivity.this.lat = lat;
               RentMapActivity.this.lng = lng;
               initData(lat,lng);
            }

            @Override
            public void onLocationError() {
                // The screen closes after the toast. Without coordinates the categories are never
                // requested.
                ToastUtils.showToast(context, getString(R.string.location_error_wait_try));
                finish();

            }

            @Override
            public void onPermissionError() {
                finish();
            }

            @Override
            public void onLoaction(BDLocation bdLocation) {

            }
        });

    }
    public void initData(double lat,double lng) {
        // The coordinates come in as parameters and are passed to every fragment built below.
        OkHttpNewUtils.post(loading, NewConfig.GET_RENT_CATEGORY, HttpSend.getRentCategory(), response -> {
            JsonObject object = (JsonObject) JsonParser.parseString(response);
            // UI changes run on the main thread because the reply callback may arrive on another
            // thread.
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    RentTypeBean bean = gson.fromJson(object, RentTypeBean.class);

                    fragments = new ArrayList<>();
                    // Each category yields one tab and one fragment carrying its position. For
                    // example, three categories give tabs 0, 1 and 2.
                    for (int i = 0; i < bean.getData().size(); i++) {
                        tabTitles.add(bean.getData().get(i).getCategory_name());
                        RentMapFragment fragment = RentMapFragment.newInstance(bean.getData().get(i), lat, lng, i);
                        fragments.add(fragment);
                    }

                    // The adapter is built only after the reply, so the pager stays empty until
                    // the categories arrive.
                    mAdapter = new FragmentPageAdapter(getSupportFragmentManager(), fragments, tabTitles);
                    vp.setAdapter(mAdapter);
                    // The tab strip reads its titles from the pager's adapter, so this call comes
                    // after setAdapter.
                    tab.setViewPager(vp);
                    vp.setCurrentItem(0);

                } else {
                    // On a failed reply the server's message is shown and the pager stays empty.
                    ViewUtils.showMsg(object, context);
                }
            });
        });
    }


    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                Intent intent = new Intent(context, RentEditActivity.class);
                // The doubles are sent as strings. For example, a latitude of 30.5 arrives as
                // "30.5".
                intent.putExtra("lat", String.valueOf(lat));
                intent.putExtra("lng", String.valueOf(lng));
                startActivity(intent);
                break;
        }
    }
}
