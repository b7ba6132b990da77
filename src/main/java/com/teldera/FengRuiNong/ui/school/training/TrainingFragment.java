/*
 * Shows training channels and a paged video grid on one pull-to-refresh screen. onCreateView
 * inflates and binds the layout once, then runs initView, initData and addFilter in that order.
 * initView builds both grids, their click handlers and the refresh listeners. initData fetches the
 * channels and, on a response, chains getVideo, which appends one page of videos and advances the
 * pid cursor. Later pages come from pull-up. Pull-down and the refresh broadcast share one reset
 * of liveBeans, videoBeans, noMore and pid. Tapping an item opens it only for a logged-in user and
 * otherwise opens the login screen.
 */
package com.teldera.FengRuiNong.ui.school.training;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.LiveAdapter;
import com.teldera.FengRuiNong.adapter.PullVideoAdapter;
import com.teldera.FengRuiNong.bean.LiveListBean;
import com.teldera.FengRuiNong.bean.VideoListBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.main.live.LookLiveActivity;
import com.teldera.FengRuiNong.ui.other.RegOrLogActivity;
import com.teldera.FengRuiNong.ui.school.video.VideoPalyActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.view.Loading;
import com.teldera.FengRuiNong.view.SpaceItemDecoration;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class TrainingFragment extends Fragment {

    private static final String TYPE_LIVE = "0";
    /**
     * initData sends this as the channel type, so the fragment only ever requests training
     * channels.
     */
    private static final String TYPE_TRAINING = "1";
    //数据解析
    public Gson gson = new Gson();
    public JsonParser parser = new JsonParser();
    public MyPreference pref = MyPreference.getInstance(getActivity());

    Unbinder unbinder;
    @BindView(R.id.rv_lives)
    RecyclerView rvLives;

    private View rootView;
    private StaggeredGridLayoutManager manager;
    //视频
    PullVideoAdapter videoAdapter;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    LiveAdapter liveAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    //页码
    private int page = 1;
    /**
     * Backing list handed to liveAdapter. Item clicks index into it, so it has to match what the
     * adapter shows.
     */
    List<LiveListBean.DataBean.ChannelListBean> liveBeans = new ArrayList<>();
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    //视频是否已全部加载
    boolean noMore;
    //加载
    public Loading loading;
    /**
     * Backing list for videoAdapter. Pages are appended here until a refresh empties it.
     */
    List<VideoListBean.DataBean> videoBeans = new ArrayList<>();
    //下拉头
    private MaterialHeader mMaterialHeader;
    //广播
    private MyBroadcastReceiver receiver;
    //视频分页标识
    String pid = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is cached, so a repeated onCreateView returns the same rootView without binding
        // again or reloading data.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_training, null);
            unbinder = ButterKnife.bind(this, rootView);
            //初始化view
            initView();
            initData();
            addFilter();
        }
        return rootView;
    }

    @SuppressLint("NewApi")
    public void initView() {
        loading = new Loading(getActivity());
        receiver = new MyBroadcastReceiver();
        MaterialHeader header = new MaterialHeader(getActivity()).setShowBezierWave(true);
        header.setColorSchemeColors(getResources().getColor(R.color.project_color));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.project_color, android.R.color.white);
        // These two settings block touches on the content while a refresh or a load-more is
        // running, so items can't be tapped while the lists are changing.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        //下拉头
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);
        //直播列表布局
        manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvLives.setLayoutManager(manager);
        //直播列表
        liveAdapter = new LiveAdapter(getActivity(), liveBeans, new LiveAdapter.CallBack() {
            @Override
            public void onClick(int i) {
                // Not logged in means the login screen opens instead. A logged-in user gets
                // LookLiveActivity with the whole channel item serialised as JSON under "data".
                if (pref.getIsLog()) {
                    Intent itLiveList = new Intent(getActivity(), LookLiveActivity.class);
                    itLiveList.putExtra("data", gson.toJson(liveBeans.get(i)));
                    startActivity(itLiveList);
                } else {
                    Intent itLogin = new Intent(getActivity(), RegOrLogActivity.class);
                    startActivity(itLogin);
                }
            }
        });
        rvLives.addItemDecoration(new SpaceItemDecoration(MyUtils.px2dip(getActivity(), MyUtils.dp2px(getActivity(), 16)), 2));
        rvLives.setAdapter(liveAdapter);
        rvLives.setNestedScrollingEnabled(false);
        //视频
        rvVideo.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        videoAdapter = new PullVideoAdapter(getActivity(), videoBeans, new PullVideoAdapter.CallBack() {
            @Override
            public void onClick(int i) {
                // Videos are passed by id only, together with playType "1". The player works from
                // the id rather than from the serialised item.
                if (pref.getIsLog()) {
                    Intent itPlay = new Intent(getActivity(), VideoPalyActivity.class);
                    itPlay.putExtra("id", videoBeans.get(i).getId());
                    itPlay.putExtra("playType", "1");
                    getActivity().startActivity(itPlay);
                } else {
                    Intent itLogin = new Intent(getActivity(), RegOrLogActivity.class);
                    startActivity(itLogin);
                }
            }
        });
        rvVideo.setAdapter(videoAdapter);
        rvVideo.setNestedScrollingEnabled(false);
        //下拉刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The channel list is emptied before initData so its response appends to an empty
            // list. videoBeans, noMore and pid are then reset so the chained getVideo starts again
            // from cursor "0".
            liveBeans.clear();
            initData();
            videoBeans.clear();
            noMore = false;
            pid = "0";
        });
        //上拉加载更多视频
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // noMore being true means the last video page has already been received.
            if (!noMore)
                getVideo();
            else {
                // This branch starts no request, so nothing else would end the load-more
                // animation. The delayed finishLoadMore below closes it after 500 ms.
                Toasty.normal(getActivity(), "没有更多了").show();
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
    }

    /**
     * 获取直播、培训数据
     */
    public void initData() {
        // page is never changed in this class, so every call asks for page 1 with a page size of
        // "10000", which in practice fetches all channels at once.
        OkHttpUtils.post(loading, Config.LIVE, "para", HttpSend.getChannelList(TYPE_TRAINING, page + "", "10000", pref.getUserId()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                // Both indicators are stopped as soon as any response arrives, whether or not it
                // reports success.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                JsonObject object = (JsonObject) parser.parse(result);
                Activity activity = getActivity();
                // The fragment may be detached by the time the response arrives. Returning here
                // skips every view update and also the chained getVideo.
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        LiveListBean liveListBean = gson.fromJson(object, LiveListBean.class);
                        // A null channel list leaves liveBeans as it was instead of failing in
                        // addAll.
                        if (liveListBean.getData().getChannel_list() != null) {
                            liveBeans.addAll(liveListBean.getData().getChannel_list());
                            liveAdapter.addData(liveBeans);
                        }
                        if (liveBeans.size() > 0) {
                            rvLives.setVisibility(View.VISIBLE);
                            llNodata.setVisibility(View.GONE);
                        } else {
                            rvLives.setVisibility(View.GONE);
                            llNodata.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // An unsuccessful response keeps any channels already on screen and shows
                        // the no-data view only when nothing has loaded.
                        if (liveBeans.size() == 0) {
                            rvLives.setVisibility(View.GONE);
                            llNodata.setVisibility(View.VISIBLE);
                        }
                    }
                    // Videos are requested only after a channel response, successful or not. The
                    // fild path below never loads videos.
                    getVideo();
                });
            }

            @Override
            public void fild() {
                // Passing false marks the refresh and load-more as failed, so the indicators end
                // in their failure state.
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
            }
        });

    }

    /**
     * 视频数据获取
     */
    public void getVideo() {
        // pid is the paging cursor, "0" for the first page and afterwards whatever the last
        // response returned. "18" is the requested page size.
        OkHttpUtils.post(loading, Config.VIDEO, "para", HttpSend.getVideo("", "18", pid), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                JsonObject object = (JsonObject) parser.parse(result);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        VideoListBean videoListBean = gson.fromJson(object, VideoListBean.class);
                        // The cursor is taken from each successful response, so the next pull-up
                        // continues after the page just added.
                        pid = videoListBean.getPid();
                        videoBeans.addAll(videoListBean.getData());
                        videoAdapter.addData(videoBeans);
                        // A page with fewer than 20 items ends paging. For example, 12 videos set
                        // noMore, and the next pull-up only shows the toast.
                        if (videoListBean.getData().size() < 20)
                            noMore = true;
                        // A non-empty list is shown here. It is hidden only in the failure branch,
                        // when no videos have loaded at all.
                        if (videoBeans.size() > 0) {
                            rvVideo.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Any unsuccessful response also stops paging until a refresh sets noMore
                        // back to false.
                        noMore = true;
                        if (videoBeans.size() == 0) {
                            rvVideo.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void fild() {
                // A transport failure leaves noMore and pid unchanged, so the next pull-up retries
                // the same page.
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    /**
     * Performs the same reset as pull-down refresh. It also pushes the emptied lists to both
     * adapters straight away, so stale items disappear before the new data arrives.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("FENGRUINONGREFRESH_LIVE")) {
                liveBeans.clear();
                initData();
                videoBeans.clear();
                liveAdapter.addData(liveBeans);
                videoAdapter.addData(videoBeans);
                noMore = false;
                pid = "0";
            }
        }
    }

    /**
     * Registers on the hosting activity. It has to run after initView, because initView creates
     * receiver.
     */
    public void addFilter() {
        IntentFilter intentFilter = new IntentFilter("FENGRUINONGREFRESH_LIVE");
        getActivity().registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        // Unregisters from the same activity that addFilter used. The null checks skip this when
        // the fragment is no longer attached.
        if (receiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(receiver);
        }
        super.onDestroy();
    }
}
