/*
 * Lists the current user's help records a page at a time. initData posts the user id with the
 * inherited pid cursor, appends the returned rows to beans and stores the new pid; on failure it
 * sets noMore and shows the empty state when nothing is loaded. Pull-to-refresh and the
 * REFRESH_HELP_LIST event both clear the list and load again, while load-more keeps calling
 * initData until noMore is set. Tapping a row opens HelpInfoActivity with the row's id, and the
 * top-right button opens HelpAddActivity.
 */
package com.teldera.FengRuiNong.ui.yicun;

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
import com.coming.mylibrary.Toasty.Toasty;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.HelpListAdapter;
import com.teldera.FengRuiNong.beans.HelpListBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HelpListActivity extends BaseActivity {

    @BindView(R.id.rv_help)
    RecyclerView rvHelp;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    private HelpListAdapter adapter;
    /**
     * The same list object is handed to the adapter and to setNewData, so clearing or appending
     * here changes what the adapter shows, and item positions index straight into it.
     */
    private List<HelpListBean.DataBean> beans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_record);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        // Added before any load so the failure path in initData can pass skipIds to
        // ViewUtils.showEmpty.
        skipIds.add(R.id.rl_topbar);
        tvTitle.setText(getString(R.string.help_record));
        btnTopRight.setText(getString(R.string.add));
        EventBus.getDefault().register(this);
        ViewUtils.setRefreshLayout(context, refreshLayout);
        rvHelp.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HelpListAdapter(R.layout.item_help_list, beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PageUtils.goPage(context, "id", beans.get(position).getId(), HelpInfoActivity.class);
            }
        });
        rvHelp.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(layout -> {
            // Once noMore is true, paging has stopped: a further pull only shows the no-data toast
            // and closes the footer after 200 ms.
            if (!noMore) {
                initData();
            } else {
                Toasty.normal(this, getString(R.string.no_data)).show();
                layout.finishLoadMore(200);
            }
        });
        refreshLayout.setOnRefreshListener(layout -> {
            // Clearing first keeps the reloaded first page from being appended after the old rows.
            beans.clear();
            reSetLoad();
            initData();
        });
    }

    public void initData() {
        OkHttpNewUtils.post(loading, NewConfig.GET_HELP_RECORD_LIST, HttpSend.getHelpRecordList(pref.getUserId(), pid), s -> {
            JsonObject object = (JsonObject) JsonParser.parseString(s);
            // One method serves both refresh and load-more, so both indicators are closed
            // whichever one started the request.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    HelpListBean bean = gson.fromJson(object, HelpListBean.class);
                    // The returned pid is the cursor for the next call; e.g. a response carrying
                    // pid "20" makes the next load-more send "20".
                    pid = bean.getPid();
                    beans.addAll(bean.getData());
                    adapter.setNewData(beans);
                    progress.showContent();
                } else {
                    // Any unsuccessful response is treated as the end of the list, and paging then
                    // stays off until the REFRESH_HELP_LIST handler sets noMore back to false.
                    noMore = true;
                    // The empty view appears only when nothing has loaded; a failed later page
                    // leaves the existing rows in place.
                    if (beans.size() == 0)
                        ViewUtils.showEmpty(context, progress, skipIds);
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
                PageUtils.goPage(context, HelpAddActivity.class);
                break;
        }
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        // Both screens that post this event do so inside runOnUiThread, so with the default thread
        // mode this runs on the main thread and may touch the list directly.
        int type = event.getType();
        switch (type) {
            // HelpInfoActivity posts type 52 after a delete, HelpAddActivity after an add. The list is cleared, paging is
            // re-enabled, pid is reset to "0" and the data is reloaded from scratch.
            case MyEvent.REFRESH_HELP_LIST:
                beans.clear();
                noMore = false;
                pid = "0";
                initData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus stops holding this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
