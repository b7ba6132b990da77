/*
 * Builds a scrolling screen with a list of live channels above a paged list of videos, both
 * fetched from the server. initData requests the channel list and, in its UI-thread step, chains
 * to getVideo whether that request succeeded or not, so one load fetches channels and then a video
 * page. getVideo appends pages using the inherited pid cursor and sets the inherited noMore flag
 * to stop further loading. Pull-to-refresh and a REFRESH_LIVE event from EventBus both clear the
 * two lists and reload them. The start-live row opens CreateTrainActivity.
 */
package com.teldera.FengRuiNong.ui.school;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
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

public class TrainingFragment extends BaseFragment {

    @BindView(R.id.rv_lives)
    RecyclerView rvLives;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.ll_start_live)
    LinearLayout llStartLive;
    @BindView(R.id.sl_live)
    ShadowLayout slLive;
    @BindView(R.id.ll_main)
    RelativeLayout llMain;
    @BindView(R.id.root)
    NestedScrollView root;
    /**
     * Inflated once and reused across onCreateView calls.
     */
    private View rootView;
    Unbinder unbinder;
    private int page = 1;
    private static final String LIVE = "0";
    private static final String TRAINING = "1";
    private LiveAdapter liveAdapter;
    /**
     * Both lists are shared with their adapters and appended to by the loaders, so each refresh
     * starts over by clearing them.
     */
    private List<LiveListBean.DataBean.ChannelListBean> liveBeans = new ArrayList<>();
    private RecordAdapter videoAdapter;
    private List<VideoListBean.DataBean> videoBeans = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning early skips bind, initView and initData, which matters because registering the
        // same subscriber with EventBus a second time throws.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_training, null);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }

    public void initView() {
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        ViewUtils.setRefreshLayout(requireContext(), refreshLayout);

        rvLives.setLayoutManager(new LinearLayoutManager(requireContext()));
        liveAdapter = new LiveAdapter(R.layout.item_live, liveBeans, position -> {
            // The tapped channel is passed to LookLiveActivity as JSON under the key data.
            PageUtils.goPage(requireContext(), "data", gson.toJson(liveBeans.get(position)), LookLiveActivity.class);
        });
        rvLives.setAdapter(liveAdapter);
        rvLives.setNestedScrollingEnabled(false);

        rvVideo.setLayoutManager(new LinearLayoutManager(requireContext()));
        // position indexes videoBeans, and only the id of the tapped video goes to the player.
        videoAdapter = new RecordAdapter(R.layout.item_record, "2", videoBeans, position -> {
            //进入视频
            PageUtils.goVideoPlay(requireContext(), videoBeans.get(position).getId(), 0, pref);
        });
        rvVideo.setAdapter(videoAdapter);
        rvVideo.setNestedScrollingEnabled(false);

        // Clears both lists and notifies the adapters before reloading, so the new results are not
        // appended after the old ones.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            liveBeans.clear();
            videoBeans.clear();
            liveAdapter.notifyDataSetChanged();
            videoAdapter.notifyDataSetChanged();
            initData();
            reSetLoad();
        });
        // noMore set to true means there is nothing left to load. getVideo sets it on a short page
        // or any failure.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (!noMore) {
                getVideo();
            } else {
                Toasty.normal(requireActivity(), getString(R.string.no_more)).show();
                refreshLayout.finishLoadMore(500);
            }
        });
    }

    public void initData() {
        OkHttpNewUtils.post(loading, NewConfig.GET_CHANNEL_LIST,
                HttpSend.getChannelList("1", String.valueOf(page), "10000", pref.getUserId()), s -> {
                    // The refresh and load-more indicators are stopped before the result is
                    // checked, so they also stop on a non-success response.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    JsonObject object = (JsonObject) JsonParser.parseString(s);
                    FragmentActivity activity = getActivity();
                    // If the fragment is detached when the reply arrives, the result is dropped
                    // and getVideo is not called.
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(() -> {
                        if (MyUtils.isSuccess(object)) {
                            LiveListBean bean = gson.fromJson(object, LiveListBean.class);
                            // A null channel list leaves liveBeans untouched, and the visibility
                            // below then follows what the list already holds.
                            if (bean.getData().getChannel_list() != null) {
                                liveBeans.addAll(bean.getData().getChannel_list());
                                liveAdapter.setNewData(liveBeans);
                            }
                            if (liveBeans.size() > 0) {
                                rvLives.setVisibility(View.VISIBLE);
                                slLive.setVisibility(View.VISIBLE);
                                llNodata.setVisibility(View.GONE);
                            } else {
                                rvLives.setVisibility(View.GONE);
                                slLive.setVisibility(View.GONE);
                                llNodata.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // On failure the views are hidden only when nothing was loaded before,
                            // so an earlier list stays on screen.
                            if (liveBeans.size() == 0) {
                                rvLives.setVisibility(View.GONE);
                                slLive.setVisibility(View.GONE);
                                llNodata.setVisibility(View.VISIBLE);
                            }
                        }
                        // Runs after the channel result is applied, so videos load after channels
                        // on both refresh and event.
                        getVideo();
                    });
                });
    }

    /**
     * 获取视频
     */
    public void getVideo() {
        // pid from the previous successful response selects the next page and is replaced on each
        // success.
        OkHttpNewUtils.post(loading, NewConfig.GET_VIDEO_LIST, HttpSend.getVideo("", "18", pid), s -> {
            JsonObject object = (JsonObject) parser.parse(s);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    VideoListBean bean = gson.fromJson(object, VideoListBean.class);
                    pid = bean.getPid();
                    videoBeans.addAll(bean.getData());
                    videoAdapter.setNewData(videoBeans);
                    // A page shorter than 20 items marks the end: for example 12 items sets
                    // noMore, while 20 leaves it false.
                    if (bean.getData().size() < 20) {
                        noMore = true;
                    }
                    if (videoBeans.size() > 0) {
                        rvVideo.setVisibility(View.VISIBLE);
                    }
                    // root is made visible only after a successful video response.
                    root.setVisibility(View.VISIBLE);
                } else {
                    noMore = true;
                    // The video list is hidden only if nothing has been loaded, so earlier pages
                    // stay visible after a failed load-more.
                    if (videoBeans.size() == 0) {
                        rvVideo.setVisibility(View.GONE);
                    }
                }
            });

        });
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        // Same reset as pull-to-refresh, triggered from elsewhere through EventBus.
        if (event.getType() == MyEvent.REFRESH_LIVE) {
            //刷新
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
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.ll_start_live)
    public void onViewClicked() {
        // Opens CreateTrainActivity without passing any data.
        PageUtils.goPage(requireContext(), CreateTrainActivity.class);
    }
}
