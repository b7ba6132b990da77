/*
 * Shows the user's collected videos in a two-column grid, loaded lazily and paged with
 * pull-to-refresh and load-more. onCreateView inflates and binds once, builds the grid in initView
 * and calls lazyLoad, which fetches only when the fragment is prepared, visible and has not had a
 * reply yet. getVideoList posts the user id and current pid. A successful reply updates pid,
 * appends its videos to beans and may set noMore; a failed reply sets noMore and shows the empty
 * view if nothing is loaded.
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
import com.teldera.FengRuiNong.adapter.CollectVideoAdapter;
import com.teldera.FengRuiNong.beans.VideoListBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.LazyLoadFragment;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏——视频
 */
public class MyCollectVideoFragment extends LazyLoadFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    Unbinder unbinder;

    private View rootView;
    private boolean isPrepared;
    private boolean mHasLoadedOnce;
    private CollectVideoAdapter adapter;
    private List<VideoListBean.DataBean> beans = new ArrayList<>();

    public static MyCollectVideoFragment newInstance() {
        return new MyCollectVideoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached root view is returned as is, so binding, adapter and listeners are set up only
        // once per instance.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_collect_video, null);
        unbinder = ButterKnife.bind(this, rootView);
        isPrepared = true;
        initView();
        lazyLoad();
        return rootView;
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        getVideoList();
    }

    public void initView() {
        ViewUtils.setRefreshLayout(requireActivity(), refreshLayout);

        rvVideo.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new CollectVideoAdapter(getActivity(), R.layout.item_school_video, beans);
        adapter.setOnItemClickListener((adapter, view, i) -> {
            // The tapped position indexes beans, the list handed to the adapter, to get the video
            // id for the player page.
            PageUtils.goVideoPlay(requireContext(), beans.get(i).getId(), 1, pref);
        });
        rvVideo.setAdapter(adapter);

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Once noMore is true, load-more sends no request and only ends the animation after
            // 200 ms.
            if (!noMore) {
                getVideoList();
            } else {
                ToastUtils.showToast(requireActivity(), getString(R.string.no_more));
                refreshLayout.finishLoadMore(200);
            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            beans.clear();
            // The adapter is told right after the clear, so the grid empties before reSetLoad runs
            // and the new request is sent.
            adapter.notifyDataSetChanged();
            reSetLoad();
            getVideoList();
        });
    }

    public void getVideoList() {
        OkHttpNewUtils.post(loading, NewConfig.GET_COLLECTION_LIST, HttpSend.getCollectionList(pref.getUserId(), pid), response -> {
            JsonObject object = (JsonObject) parser.parse(response);
            // Marked before the callback checks the activity, so even a reply that arrives after
            // detach stops lazyLoad from fetching again.
            mHasLoadedOnce = true;
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

            Activity activity = getActivity();
            // A detached fragment has no activity; its reply is then discarded without touching
            // beans or the views.
            if (activity == null) return;
            activity.runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    VideoListBean bean = gson.fromJson(object, VideoListBean.class);
                    pid = bean.getPid();
                    beans.addAll(bean.getData());
                    // setNewData receives the same beans list each time, now holding every page
                    // loaded since the last refresh.
                    adapter.setNewData(beans);
                    progress.showContent();
                    // A page with fewer than 10 items is taken as the last. For example, 7 items
                    // sets noMore, and the next pull only shows the no-more toast. A page of
                    // exactly 10 still allows one more request.
                    if (bean.getData().size() < 10) {
                        noMore = true;
                    }
                } else {
                    noMore = true;
                    if (beans.size() == 0) {
                        // With earlier pages loaded, a failed reply only sets noMore and keeps
                        // them on screen.
                        ViewUtils.showEmpty(requireActivity(), progress, skipIds);
                    }
                }
            });

        });
    }
}
