/*
 * Shows two lists, live channels and recorded videos, and reloads them on pull-to-refresh,
 * load-more and REFRESH_LIVE events. initData requests the channel list and, from inside its
 * response on the UI thread, calls getVideo, so the video list always loads after the live list
 * has answered. getVideo pages through videos with the cursor pid taken from each response. After
 * each successful video page, the handler runs runnable 200 ms later to pass the views, layout
 * managers and both lists to ViewUtils.setSchoolGray. The root view is cached, so binding,
 * EventBus registration and the first load happen once per fragment instance.
 */
package com.teldera.FengRuiNong.ui.school;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.coming.mylibrary.Toasty.Toasty;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.LiveAdapter;
import com.teldera.FengRuiNong.adapter.RecordAdapter;
import com.teldera.FengRuiNong.beans.LiveListBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.beans.VideoListBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseFragment;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 直播
 */
public class LiveFragment extends BaseFragment {

    @BindView(R.id.ll_live_top)
    LinearLayout llLiveTop;
    @BindView(R.id.rv_lives)
    RecyclerView rvLives;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.ll_video_top)
    LinearLayout llVideoTop;
    @BindView(R.id.view_video_line)
    View viewVideoLine;
    @BindView(R.id.ll_start_live)
    LinearLayout llStartLive;
    @BindView(R.id.sl_live)
    ShadowLayout slLive;
    @BindView(R.id.ll_main)
    RelativeLayout llMain;
    @BindView(R.id.rl_start)
    RelativeLayout rlStart;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    /**
     * Kept as fields because runnable hands both managers to ViewUtils.setSchoolGray.
     */
    private LinearLayoutManager liveManager, videoManager;
    private LiveAdapter liveAdapter;
    private RecordAdapter videoAdapter;
    Unbinder unbinder;
    private View rootView;
    /**
     * Private and never assigned after this, so every channel request asks for page 1.
     */
    private int page = 1;
    /**
     * First argument of HttpSend.getChannelList.
     */
    private final static String LIVE = "0";
    /**
     * Passed to RecordAdapter as its type argument.
     */
    private final static String TRAINING = "1";
    /**
     * Passed to goVideoPlay when a video row is tapped.
     */
    public static final int TYPE_LIVE = 1;
    public static final int TYPE_RECORD = 2;
    /**
     * The same list instances are handed to the adapters. They are cleared on refresh and appended
     * to on each successful response.
     */
    private List<LiveListBean.DataBean.ChannelListBean> liveBeans = new ArrayList<>();
    private List<VideoListBean.DataBean> videoBeans = new ArrayList<>();

    /**
     * Bound to the main looper so runnable touches views on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * requireContext throws once the fragment is detached, which is why onDestroy removes pending
     * posts of this runnable.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            ViewUtils.setSchoolGray(requireContext(), llLive, llLiveTop, llVideo, llVideoTop, viewVideoLine,
                    rlStart, llNodata, liveManager, videoManager, liveBeans, videoBeans, pref);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A second onCreateView on the same instance returns the cached view without rebinding or
        // calling initView again, so EventBus registration is not repeated.
        if (rootView != null) {
            return rootView;
        }

        rootView = inflater.inflate(R.layout.fragment_live, null);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }

    /**
     * Must run after ButterKnife.bind, since every view it touches is a bound field.
     */
    public void initView() {
        EventBus.getDefault().register(this);
        ViewUtils.setRefreshLayout(getActivity(), refreshLayout);

        liveManager = new LinearLayoutManager(requireContext());
        rvLives.setLayoutManager(liveManager);
        liveAdapter = new LiveAdapter(R.layout.item_live, liveBeans, new LiveAdapter.CallBack() {
            @Override
            public void onClick(int position) {
                // The tapped channel is serialized to JSON with gson and passed to
                // LookLiveActivity under the key "data".
                PageUtils.goPage(requireContext(), "data", gson.toJson(liveBeans.get(position)),
                        LookLiveActivity.class);
            }
        });
        rvLives.setAdapter(liveAdapter);
        rvLives.setNestedScrollingEnabled(false);

        videoManager = new LinearLayoutManager(requireContext());
        rvVideo.setLayoutManager(videoManager);
        videoAdapter = new RecordAdapter(R.layout.item_record, TRAINING, videoBeans, new RecordAdapter.CallBack() {
            @Override
            public void onClick(int position) {
                // The call sends the tapped video's id and TYPE_LIVE (1), whatever row type the
                // adapter shows.
                PageUtils.goVideoPlay(getActivity(), videoBeans.get(position).getId(), TYPE_LIVE, pref);
            }
        });
        rvVideo.setAdapter(videoAdapter);
        rvVideo.setNestedScrollingEnabled(false);

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The lists are cleared and the adapters notified before initData, so the new
            // responses append to empty lists instead of duplicating rows.
            liveBeans.clear();
            videoBeans.clear();
            liveAdapter.notifyDataSetChanged();
            videoAdapter.notifyDataSetChanged();
            reSetLoad();
            initData();
        });
        // noMore is set true by a failed video request, not a successful one. Once true, load-more
        // only shows a toast and closes after 200 ms.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (!noMore) {
                getVideo();
            } else {
                Toasty.normal(requireActivity(), getString(R.string.no_more)).show();
                refreshLayout.finishLoadMore(200);
            }
        });
    }

    /**
     * Loads the live list, then always chains to getVideo from the response handler.
     */
    public void initData() {
        //获取直播列表
        OkHttpNewUtils.post(loading, NewConfig.GET_CHANNEL_LIST, HttpSend.getChannelList(LIVE,
                page + "", "10000", pref.getUserId()), s -> {
            // Both indicators are closed before the activity check, so they stop even when the
            // fragment has left its activity.
            refreshLayout.finishRefresh();//刷新结束
            refreshLayout.finishLoadMore();
            JsonObject object = (JsonObject) JsonParser.parseString(s);
            FragmentActivity activity = getActivity();
            // With no activity the handler stops here, so getVideo is not called for this load.
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    LiveListBean bean = gson.fromJson(object, LiveListBean.class);
                    // A null channel list leaves liveBeans as it was, but the visibility below is
                    // still re-evaluated.
                    if (bean.getData().getChannel_list() != null) {
                        liveBeans.addAll(bean.getData().getChannel_list());
                        liveAdapter.setCircleNewData(liveBeans);
                    }
                    // For example, 3 channels show the list and its shadow; 0 channels hide both
                    // and show the grayed empty view.
                    if (liveBeans.size() > 0) {
                        rvLives.setVisibility(View.VISIBLE);
                        slLive.setVisibility(View.VISIBLE);
                        llNodata.setVisibility(View.GONE);
                    } else {
                        rvLives.setVisibility(View.GONE);
                        slLive.setVisibility(View.GONE);
                        llNodata.setVisibility(View.VISIBLE);
                        ViewUtils.setGray(llNodata, pref, 1);
                    }
                } else {
                    // On a failed response, channels already shown stay visible. The empty view
                    // appears only when there are none.
                    if (liveBeans.size() == 0) {
                        rvLives.setVisibility(View.GONE);
                        slLive.setVisibility(View.GONE);
                        llNodata.setVisibility(View.VISIBLE);
                        ViewUtils.setGray(llNodata, pref, 1);
                    }
                }
                // This runs on success and failure alike, so the video list follows every channel
                // load.
                getVideo();
            });
        });
    }

    /**
     * Requests 15 videos starting from the cursor pid; each successful response moves pid forward.
     */
    public void getVideo() {
        OkHttpNewUtils.post(NewConfig.GET_VIDEO_LIST, HttpSend.getVideo("", "15", pid),
                new OkHttpNewUtils.HttpCallBack() {
                    @Override
                    public void success(String s) {
                        JsonObject object = (JsonObject) JsonParser.parseString(s);
                        refreshLayout.finishRefresh();//刷新结束
                        refreshLayout.finishLoadMore();
                        FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(() -> {
                            // A fragment that left its activity before this ran posts no restyle.
                            if (isAdded() && MyUtils.isSuccess(object)) {
                                VideoListBean bean = gson.fromJson(object, VideoListBean.class);
                                // Saving the response's pid makes the next load-more continue
                                // after this page.
                                pid = bean.getPid();//下次请求的页码
                                videoBeans.addAll(bean.getData());
                                videoAdapter.setNewData(videoBeans);
                                // Each successful page posts another run, and earlier pending runs
                                // are not removed, so quick successive pages can queue several
                                // restyles.
                                handler.postDelayed(runnable, 200);
                                if (videoBeans.size() > 0) {
                                    rvVideo.setVisibility(View.VISIBLE);
                                }
                            } else {
                                noMore = true;
                                // Videos already shown stay visible when a later page fails.
                                if (videoBeans.size() == 0) {
                                    rvVideo.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                });
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        // A live refresh triggers the same full reload as pull-to-refresh.
        int type = event.getType();
        // Any other event type is ignored.
        if (type == MyEvent.REFRESH_LIVE) {
            liveBeans.clear();
            videoBeans.clear();
            liveAdapter.notifyDataSetChanged();
            videoAdapter.notifyDataSetChanged();
            reSetLoad();
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any restyle still queued so it cannot call requireContext after destruction.
        handler.removeCallbacks(runnable);
        // Pairs with the registration in initView, which happens once per instance.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The click listener is attached by LiveFragment_ViewBinding with debouncing.
     */
    @OnClick({R.id.ll_start_live})
    public void onViewClicked() {
        PageUtils.goPage(requireContext(), CreateLiveActivity.class);
    }
}
