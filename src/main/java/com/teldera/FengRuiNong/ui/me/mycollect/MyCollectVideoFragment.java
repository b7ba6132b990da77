/*
 * Shows the signed-in user's collected videos in a two-column grid, and loads them from the server
 * one page at a time. onCreateView inflates and binds the view once, then caches it. initView
 * builds the grid, the item clicks and the pull-to-refresh and load-more handlers, and lazyLoad
 * fetches the first page only when the fragment is prepared, visible and not yet loaded. Each
 * initData request sends the user id with the current pid cursor. Success appends the page to
 * beans and replaces pid; a short page or an error response sets noMore. Pull-to-refresh clears
 * beans, resets pid to "0" and noMore, then fetches again.
 */
package com.teldera.FengRuiNong.ui.me.mycollect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.VideoAdapter;
import com.teldera.FengRuiNong.bean.VideoListBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.other.LazyLoadFragment;
import com.teldera.FengRuiNong.ui.other.RegOrLogActivity;
import com.teldera.FengRuiNong.ui.school.video.VideoPalyActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.view.Loading;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class MyCollectVideoFragment extends LazyLoadFragment {

    /**
     * Paging cursor sent with every request. "0" asks for the first page, and each successful
     * response replaces it with the cursor for the next one.
     */
    String pid = "0";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    VideoAdapter adapter;
    /**
     * The adapter is given this same list, so refresh clears it in place and success appends to
     * it.
     */
    List<VideoListBean.DataBean> beans = new ArrayList<>();
    private MyPreference pref = MyPreference.getInstance(getActivity());
    Gson gson = new Gson();
    JsonParser parser = new JsonParser();
    /**
     * Set after a short page or an error response. Load-more then only shows a toast until a
     * refresh clears it.
     */
    boolean noMore;
    private boolean isPrepared;
    private MaterialHeader mMaterialHeader;
    Unbinder unbinder;
    /**
     * Set on every successful response, so lazyLoad does not fetch again once data has arrived.
     */
    boolean mHasLoadedOnce;
    /**
     * Passed unchanged to each showEmpty call; nothing in this class adds to it.
     */
    public List<Integer> skipIds = new ArrayList<>();
    private Loading loading;
    private View rootView;

    public static MyCollectVideoFragment newInstance() {
        return new MyCollectVideoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the view is created again, the cached root is returned, which keeps the binding,
        // the adapter and the loaded items instead of inflating and fetching a second time.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_collect_video, null);
        unbinder = ButterKnife.bind(this, rootView);
        // Must be set before lazyLoad runs, because lazyLoad returns early while it is false.
        isPrepared = true;
        initView();
        // Covers the case where the fragment is already visible when its view is created.
        lazyLoad();
        return rootView;
    }

    public void initView() {
        loading = new Loading(getActivity());
        rvVideo.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new VideoAdapter(getActivity(), R.layout.item_school_video, beans);
        // Logged-in users go to the player with the clicked video's id. Everyone else is sent to
        // the register/login screen instead.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (pref.getIsLog()) {
                    Intent intent = new Intent(getActivity(), VideoPalyActivity.class);
                    intent.putExtra("id", beans.get(position).getId());
                    getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), RegOrLogActivity.class);
                    startActivity(intent);
                }
            }
        });
        rvVideo.setAdapter(adapter);
        //顶部样式
        mMaterialHeader = new MaterialHeader(getActivity()).setShowBezierWave(true);
        //设置下拉刷新 logo颜色值
        mMaterialHeader.setColorSchemeColors(getResources().getColor(R.color.project_color));
        refreshLayout.setRefreshHeader(mMaterialHeader);
        refreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.project_color, android.R.color.white);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        // Reads the header back from the layout and turns its wave off, so the wave setting passed
        // at construction is overridden to false.
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);
        refreshLayout.setOnLoadMoreListener(layout -> {
            if (!noMore) {
                initData();
            } else {
                Toasty.normal(getActivity(), "没有更多了").show();
                // Keeps the footer spinner up for 500 ms after the "no more" toast before closing
                // it.
                layout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layout.finishLoadMore();
                    }
                }, 500);
            }
        });
        refreshLayout.setOnRefreshListener(layout -> {
            // Clears the list and tells the adapter before resetting the cursor, so the first page
            // is not appended after stale items.
            beans.clear();
            adapter.notifyDataSetChanged();
            noMore = false;
            pid = "0";
            initData();
        });
    }

    public void initData() {
        OkHttpUtils.post(loading, Config.VIDEO, "para", HttpSend.getCollectionList(pref.getUserId(), pid), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String json) {
                // Parsing runs on the callback's thread, and only the UI updates below are posted
                // to the main thread.
                JsonObject object = (JsonObject) parser.parse(json);
                mHasLoadedOnce = true;
                // Both indicators are finished on every success, whether refresh or load-more
                // started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Activity activity = getActivity();
                // A detached fragment has no activity, so the response is dropped without touching
                // the list.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        VideoListBean bean = gson.fromJson(object, VideoListBean.class);
                        // The cursor advances before the items are appended, so the next load-more
                        // asks for the following page.
                        pid = bean.getPid();
                        beans.addAll(bean.getData());
                        adapter.setNewData(beans);
                        progress.showContent();
                        // A short page marks the end. For example, 7 items sets noMore, and the
                        // next load-more only shows the toast.
                        if (bean.getData().size() < 10) {
                            noMore = true;
                        }
                    } else {
                        // An error response also ends paging. The empty view appears only if
                        // nothing has been loaded, so items already shown stay visible.
                        noMore = true;
                        if (beans.size() == 0) {
                            progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无数据", "", skipIds);

                        }
                    }
                });
            }

            @Override
            public void fild() {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // On failure the list is kept if it has items; otherwise the empty view
                    // replaces it.
                    if (beans.size() == 0) {
                        progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无数据", "", skipIds);
                    }
                });
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Runs at most one successful first load. Calls made before the view is prepared or while
        // it is hidden do nothing.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        initData();
    }
}
