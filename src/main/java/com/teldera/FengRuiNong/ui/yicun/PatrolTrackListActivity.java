/*
 * Shows a user's patrol-track records for the current month, the current year or all time, with
 * summary totals above a list. onCreate reads the mode from the "type" extra, builds the list and
 * then requests data. Each range tab tap resets the range code act, clears the shared beans list
 * and requests again. The server reply fills the summary TextViews and appends records to beans,
 * which the adapter displays. Tapping a record either opens PatrolTrackActivity for it or, in
 * selection mode, posts its id and patrol time on EventBus and closes this screen.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.PatrloTrackListAdapter;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.beans.PatrolTrackListBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;

/**
 * 巡田轨迹
 */
public class PatrolTrackListActivity extends BaseActivity {
    /**
     * Range codes sent to the server as act; act starts at MONTH, so the first load covers the
     * current month.
     */
    private static final String MONTH = "1";
    private static final String YEAR = "2";
    private static final String ALL = "3";
    private String act = MONTH;//1当前月 2当前年  3全部
    /**
     * Values expected in the "type" extra; initView and the item click treat anything other than
     * TYPE_ALL as selection mode.
     */
    public static final String TYPE_ALL = "1";//点击查看轨迹
    public static final String TYPE_SELECT = "2";
    /**
     * Overwritten in onCreate from the "type" extra before initView reads it.
     */
    private String type = "1";//1 查看巡田轨迹 2关联巡田轨迹

    /**
     * Shared backing list: the adapter is given this same instance, getList appends to it, and
     * onViewClicked clears it before each new request.
     */
    private List<PatrolTrackListBean.DataBean.ListBean> beans = new ArrayList<>();

    private PatrloTrackListAdapter adapter;

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_month)
    LinearLayout llMonth;
    @BindView(R.id.ll_year)
    LinearLayout llYear;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_licheng)
    TextView tvLicheng;
    @BindView(R.id.tv_shichang)
    TextView tvShichang;
    @BindView(R.id.tv_wancheng)
    TextView tvWancheng;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_benyue_cishu)
    TextView tvBenyueCishu;
    @BindView(R.id.tv_benyue_licheng)
    TextView tvBenyueLicheng;
    @BindView(R.id.tv_last_month)
    TextView tvLastMonth;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_all)
    TextView tvAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_track_list);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        initView();
        // initView must come first, because the response callback writes through adapter.
        getList();
    }

    public void initView() {
        if (type.equals(TYPE_ALL)) {
            tvTitle.setText(getString(R.string.Patrol_record));
        } else {
            tvTitle.setText(getString(R.string.associated_Patrol_record));
        }
        rvList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PatrloTrackListAdapter(R.layout.item_patrol_track_list, beans);
        // The listener reads the type field itself, so it follows the mode set in onCreate.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (type.equals(TYPE_ALL)) {
                    Intent intent = new Intent(context, PatrolTrackActivity.class);
                    intent.putExtra("id", beans.get(position).getId());
                    // Sends the logged-in user's id along with the record id to the track screen.
                    intent.putExtra("uid", pref.getUserId());
                    startActivity(intent);
                } else {
                    // Selection mode: the chosen record goes to whatever subscribes to
                    // SELECT_PATROL, with its patrol time serving as the display name.
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", beans.get(position).getId());
                    map.put("name", beans.get(position).getPatrol_time());
                    EventBus.getDefault().post(new MyEvent(MyEvent.SELECT_PATROL, map));
                    // Closes right after posting so the user returns to the screen that opened
                    // this list.
                    finish();
                }
            }
        });
        rvList.setAdapter(adapter);
        rvList.setNestedScrollingEnabled(false);
    }

    public void getList() {
        // Posts the user id and the current act to the patrol-list endpoint; the callback parses
        // the reply first and then switches to the UI thread for every view update.
        OkHttpNewUtils.post(loading, NewConfig.GET_PATROL_LIST, HttpSend.getPatrolList(pref.getUserId(), act), json -> {
            JsonObject repData = (JsonObject) JsonParser.parseString(json);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(repData)) {
                    PatrolTrackListBean bean = gson.fromJson(repData, PatrolTrackListBean.class);
                    tvLicheng.setText(bean.getData().getThis_month_km_count());
                    tvShichang.setText(bean.getData().getShichang());
                    tvWancheng.setText(bean.getData().getCount());
                    // The three formatted lines each insert one value from the reply into a
                    // localized string template.
                    tvBenyueLicheng.setText(String.format(getString(R.string.benyue_licheng), bean.getData().getThis_month_km_count()));
                    tvBenyueCishu.setText(String.format(getString(R.string.benyue_cishu), bean.getData().getThis_month_count()));
                    tvLastMonth.setText(String.format(getString(R.string.shangyue_licheng), bean.getData().getLast_month_km_count()));
                    // Appends rather than replaces, so the tab handler must clear beans first or a
                    // reload would show records twice; setNewData is given the same list instance
                    // the adapter already holds.
                    beans.addAll(bean.getData().getList());
                    adapter.setNewData(beans);
                } else {
                    // A tab tap may already have cleared beans, so refreshing here shows an empty
                    // list instead of stale rows when the request fails.
                    adapter.notifyDataSetChanged();
                    ToastUtils.showToast(context, getString(R.string.no_data));
                }
            });
        });
    }

    @OnClick({R.id.ll_month, R.id.ll_year, R.id.ll_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_month:
                setButton(true, false, false);
                act = MONTH;
                beans.clear();
                getList();
                break;
            case R.id.ll_year:
                setButton(false, true, false);
                act = YEAR;
                beans.clear();
                getList();
                break;
            case R.id.ll_all:
                setButton(false, false, true);
                act = ALL;
                beans.clear();
                getList();
                break;
        }
    }

    /**
     * Callers pass exactly one true flag: that tab gets project-color text on its tab background
     * image, and the other two get white text on a plain project-color fill.
     */
    public void setButton(boolean month, boolean year, boolean all) {
        tvMonth.setTextColor(month ? getResources().getColor(R.color.project_color) : getResources().getColor(R.color.white));
        tvYear.setTextColor(year ? getResources().getColor(R.color.project_color) : getResources().getColor(R.color.white));
        tvAll.setTextColor(all ? getResources().getColor(R.color.project_color) : getResources().getColor(R.color.white));
        llMonth.setBackground(month ? getResources().getDrawable(R.mipmap.top_tab_bg_left) : getResources().getDrawable(R.color.project_color));
        llYear.setBackground(year ? getResources().getDrawable(R.mipmap.top_tab_bg_center) : getResources().getDrawable(R.color.project_color));
        llAll.setBackground(all ? getResources().getDrawable(R.mipmap.top_tab_bg_right) : getResources().getDrawable(R.color.project_color));
    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }
}
