package com.teldera.FengRuiNong.ui.yicun;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.GridWorkGroupAdapter;
import com.teldera.FengRuiNong.beans.GridWorkContentBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.IntentData;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 网格作业: the entries of the grid worker's jobs (patrol, patrol records and statistics, work log
 * and its history, check history) above the categories of the current check sheet. Tapping a
 * category opens it for filling in.
 */
public class GridWorkActivity extends BaseActivity {

    /**
     * GridWorkItemActivity's mode for filling in a new sheet (1 edit, 2 submit, 3 view).
     */
    private static final int TYPE_SUBMIT = 2;

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_start_patrol)
    LinearLayout llStartPatrol;
    @BindView(R.id.ll_patrol_record)
    LinearLayout llPatrolRecord;
    @BindView(R.id.ll_my_patrol)
    LinearLayout llMyPatrol;
    @BindView(R.id.ll_work_log)
    LinearLayout llWorkLog;
    @BindView(R.id.ll_my_log)
    LinearLayout llMyLog;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private GridWorkContentBean contentBean;
    private List<GridWorkContentBean.DataBean> beans = new ArrayList<>();
    private GridWorkGroupAdapter adapter;
    /**
     * The check date of the sheet shown, in unix seconds: now, when the screen opens. It is sent to
     * load the sheet, handed to the category screen for its submit, and to the patrol statistics.
     */
    private String date = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_work);
        ButterKnife.bind(this);
        // Event 60 comes from GridWorkItemActivity after a category was submitted.
        EventBus.getDefault().register(this);
        date = String.valueOf(System.currentTimeMillis() / 1000);
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.grid_work));
        tvDate.setText(MyUtils.getDateFormateYMDAdd(date));
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setNestedScrollingEnabled(false);
        adapter = new GridWorkGroupAdapter(R.layout.item_grid_work_group, beans);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The category screen gets the whole sheet and the index of the tapped category, since
            // its submit sends every category back.
            Intent intent = new Intent(context, GridWorkItemActivity.class);
            intent.putExtra("data", gson.toJson(contentBean));
            intent.putExtra("index", position);
            intent.putExtra("type", TYPE_SUBMIT);
            intent.putExtra("date", date);
            startActivity(intent);
        });
        rvList.setAdapter(adapter);
    }

    public void initData() {
        OkHttpNewUtils.post(loading, NewConfig.GET_CATE_GORY_LIST, HttpSend.getCateGoryList(pref.getUserId(), date), s -> {
            JsonObject object = (JsonObject) JsonParser.parseString(s);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    contentBean = gson.fromJson(object, GridWorkContentBean.class);
                    // Replaced, not appended: a submitted category reloads the whole sheet.
                    beans.clear();
                    if (contentBean.getData() != null) {
                        beans.addAll(contentBean.getData());
                    }
                    adapter.setNewData(beans);
                } else {
                    ViewUtils.showMsg(object, context);
                }
            });
        });
    }

    @OnClick({R.id.btn_top_left, R.id.ll_start_patrol, R.id.ll_patrol_record, R.id.ll_my_patrol,
            R.id.ll_work_log, R.id.ll_my_log, R.id.ll_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.ll_start_patrol:
                PageUtils.goPage(context, StartPatrolActivity.class);
                break;
            case R.id.ll_patrol_record:
                // TYPE_ALL: tapping a patrol opens its track (not the pick-one mode).
                PageUtils.goPage(context, "type", PatrolTrackListActivity.TYPE_ALL, PatrolTrackListActivity.class);
                break;
            case R.id.ll_my_patrol:
                PageUtils.goPage(context, IntentData.TIME, date, GridWorkMyPatrolActivity.class);
                break;
            case R.id.ll_work_log:
                PageUtils.goPage(context, WorkLogActivity.class);
                break;
            case R.id.ll_my_log:
                PageUtils.goPage(context, MyGridLogActivity.class);
                break;
            case R.id.ll_history:
                PageUtils.goPage(context, GridWorkHistoryActivity.class);
                break;
        }
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        if (event.getType() == MyEvent.REFRESH_GRID_WORK) {
            runOnUiThread(this::initData);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
