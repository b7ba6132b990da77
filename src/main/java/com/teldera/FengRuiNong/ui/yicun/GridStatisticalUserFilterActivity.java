/*
 * Lets the user step down an area list from its top level to a town and then pick a village. Each
 * initData call posts the area-list request with the user id and optional ids. On the UI thread it
 * stores the reply in bean, takes level from it, and shows its list. The first successful reply
 * fixes topLevel. At county level a tap loads that town's list, and at town level a tap posts
 * MyEvent VILLAGE_ID with the village id and name, then finishes. Back goes up one level or closes
 * at the top.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.GridWorkStatisticalUserFilterLivelAdapter;
import com.teldera.FengRuiNong.beans.GridStatisticalUserFilterBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;

/**
 * 网格统计-用户筛选
 */
public class GridStatisticalUserFilterActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_town)
    TextView tvTown;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.btn_close)
    FancyButton btnClose;

    /**
     * These codes are compared with the level field of each response.
     */
    private static final String LIVEL_COUNTY = "3";
    private static final String LIVEL_TOWN = "4";
    private static final String LIVEL_VILLAGE = "5";

    private GridWorkStatisticalUserFilterLivelAdapter livelAdapter;

    /**
     * level follows the latest successful response, and topLevel keeps the first one's level.
     * townName and townId record the town tapped last.
     */
    private String level = LIVEL_COUNTY, topLevel = LIVEL_COUNTY, townName = "", townId = "", villageName = "", villageId = "";
    private GridStatisticalUserFilterBean bean;
    /**
     * This flag makes sure topLevel is taken from the first successful response only.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_statistical_user_filter);
        ButterKnife.bind(this);
        initView();
        initData("", "", "");
    }

    public void initView() {
        tvTitle.setText("选择查看");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data and is filled by setNewData after each response.
        livelAdapter = new GridWorkStatisticalUserFilterLivelAdapter(R.layout.item_grid_statistical_user_filter_livel, null);
        livelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position refers to the village list of the last successful response, which is
                // what the adapter shows. At county level a tap requests that town's list and
                // shows its name in tvTown.
                if (level.equals(LIVEL_COUNTY)) {
                    // The suffix is appended to whatever name comes back. A town named "A" gives
                    // "A> ", so townName is non-empty after any county-level tap.
                    townName = bean.getData().getVillageList().get(position).getTown_name() + "> ";
                    townId = bean.getData().getVillageList().get(position).getTown_id();
                    // level and bean keep their county values until this request's reply replaces
                    // them.
                    initData("", bean.getData().getVillageList().get(position).getTown_id(), "");
                    if (!townName.equals("")) {
                        tvTown.setVisibility(View.VISIBLE);
                        tvTown.setText(townName);
                    } else {
                        tvTown.setVisibility(View.GONE);
                    }
                } else if (level.equals(LIVEL_TOWN)) {
                    // At town level a tap ends the screen. At any other level a tap does nothing.
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", bean.getData().getVillageList().get(position).getVillage_id());
                    map.put("name", bean.getData().getVillageList().get(position).getVillage_name());
                    // GridStatisticalLogFragment.onEvent receives this map and reads its "id" and
                    // "name" keys.
                    EventBus.getDefault().post(new MyEvent(MyEvent.VILLAGE_ID, map));
                    finish();
                }
            }
        });
        rvList.setAdapter(livelAdapter);
    }

    public void initData(String countyId, String townId, String villageId) {
        // onCreate and doBack call this with all ids empty, and a county tap fills only townId. A
        // failed response leaves bean, level and the list unchanged.
        OkHttpNewUtils.post(NewConfig.GET_AREA_LIST, HttpSend.getAreaList("", countyId, townId, villageId, pref.getUserId()), (String s) -> {
            JsonObject object = (JsonObject) JsonParser.parseString(s);
            // Everything after parsing runs on the UI thread because it changes views and the
            // adapter.
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    bean = gson.fromJson(object, GridStatisticalUserFilterBean.class);
                    level = bean.getData().getLevel();
                    // For example, if the first reply has level "3" and a later one "4", then
                    // topLevel stays "3". Because "4" differs from "3", the close button is shown.
                    if (isFirst) {
                        isFirst = false;
                        topLevel = level;
                    }
                    // btnClose shows only below the top level, letting the user leave without
                    // picking.
                    if (!level.equals(topLevel)) {
                        btnClose.setVisibility(View.VISIBLE);
                    } else {
                        btnClose.setVisibility(View.GONE);
                    }
                    // The level is passed before the list is replaced, so the new rows are laid
                    // out for the new level.
                    livelAdapter.setLevel(level);
                    livelAdapter.setNewData(bean.getData().getVillageList());
                }
            });
        });
    }

    @OnClick({R.id.btn_top_left, R.id.btn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                doBack();
                break;
            case R.id.btn_close:
                finish();
                break;

        }
    }

    /**
     * The back key goes through doBack. Returning true stops the default handling from closing the
     * screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * At town level this requests the top list again and hides the town label. It finishes only
     * when level equals topLevel. For example, with topLevel "3" and level "4", it reloads and
     * stays open. With topLevel "4", it sends the request and then finishes.
     */
    public void doBack() {
        if (level.equals(LIVEL_TOWN)) {
            initData("", "", "");
            tvTown.setVisibility(View.GONE);
            townName = "";
        }
        if (level.equals(topLevel)) {
            finish();
        }
    }

}
