/*
 * Builds the supply and demand list screen in onCreate. It reads the "lat" and "lng" extras,
 * labels the header and the type switch, then fetches the rent categories and, on success, turns
 * each category into a tab title and a RentListFragment. The titles and fragments go into two
 * parallel lists that feed one FragmentPageAdapter. The activity holds the current offer type as
 * shared state and hands itself to each fragment through newInstance. A switch tap updates that
 * type, repaints the switch and broadcasts the change. ButterKnife.bind must run before initView,
 * because showType touches the bound views.
 */
package com.teldera.FengRuiNong.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.TabLayout.SlidingTabLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.FragmentPageAdapter;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.beans.RentTypeBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseFragmentActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * 供求速配 list: one RentListFragment tab per rent category, and a switch between supply (type "0")
 * and demand (type "1") offers. The fragments read the current type through getType(); a switch
 * is announced to them with MyEvent.EVENT_RENT_CHANGE. The top-right button opens the map mode.
 */
public class RentListActivity extends BaseFragmentActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.pager)
    ViewPager pager;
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
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;

    //供应（出租）
    private static final String TYPE_CHUZU = "0";
    //需求（承租）
    private static final String TYPE_CHENGZU = "1";

    /**
     * Passed unchanged to every fragment; each is null when the starting intent lacks that extra,
     * since getStringExtra returns null then.
     */
    private String lat, lng;
    /**
     * Starts at supply, so showType in initView marks the supply switch and the first fragment
     * loads ask for supply offers.
     */
    private String type = TYPE_CHUZU;
    /**
     * Filled in step with fragments: index i of tabTitles names fragments[i], and the adapter
     * pairs them by position.
     */
    private final ArrayList<String> tabTitles = new ArrayList<>();
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_list);
        ButterKnife.bind(this);
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.gongqiu_supei));
        btnTopRight.setText(getString(R.string.map_mode));
        tvChuzu.setText(getString(R.string.rent_supply));
        tvChengzu.setText(getString(R.string.rent_demand));
        showType();
    }

    public void initData() {
        // The JSON is parsed in the callback, and every view change is posted with runOnUiThread.
        OkHttpNewUtils.post(loading, NewConfig.GET_RENT_CATEGORY, HttpSend.getRentCategory(), response -> {
            JsonObject object = (JsonObject) JsonParser.parseString(response);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    RentTypeBean bean = gson.fromJson(object, RentTypeBean.class);
                    // Server order becomes tab order; an empty data list gives the adapter no
                    // pages.
                    for (RentTypeBean.DataBean dataBean : bean.getData()) {
                        tabTitles.add(dataBean.getCategory_name());
                        // Each fragment gets its category, the coordinates and this activity,
                        // which it can use to read getType().
                        fragments.add(RentListFragment.newInstance(dataBean, lat, lng, this));
                    }
                    pager.setAdapter(new FragmentPageAdapter(getSupportFragmentManager(), fragments, tabTitles));
                    // The tab strip reads its titles from the pager's adapter, so it is attached
                    // after the adapter is set.
                    tab.setViewPager(pager);
                    pager.setCurrentItem(0);
                } else {
                    // On a failed status only the server's message is shown and no tabs are built.
                    ViewUtils.showMsg(object, context);
                }
            });
        });
    }

    /**
     * The offer type ("0" supply, "1" demand) that the list fragments request.
     */
    public String getType() {
        return type;
    }

    /**
     * Marks the selected type's switch: its icon and text take the selected look.
     */
    private void showType() {
        // Any type other than "0" counts as demand. For example, with type "1" chuzu is false, so
        // the demand icon takes its _s image and the demand text takes project_color, while supply
        // turns gray.
        boolean chuzu = type.equals(TYPE_CHUZU);
        viewChuzu.setBackgroundResource(chuzu ? R.mipmap.rent_chuzu_s : R.mipmap.rent_chuzu);
        viewChengzu.setBackgroundResource(chuzu ? R.mipmap.rent_chengzu : R.mipmap.rent_chengzu_s);
        tvChuzu.setTextColor(getResources().getColor(chuzu ? R.color.project_color : R.color.text_gray_more));
        tvChengzu.setTextColor(getResources().getColor(chuzu ? R.color.text_gray_more : R.color.project_color));
    }

    private void changeType(String newType) {
        // Tapping the switch that is already selected does nothing, so no reload event is posted.
        if (type.equals(newType)) {
            return;
        }
        type = newType;
        showType();
        // The fragments that have loaded reload with the new type; the others read it from
        // getType() when they first load.
        EventBus.getDefault().post(new MyEvent(MyEvent.EVENT_RENT_CHANGE, type));
    }

    @OnClick({R.id.btn_top_left, R.id.ll_chuzu, R.id.ll_chengzu, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.ll_chuzu:
                changeType(TYPE_CHUZU);
                break;
            case R.id.ll_chengzu:
                changeType(TYPE_CHENGZU);
                break;
            case R.id.btn_top_right:
                // The map screen is started with no extras; lat and lng are not passed on.
                startActivity(new Intent(context, RentMapActivity.class));
                break;
        }
    }
}
