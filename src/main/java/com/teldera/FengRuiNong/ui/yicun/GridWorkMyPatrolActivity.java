/*
 * Lists a user's patrol records for the time given in the IntentData.TIME extra, and opens the
 * track screen for a tapped record. onCreate binds the views, sets up an adapter over the shared
 * beans list, and then requests the data. The reply fills that list and shows the content; an
 * empty list or a failed reply switches to the empty state. Tapping a row passes the record's id
 * and user id to PatrolTrackActivity.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.IntentData;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class GridWorkMyPatrolActivity extends BaseActivity {

    private static final int TYPE_MONTH = 1;
    private static final int TYPE_YEAR = 2;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    private GridStatisticalPatrolAdapter adapter;

    /**
     * Time filter from the intent, sent unchanged in the request.
     */
    private String patrolTime = "";

    /**
     * Backing list shared with the adapter. The click handler indexes it by row position.
     */
    private List<GridStatisticalPatrolBean.DataBean.ListBean> beans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gird_work_my_patrol);
        ButterKnife.bind(this);
        patrolTime = getIntent().getStringExtra(IntentData.TIME);

        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText("巡查统计");

        // The top-bar ids are collected in skipIds, which both empty-state calls pass along with
        // the progress layout.
        skipIds.add(R.id.rl_topbar);
        skipIds.add(R.id.ll_top);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GridStatisticalPatrolAdapter(R.layout.item_grid_statistical_patrol, beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, PatrolTrackActivity.class);
                // Row position indexes beans directly. This matches the adapter only because both
                // use the same list.
                intent.putExtra("id", beans.get(position).getId());
                intent.putExtra("uid", beans.get(position).getUser_id());
                startActivity(intent);
            }
        });
        rvList.setAdapter(adapter);
    }

    public void initData() {
        // The request pairs the logged-in user id with patrolTime. The reply is handled on the UI
        // thread because it updates the adapter and the progress layout.
        OkHttpNewUtils.post(loading, NewConfig.GET_USER_PATROL, HttpSend.getUserPatrol(pref.getUserId(), patrolTime), responseBody -> {
            JsonObject object = (JsonObject) JsonParser.parseString(responseBody);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    GridStatisticalPatrolBean bean = gson.fromJson(object, GridStatisticalPatrolBean.class);
                    // A null or empty list is treated like a failed reply and shows the empty
                    // state.
                    if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                        // Rows are appended, so a second call would add to the rows already there.
                        beans.addAll(bean.getData().getList());
                        adapter.setNewData(beans);

                        progress.showContent();
                    } else {
                        ViewUtils.showEmpty(context, progress, skipIds);
                    }
                } else {
                    ViewUtils.showEmpty(context, progress, skipIds);
                }
            });
        });
    }

    /**
     * The back button only closes the screen.
     */
    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }
}
