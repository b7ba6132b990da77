/*
 * Lists tasks for the current user id in pages. onCreate binds the views. initView sets up the
 * refresh layout, the adapter, the click handlers, the EventBus registration and a floating
 * button. getTaskList posts a request with the user id and the page cursor pid. Each successful
 * response stores the next pid and appends its tasks, so pull-to-refresh and a REFRESH_TASK event
 * both clear beans and call reSetLoad before fetching again.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.coming.mylibrary.Toasty.Toasty;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.TaskPublishListAdapter;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.beans.TaskListBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.release.floatingview.FloatingManage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TaskPublishListActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.rv_task)
    RecyclerView rvTask;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    private TaskPublishListAdapter adapter;
    /**
     * This is the adapter's backing list: getTaskList appends to it, and a refresh or a
     * REFRESH_TASK event empties it.
     */
    private List<TaskListBean.DataBean> beans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_publish_list);
        ButterKnife.bind(this);
        initView();
        getTaskList();
    }

    public void initView() {
        // Registered here and unregistered in onDestroy, so the activity receives MyEvent posts
        // for its whole lifetime.
        EventBus.getDefault().register(this);
        ViewUtils.setRefreshLayout(context, refreshLayout);
        // The top bar id is added to skipIds, which getTaskList passes to ViewUtils.showEmpty.
        skipIds.add(R.id.topbar);
        tvTitle.setText(getString(R.string.task_list));
        rvTask.setLayoutManager(new LinearLayoutManager(this));
        // The adapter's own callback opens the receive screen for the task at that position with
        // "0", while a click on the row itself opens the detail screen with the task id.
        adapter = new TaskPublishListAdapter(context, R.layout.item_task_list, beans, position -> PageUtils.goTaskReceive(context, beans.get(position).getId(),"0"));
        adapter.setOnItemClickListener((adapter, view, position) -> PageUtils.goPage(context, "id", beans.get(position).getId(), TaskPublishInfoActivity.class));
        rvTask.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // A failed request in getTaskList sets noMore to true. From then on, load-more only
            // shows the no-more toast.
            if (!noMore) {
                getTaskList();
            } else {
                Toasty.normal(context, getString(R.string.no_more)).show();
                refreshLayout.finishLoadMore(200);
            }
        });
        // The list is emptied first so that the reloaded first page is not appended after the old
        // rows.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            beans.clear();
            reSetLoad();
            getTaskList();
        });
        // Adds a floating view whose click opens TaskPublishActivity.
        FloatingManage manage = new FloatingManage(activity);
        manage.toast("").add();
        manage.getView().setFloatClickListener(view -> PageUtils.goPage(context, TaskPublishActivity.class));
    }

    public void getTaskList() {
        OkHttpNewUtils.post(loading, NewConfig.GET_MISSION_LIST, HttpSend.getMissionList(pref.getUserId(), pid), s -> {
            // Both the refresh and load-more indicators are stopped on every response, before it
            // is parsed, whichever gesture started the request.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            JsonObject object = (JsonObject) parser.parse(s);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    TaskListBean bean = gson.fromJson(object, TaskListBean.class);
                    // The returned pid is the cursor for the next call; a later load-more sends
                    // this value back.
                    pid = bean.getPid();
                    beans.addAll(bean.getData());
                    adapter.setNewData(beans);
                    progress.showContent();
                } else {
                    noMore = true;
                    // The empty view is shown only when nothing has been loaded; a failed later
                    // page keeps the rows already shown.
                    if (beans.size() == 0) ViewUtils.showEmpty(context, progress, skipIds);
                }
            });
        });
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        // btn_top_right is bound to this handler but has no case, so clicking it does nothing.
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
        }
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        // Events of any other type are ignored.
        if (event.getType() == MyEvent.REFRESH_TASK) {
            beans.clear();
            reSetLoad();
            getTaskList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
