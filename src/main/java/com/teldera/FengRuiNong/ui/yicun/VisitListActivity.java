/*
 * Shows a paged list of visit records fetched from the server, with pull-to-refresh, load-more,
 * tap-to-open detail and a top-right button that opens the add screen. onCreate binds views, wires
 * listeners in initView, then makes the first getVisitList call. Every later fetch comes from
 * refresh, load-more or a REFRESH_VISIT event on the EventBus. Each fetch appends the response's
 * records to beans, the same list the adapter displays, and stores the returned pid so the next
 * request sends it. The EventBus registration made in initView is undone in onDestroy.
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
import com.teldera.FengRuiNong.adapter.VisitListAdapter;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.beans.VisitListBean;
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

public class VisitListActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.rv_visit)
    RecyclerView rvVisit;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    private VisitListAdapter adapter;
    /**
     * Backing list shared with the adapter: rows are added here and then the adapter is told to
     * redraw, so clearing this list changes what is on screen at the next notify.
     */
    private List<VisitListBean.DataBean> beans = new ArrayList<>();
    /**
     * Passed as the title argument of every request and not changed anywhere in this class.
     */
    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_list);
        ButterKnife.bind(this);
        initView();
        getVisitList();
    }


    public void initView() {
        // rl_topbar is put in skipIds, which is handed to ViewUtils.showEmpty when the list comes
        // back empty.
        skipIds.add(R.id.rl_topbar);
        // Registered here and unregistered in onDestroy; onEvent is the subscriber that receives
        // MyEvent posts.
        EventBus.getDefault().register(this);
        ViewUtils.setRefreshLayout(context, refreshLayout);
        tvTitle.setText(getString(R.string.visit_list));
        btnTopRight.setText(getString(R.string.add));
        rvVisit.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VisitListAdapter(R.layout.item_diary_list, beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the row in beans by adapter position and opens VisitInfoActivity with
                // that record's id under the key "id".
                PageUtils.goPage(context, "id", beans.get(position).getId(), VisitInfoActivity.class);
            }
        });
        rvVisit.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // noMore is set to true when a request comes back unsuccessful. After that, load-more
            // only shows a toast and fetches nothing.
            if (!noMore) {
                getVisitList();
            } else {
                Toasty.normal(this, getString(R.string.no_more)).show();
                refreshlayout.finishLoadMore(200);
            }
        });
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Clears and redraws before fetching, because getVisitList appends; without this the
            // first page would be added after the old rows.
            beans.clear();
            adapter.notifyDataSetChanged();
            reSetLoad();
            getVisitList();
        });
    }

    public void getVisitList() {
        // Sends the user id, the current pid and title. In the callback the refresh and load-more
        // indicators are stopped first, then the list and view changes run on the UI thread.
        OkHttpNewUtils.post(loading, NewConfig.GET_VISIT_RECORD, HttpSend.getVisitRecord(pref.getUserId(), pid, title), response -> {
            // The response is cast to JsonObject, so a body that parses as JSON but is not an
            // object throws here.
            JsonObject jsonObject = (JsonObject) JsonParser.parseString(response);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(jsonObject)) {
                    VisitListBean bean = gson.fromJson(jsonObject, VisitListBean.class);
                    // The returned pid replaces the stored one and is what the next request sends;
                    // e.g. a reply carrying pid 20 makes the following load-more post 20.
                    pid = bean.getPid();
                    // Records are appended rather than replaced, which is why refresh and onEvent
                    // clear beans before fetching.
                    beans.addAll(bean.getData());
                    adapter.setNewData(beans);
                    progress.showContent();
                } else {
                    // Any unsuccessful reply sets noMore. The empty view replaces the list only
                    // when nothing has been loaded, so a failed load-more leaves the rows already
                    // shown.
                    noMore = true;
                    if(beans.size()==0){
                        ViewUtils.showEmpty(context, progress, skipIds);
                    }
                }
            });
        });
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right})

    public void onViewClicked(View view) {
        // Top-left closes this screen; top-right opens VisitAddActivity.
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                PageUtils.goPage(context, VisitAddActivity.class);
                break;
        }
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        // Only REFRESH_VISIT triggers a reload; other event types are ignored.
        if (event.getType() == MyEvent.REFRESH_VISIT) {
            beans.clear();
            reSetLoad();
            getVisitList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the bus from delivering events to this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
