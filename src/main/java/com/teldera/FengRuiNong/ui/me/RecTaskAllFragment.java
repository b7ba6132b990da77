/*
 * Shows the current user's task list as a paged, pull-to-refresh list, and opens a task's detail
 * page when a row is tapped. onCreateView inflates and binds once, sets up the list and refresh
 * callbacks, and then calls lazyLoad. lazyLoad fetches the first page only when the fragment is
 * both prepared and visible. initData posts the user id and pid, appends each successful page to
 * beans, and stores the reply's pid for the next request. A failed reply sets noMore and shows the
 * empty state if nothing has loaded yet.
 */
package com.teldera.FengRuiNong.ui.me;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.RecTaskListAdapter;
import com.teldera.FengRuiNong.beans.TaskListBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.LazyLoadFragment;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RecTaskAllFragment extends LazyLoadFragment {

    private View rootView;
    Unbinder unbinder;

    @BindView(R.id.rv_task)
    RecyclerView rvTask;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    private List<TaskListBean.DataBean> beans = new ArrayList<>();
    private RecTaskListAdapter adapter;
    private boolean isPrepared;//是否初始化完成
    private boolean mHasLoadedOnce;// 是否加载过

    public static RecTaskAllFragment newInstance() {
        RecTaskAllFragment fragment = new RecTaskAllFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is cached, so a later call returns the same view without inflating, binding or
        // loading again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_rec_task_all, null);
            unbinder = ButterKnife.bind(this, rootView);
            isPrepared = true;
            initView();
            lazyLoad();
        }
        return rootView;
    }

    @Override
    protected void lazyLoad() {
        // Nothing happens before onCreateView or while the fragment is hidden; after that,
        // mHasLoadedOnce stops repeat first loads once any reply has come back.
        if (isPrepared && isVisible) {
            // 在这里请求数据
            if (!mHasLoadedOnce) {
                initData();
                // 这个标志位在请求数据结束之后再更改
            }
        }
    }

    public void initView() {
        ViewUtils.setRefreshLayout(requireContext(), refreshLayout);
        rvTask.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecTaskListAdapter(getActivity(), R.layout.item_task_list, beans);
        // Rows map directly to beans, the same list given to the adapter, so position indexes the
        // tapped task; its id goes to RecTaskInfoActivity as the extra "id".
        adapter.setOnItemClickListener((adapter1, view, position) -> PageUtils.goPage(requireContext(), "id", beans.get(position).getId(), RecTaskInfoActivity.class));
        rvTask.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // noMore becomes true after a non-success reply. From then on, load-more only shows
            // the toast and stops the footer.
            if (!noMore) {
                initData();
            } else {
                ToastUtils.showToast(requireContext(), getString(R.string.no_more));
                refreshLayout.finishLoadMore(200);
            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The list is cleared and the adapter notified before reSetLoad and the new request,
            // so the reloaded first page is not appended after the old rows.
            beans.clear();
            adapter.notifyDataSetChanged();
            reSetLoad();
            initData();
        });
    }

    public void doFilter(){
        PageUtils.goPage(requireContext(),TaskFilterActivity.class);
    }

    public void initData() {
        OkHttpNewUtils.post(loading, NewConfig.GET_USER_MISSION_LIST,
                HttpSend.getUserMissionList(pref.getUserId(),pid),responseInfo -> {
                    // This is set on every reply, success or not, so lazyLoad will not start a
                    // first load again.
                    mHasLoadedOnce = true;//请求数据完成
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    JsonObject jsonObject = (JsonObject) JsonParser.parseString(responseInfo);
                    Activity activity = getActivity();
                    // If the fragment has left its activity, the reply is dropped without touching
                    // the list.
                    if (activity == null) return;
                    activity.runOnUiThread(() -> {
                        if (MyUtils.isSuccess(jsonObject)) {
                            TaskListBean taskListBean = gson.fromJson(jsonObject, TaskListBean.class);
                            // The reply's pid replaces the one that was sent, and it goes out with
                            // the next load-more request.
                            pid = taskListBean.getPid();
                            beans.addAll(taskListBean.getData());
                            adapter.setNewData(beans);
                            progress.showContent();
                        } else {
                            noMore = true;
                            if (beans.size() == 0) {
                                // Only an empty list switches to the empty view; rows already
                                // shown stay in place when a later page fails.
                                ViewUtils.showEmpty(requireContext(), progress, skipIds);
                            }
                        }
                    });
                });
    }
}
