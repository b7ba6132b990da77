/*
 * Shows the current user's patrol statistics in a list and opens a track screen when a row is
 * tapped. The list is filtered by month or year, by a searched name and by a village. Each filter
 * change updates fields such as act, patrol_time, name or villageId, clears beans and calls
 * initData. initData posts those fields and appends the returned rows to beans, the list the
 * adapter shows. The village comes back from the filter screen as an EventBus event, so the
 * registration in initView is paired with the unregister in onDestroy. The TextWatcher callbacks
 * switch the search box's right-hand label between cancel and search.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.GridStatisticalPatrolAdapter;
import com.teldera.FengRuiNong.beans.GridStatisticalPatrolBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.gcssloop.widget.RCRelativeLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GridWorkStatisticalPatrolActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.btn_month)
    FancyButton btnMonth;//月
    @BindView(R.id.btn_year)
    FancyButton btnYear;//年
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.btn_time)
    Button btnTime;
    @BindView(R.id.btn_filter)
    Button btnFilter;
    @BindView(R.id.ll_search_button)
    LinearLayout llSearchButton;//按钮点击布局
    @BindView(R.id.rc_search)
    RCRelativeLayout rcSearch;//按钮点击布局
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.btn_close)
    Button btnClose;//清空
    @BindView(R.id.tv_cancle)
    TextView tvCancle;//取消
    @BindView(R.id.ll_search)
    LinearLayout llSearch;//查询布局
    @BindView(R.id.view_arrow)
    View viewArrow;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    /**
     * Sent as the request type: 1 for month, 2 for year; it also decides which picker btn_time
     * opens.
     */
    private int act = TYPE_MONTH;//类型
    /**
     * Empty until a date is picked, so the first load sends an empty time. After a pick it holds
     * seconds, e.g. a Date of 1,700,000,000,000 ms is stored as "1700000000".
     */
    private String patrol_time = "";//时间（秒）
    /**
     * Labels shown on btn_time. They start as today's formatted month and year and are replaced by
     * the picker's text, kept per mode so switching mode restores the right label.
     */
    private String timeMonth;
    private String timeYear;
    /**
     * Last picked timestamp for each mode, so btn_month and btn_year can put it back into
     * patrol_time; empty until that mode's picker has been used.
     */
    private String patrolTimeMonth = "";//月份时间（秒）
    private String patrolTimeYear = "";//年份时间（秒）
    /**
     * Search text sent with the request; it is set only when tv_cancle is tapped in search mode
     * and reset to "" when the search is cancelled.
     */
    private String name = "";//查询
    /**
     * countyId and townId are sent with every request but nothing in this class assigns them, so
     * they stay "".
     */
    private String countyId = "";
    private String townId = "";
    private String villageId = "";
    private String villageName = "";
    private static final int TYPE_MONTH = 1;//按月
    private static final int TYPE_YEAR = 2;//按年


    private GridStatisticalPatrolAdapter adapter;
    /**
     * Rows shown by the adapter, and also the list the item click reads by position, so it must
     * hold exactly what is displayed.
     */
    private List<GridStatisticalPatrolBean.DataBean.ListBean> beans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gird_work_statisticl_patrol);
        ButterKnife.bind(this);

        initView();
        initData();

    }

    public void initView() {
        tvTitle.setText("巡查统计");

        // These ids go into skipIds, which is passed to ViewUtils.showEmpty when there are no rows
        // or the request fails.
        skipIds.add(R.id.rl_topbar);
        skipIds.add(R.id.ll_top);


        // EventBus throws if the same subscriber registers twice, so initView must run only once
        // per instance.
        EventBus.getDefault().register(this);

        timeMonth = MyUtils.getDateFormateYM(new Date());
        timeYear = MyUtils.getDateFormateY(new Date());
        btnTime.setText(timeMonth);
        edSearch.addTextChangedListener(this);

        rvList.setLayoutManager(new LinearLayoutManager(this));

        adapter = new GridStatisticalPatrolAdapter(R.layout.item_grid_statistical_patrol, beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes beans directly, which holds because the adapter was given this
                // same list and setNewData is called with it.
                Intent intent = new Intent(context, PatrolTrackActivity.class);
                intent.putExtra("id", beans.get(position).getId());
                intent.putExtra("uid", beans.get(position).getUser_id());
                startActivity(intent);

            }
        });

        rvList.setAdapter(adapter);
    }


    public void initData() {

        // Appends to beans rather than replacing it, so every caller clears beans first; without
        // that a reload would show the rows twice. The JSON is parsed in the callback and only the
        // view updates are moved to the UI thread.
        OkHttpNewUtils.post(loading, NewConfig.GET_PATROL, HttpSend.getPatrol(pref.getUserId(), String.valueOf(act), patrol_time, name, countyId, townId, villageId), result -> {
            // The cast assumes the response body is a JSON object.
            JsonObject obj = (JsonObject) JsonParser.parseString(result);

            runOnUiThread(() -> {
                if (MyUtils.isSuccess(obj)) {
                    GridStatisticalPatrolBean patrolBean = gson.fromJson(obj, GridStatisticalPatrolBean.class);
                    // A null or empty list shows the empty state; the adapter is not refreshed in
                    // this branch.
                    if (patrolBean.getData().getList() != null && patrolBean.getData().getList().size() > 0) {
                        beans.addAll(patrolBean.getData().getList());
                        // Passing the same beans list keeps the adapter and the click listener
                        // reading one list.
                        adapter.setNewData(beans);

                        progress.showContent();
                    } else {
                        ViewUtils.showEmpty(context, progress, skipIds);
                    }


                } else {//请求错误
                    // A failed result shows the same empty state as no rows, with no message to
                    // the user.
                    ViewUtils.showEmpty(context, progress, skipIds);
                }
            });
        });
    }


    @OnClick({R.id.btn_month, R.id.btn_year, R.id.ll_search_button, R.id.btn_close, R.id.tv_cancle, R.id.btn_time, R.id.btn_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_month://月
                // Switching mode only changes act and the label. No request is made until a date
                // is picked or another filter reloads, and patrol_time takes the last month picked.
                act = TYPE_MONTH;
                patrol_time = patrolTimeMonth;
                btnMonth.setBackgroundColor(Color.parseColor("#e4e4e4"));
                btnYear.setBackgroundColor(Color.parseColor("#f2f2f2"));
                btnTime.setText(timeMonth);

                break;
            case R.id.btn_year://年
                act = TYPE_YEAR;
                patrol_time = patrolTimeYear;
                btnMonth.setBackgroundColor(Color.parseColor("#f2f2f2"));
                btnYear.setBackgroundColor(Color.parseColor("#e4e4e4"));
                btnTime.setText(timeYear);

                break;

            // Only swaps the collapsed search bar for the input layout; no request is made.
            case R.id.ll_search_button:
                rcSearch.setVisibility(View.GONE);
                llSearch.setVisibility(View.VISIBLE);
                break;
            // Clearing the text fires onTextChanged, which sets tv_cancle back to cancel; name
            // keeps its old value until tv_cancle is tapped.
            case R.id.btn_close:
                btnClose.setVisibility(View.GONE);
                edSearch.setText("");

                break;
            case R.id.tv_cancle:
                // tv_cancle has two roles chosen by its current label, which onTextChanged sets to
                // search while the box has text and to cancel when it is empty.
                if (tvCancle.getText().equals(getString(R.string.search))) {
                    name = edSearch.getText().toString();
                    // When the check fails only a toast is shown; beans and the list stay as they
                    // were.
                    if (MyUtils.isString(name)) {//非空
                        beans.clear();
                        initData();
                    } else {
                        ToastUtils.showToast(context, getString(R.string.please_input_true_select_content));
                    }

                } else {
                    // The cancel path restores the collapsed bar and reloads without the name
                    // filter.
                    rcSearch.setVisibility(View.VISIBLE);//切换布局
                    llSearch.setVisibility(View.GONE);
                    name = "";

                    beans.clear();
                    initData();
                }
                break;
            // The picker is chosen by act. Each branch stores the label and the seconds for its
            // own mode, sets patrol_time and reloads.
            case R.id.btn_time:
                if (act == TYPE_MONTH) {
                    ViewUtils.showTimePickerMonth(context, "选择日期", (time, date) -> {
                        timeMonth = time;
                        patrolTimeMonth = String.valueOf(date.getTime() / 1000);
                        btnTime.setText(time);
                        patrol_time = String.valueOf(date.getTime() / 1000);
                        beans.clear();
                        initData();
                    });
                } else {
                    ViewUtils.showTimePickerYear(context, "选择日期", (time, date) -> {
                        timeYear = time;
                        patrolTimeYear = String.valueOf(date.getTime() / 1000);
                        btnTime.setText(time);
                        patrol_time = String.valueOf(date.getTime() / 1000);
                        beans.clear();
                        initData();
                    });
                }


                break;
            case R.id.btn_filter:
                // The filter screen answers through a MyEvent handled in onEvent, not through an
                // activity result.
                PageUtils.goPage(context, GridStatisticalUserFilterActivity.class);
                break;
        }
    }

    /**
     * Only VILLAGE_ID events are handled. The map's "id" and "name" are cast to String, and
     * villageName is shown on btnFilter before the reload.
     */
    @Subscribe
    public void onEvent(MyEvent event) {
        // With EventBus's default thread mode this runs on the posting thread, and it updates
        // btnFilter and the list.
        if (event.getType() == MyEvent.VILLAGE_ID) {
            Map<String, Object> map;

            map = event.getDatas();
            villageId = (String) map.get("id");
            villageName = (String) map.get("name");
            btnFilter.setText(villageName);


            beans.clear();
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView so the bus stops holding this finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**********************************************搜索框监听**************************************************/

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Drives both the clear button's visibility and the tv_cancle label that onViewClicked reads.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            btnClose.setVisibility(View.VISIBLE);
            tvCancle.setText(getString(R.string.search));
        } else {
            btnClose.setVisibility(View.GONE);
            tvCancle.setText(getString(R.string.cancel));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    /**********************************************按钮监听**************************************************/

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        // Top-left back button; it closes the screen without passing a result.
        finish();
    }
}
