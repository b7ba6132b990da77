/*
 * Shows a refreshable list of missions fetched from the server for the current user. Each row can
 * be deleted through the adapter's back callback, and tapping a row opens a detail page.
 * onCreateView inflates the layout once and caches it, and initView wires up the list, the refresh
 * layout and EventBus. lazyLoad fetches only once isVisible is set. Each fetch appends to the
 * shared beans list, so every reload path (delete success, pull-to-refresh, a matching event)
 * clears beans before calling initData.
 */
package com.teldera.FengRuiNong.ui.yicun;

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
import com.teldera.FengRuiNong.adapter.BacklogMyCreateAdapter;
import com.teldera.FengRuiNong.beans.BackLogMyCreateListBean;
import com.teldera.FengRuiNong.beans.MyEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BackLogMyCreateragment extends LazyLoadFragment {

    @BindView(R.id.rv_backlog)
    RecyclerView rvBacklog;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    Unbinder unbinder;
    /**
     * Cached root. Because later onCreateView calls return it early, inflation, binding, listener
     * setup and EventBus registration happen once per fragment instance.
     */
    private View rootView;
    /**
     * Set by the first response, whether it succeeds or not, so lazyLoad triggers at most one
     * fetch.
     */
    private boolean mHasLoadedOnce;
    private boolean isPrepared;
    private BacklogMyCreateAdapter adapter;
    private List<BackLogMyCreateListBean.DataBean> beans = new ArrayList<>();
    private boolean noMore;

    public BackLogMyCreateragment() {
    }

    public static BackLogMyCreateragment newInstance() {
        return new BackLogMyCreateragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null) {
            return rootView;
        }

        rootView = inflater.inflate(R.layout.fragment_backlog_my_create, null);
        unbinder = ButterKnife.bind(this, rootView);
        isPrepared = true;
        initView();
        lazyLoad();

        return rootView;
    }


    public void initView() {
        EventBus.getDefault().register(this);
        ViewUtils.setRefreshLayout(requireContext(), refreshLayout);
        rvBacklog.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The back callback takes the row's id and crontab time from beans by adapter position and
        // passes them to back for deletion.
        adapter = new BacklogMyCreateAdapter(requireContext(), R.layout.item_backlog_my_create, beans, new BacklogMyCreateAdapter.BackCallBack() {
            @Override
            public void onBack(int position) {
                back(beans.get(position).getId(), beans.get(position).getCrontab_time());
            }
        });
        // Tapping a row opens the detail page with the mission id and the literal "1"; the execute
        // list passes "2" instead.
        adapter.setOnItemClickListener((adapter, view, position) -> PageUtils.goBackLogInfo(requireContext(), beans.get(position).getId(), "1"));
        rvBacklog.setAdapter(adapter);


        // Load-more is switched off here, so the listener below runs only if something enables it
        // again.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // noMore turns true after any failed response and then means nothing more to fetch;
            // while true, load-more only shows a toast.
            if (!noMore) {
                initData();
            } else {
                ToastUtils.showToast(requireContext(), getString(R.string.no_more));
                refreshlayout.finishLoadMore(200);
            }

        });

        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Cleared first because initData appends. Without this, refreshing 5 rows that come
            // back as the same 5 would show 10.
            beans.clear();
            reSetLoad();
            initData();
        });
    }


    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        initData();
    }

    public void initData() {
        // Posts the user id to the mission-list endpoint. The refresh and load-more indicators
        // stop as soon as the callback runs, before the success check.
        OkHttpNewUtils.post(loading, NewConfig.GET_MISSION_LIST1, HttpSend.getBacklogMyCreate(pref.getUserId()), result -> {
            JsonObject json = JsonParser.parseString(result).getAsJsonObject();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            mHasLoadedOnce = true;
            Activity activity = getActivity();
            // If the fragment is detached, getActivity returns null and the response is dropped
            // without touching any view.
            if (activity == null) return;
            activity.runOnUiThread(() -> {
                if (MyUtils.isSuccess(json)) {
                    BackLogMyCreateListBean bean = gson.fromJson(json, BackLogMyCreateListBean.class);
                    beans.addAll(bean.getData());
                    adapter.setNewData(beans);
                    progress.showContent();
                } else {
                    // On failure the empty state replaces the list only when no rows are shown
                    // yet; rows already listed stay visible.
                    noMore = true;
                    if (beans.size() == 0) {
                        ViewUtils.showEmpty(requireContext(), progress, skipIds);

                    }
                }

            });

        });
    }

    public void back(String missionId, String crontabTime) {

        // Deletes one mission for the user, identified by mission id plus crontab time. On success
        // the whole list is cleared and fetched again rather than one row being removed; on
        // failure the server's message is shown.
        OkHttpNewUtils.post(loading, NewConfig.MISSION_DEL, HttpSend.missionDel(pref.getUserId(), missionId, crontabTime), result -> {
            JsonObject json = JsonParser.parseString(result).getAsJsonObject();
            Activity activity = getActivity();
            if (activity == null) return;
            activity.runOnUiThread(() -> {
                if (MyUtils.isSuccess(json)) {
                    reSetLoad();
                    beans.clear();
                    initData();
                } else {
                    ViewUtils.showMsg(json, requireContext());
                }
            });

        });
    }


    /**
     * Lets other screens request a reload by posting a MyEvent with the REFRESH_MY_CREATE_BACKLOG
     * type; any other type is ignored.
     */
    @Subscribe
    public void onEvent(MyEvent event) {
        if (event.getType() == MyEvent.REFRESH_MY_CREATE_BACKLOG) {
            reSetLoad();
            beans.clear();
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the single register call made in initView.
        EventBus.getDefault().unregister(this);
    }


}
