/*
 * Fragment that shows the streamers the current user follows, in a two-column grid, with paged
 * loading. getLiverList sends the stored pid and saves the pid from each response, so each
 * load-more call continues from the last page. A failed or empty response sets noMore, and after
 * that, load-more only shows a toast. Pull-to-refresh clears the rows and noMore, calls the
 * inherited reSetLoad, then fetches again. Tapping a tile opens that streamer's page,
 * LiverIndexActivity, by uid.
 */
package com.teldera.FengRuiNong.ui.me;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.FlowLiverAdapter;
import com.teldera.FengRuiNong.beans.MyFlowLiverBean;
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

public class MyFlowLiverFragment extends LazyLoadFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    Unbinder unbinder;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private View rootView;
    private boolean isPrepared;
    /**
     * 标记是否加载过了Fragment视图
     */
    private boolean mHasLoadedOnce;
    /**
     * Set when a page request fails; cleared only by pull-to-refresh.
     */
    private boolean noMore;

    private List<MyFlowLiverBean.DataBean> beans = new ArrayList<>();
    private FlowLiverAdapter adapter;


    public static MyFlowLiverFragment newInstance() {
        return new MyFlowLiverFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reuses the first inflated view, so the bindings and the loaded rows survive when the
        // view is recreated.
        if (rootView != null) {
            return rootView;
        }

        rootView = inflater.inflate(R.layout.fragment_flow_liver, null);
        unbinder = ButterKnife.bind(this, rootView);
        isPrepared = true;
        initView();
        lazyLoad();
        return rootView;
    }


    @Override
    protected void lazyLoad() {
        // The first page loads once, when the view is ready and visible; later pages come only
        // from load-more or refresh.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        getLiverList();
    }


    public void initView() {
        // Two tiles per row.
        rv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        //适配器
        adapter = new FlowLiverAdapter(getActivity(), R.layout.item_flow_liver, beans);
        adapter.setOnItemClickListener((adapter, view, position) -> PageUtils.goPage(requireContext(), "id", beans.get(position).getUid(), LiverIndexActivity.class));
        rv.setAdapter(adapter);


        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (!noMore) {
                getLiverList();
            } else {
                ToastUtils.showToast(requireContext(), getString(R.string.no_more));
                // Ends the load-more animation after 200 ms, since no request will end it.
                refreshLayout.finishLoadMore(200);
            }
        });

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clears the rows and tells the adapter at once, so the grid does not show old rows
            // while the first page loads.
            beans.clear();
            adapter.notifyDataSetChanged();
            noMore = false;
            reSetLoad();
            getLiverList();
        });
    }

    public void getLiverList() {
        OkHttpNewUtils.post(loading, NewConfig.GET_MY_ATTENTION, HttpSend.getMyAttention(pref.getUserId(), pid), s -> {
            // Both spinners are stopped in every case, before parsing, whichever gesture started
            // the request.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            mHasLoadedOnce = true;
            JsonObject rootObject = (JsonObject) JsonParser.parseString(s);
            Activity activity = getActivity();
            if (activity == null) return;
            activity.runOnUiThread(() -> {
                if (MyUtils.isSuccess(rootObject)) {
                    MyFlowLiverBean bean = gson.fromJson(rootObject, MyFlowLiverBean.class);
                    // Saves the paging cursor from this page; the next getLiverList sends it back.
                    pid = bean.getPid();
                    beans.addAll(bean.getData());
                    adapter.setNewData(beans);
                    progress.showContent();
                } else {
                    // Any unsuccessful response counts as the end of the list; the empty view
                    // appears only if no row was ever loaded.
                    noMore = true;
                    if (beans.size() == 0) {
                        ViewUtils.showEmpty(requireContext(), progress, skipIds);
                    }
                }
            });
        });
    }
}
