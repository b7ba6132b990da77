/*
 * Shows the user's points record as a paged list with pull-to-refresh and load-more. onCreate
 * wires the list and the two refresh listeners, then fetches the first page. Each fetch posts the
 * user id and the current pid cursor, appends the returned rows to the shared beans list and
 * stores the reply's pid for the next call. A non-success reply sets noMore, which stops further
 * load-more requests, and shows the empty state only when no rows are loaded.
 */
package com.teldera.FengRuiNong.ui.me;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.coming.mylibrary.Toasty.Toasty;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.IntegralRecordAdapter;
import com.teldera.FengRuiNong.beans.IntegralBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * 积分记录
 */
public class IntegralRecordActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_log)
    RecyclerView rvLog;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    private IntegralRecordAdapter adapter;
    /**
     * Backing list shared with the adapter: fetches append to it and refresh clears it, so it
     * holds every page loaded since the last refresh.
     */
    private List<IntegralBean.DataBean> beans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_record);
        ButterKnife.bind(this);
        initView();
        getIntegralRecord();
    }

    public void initView() {
        // skipIds is handed to ViewUtils.showEmpty when nothing loads, and the top bar's id is
        // added to that set here.
        skipIds.add(R.id.rl_topbar);
        tvTitle.setText(getString(R.string.integral_record));
        ViewUtils.setRefreshLayout(context, refreshLayout);
        rvLog.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is built on beans itself, so clearing beans and calling notifyDataSetChanged
        // empties the visible list.
        adapter = new IntegralRecordAdapter(R.layout.item_integral_record, beans);
        rvLog.setAdapter(adapter);
        // Load-more requests the next page only while noMore is false. Once a request has failed,
        // the footer just toasts "no more" and closes after a 200 ms delay.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (!noMore) {
                getIntegralRecord();
            } else {
                Toasty.normal(this, getString(R.string.no_more)).show();
                refreshLayout.finishLoadMore(200);
            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clearing before the request keeps the new first page from being appended after stale
            // rows; the notify redraws the empty list before the reply arrives.
            beans.clear();
            adapter.notifyDataSetChanged();
            reSetLoad();
            getIntegralRecord();
        });
    }

    /**
     * 获取积分记录
     */
    public void getIntegralRecord() {
        OkHttpNewUtils.post(loading, NewConfig.GET_INTEGRAL_LOG,
                HttpSend.getIntegralLog(pref.getUserId(), pid),
                json -> {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // The reply is parsed in the HTTP callback, and only list and view changes are
                    // moved to the UI thread.
                    JsonObject object = (JsonObject) parser.parse(json);
                    runOnUiThread(() -> {
                        if (MyUtils.isSuccess(object)) {
                            IntegralBean bean = gson.fromJson(object, IntegralBean.class);
                            // The server returns the cursor for the next page, so the next
                            // getIntegralRecord call asks for the following page. For example, a
                            // reply with pid 20 makes the next request send 20.
                            pid = bean.getPid();
                            beans.addAll(bean.getData());
                            adapter.setNewData(beans);
                            progress.showContent();
                        } else {
                            // Any non-success reply is taken as the end of the data, and the
                            // load-more listener then stops requesting.
                            noMore = true;
                            // Rows already on screen stay as they are; only a list that is still
                            // empty switches to the empty state.
                            if (beans.size() == 0) {
                                ViewUtils.showEmpty(context, progress, skipIds);
                            }
                        }
                    });
                });
    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        this.finish();
    }
}
