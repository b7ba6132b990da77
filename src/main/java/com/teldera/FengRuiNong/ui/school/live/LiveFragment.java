/*
 * Shows two stacked two-column grids, live channels above and videos below, with pull-to-refresh,
 * load-more for videos and a broadcast that forces a reload. initData fetches the whole channel
 * list in one request. After that request succeeds or fails, it calls getVideo as long as the
 * activity is still attached, so a channel reload also reloads the first video page. getVideo
 * pages through the videos with the pid cursor and the noMore flag and appends them to videoBeans.
 * Refresh and the FENGRUINONGREFRESH_LIVE broadcast clear both lists and reset the video cursor.
 * The receiver is registered once, together with the view, and unregistered in onDestroy.
 */
package com.teldera.FengRuiNong.ui.school.live;

import android.annotation.SuppressLint;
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

public class LiveFragment extends Fragment {
    private View rootView;
    public Loading loading;
    private MyBroadcastReceiver receiver;
    /*****************请求、解析、存储、刷新加载*****************/
    public Gson gson = new Gson();
    public JsonParser parser = new JsonParser();
    public MyPreference pref = MyPreference.getInstance(getActivity());
    /**
     * Stays 1 in this class; together with the page size "10000" sent in initData, the channel
     * list comes back in a single request.
     */
    private int page = 1;
    /*****************直播*****************/
    List<LiveListBean.DataBean.ChannelListBean> liveBeans = new ArrayList<>();
    LiveAdapter liveAdapter;
    private StaggeredGridLayoutManager manager;
    private static final String TYPE_LIVE = "0";
    private static final String TYPE_TRAINING = "1";
    /*****************视频*****************/
    List<VideoListBean.DataBean> videoBeans = new ArrayList<>();
    PullVideoAdapter videoAdapter;
    /**
     * Video paging cursor: "0" asks for the first page, and each successful response replaces it
     * with the server's pid.
     */
    String pid = "0";
    /*****************缓存页面*****************/
    Unbinder unbinder;
    /*****************控件*****************/
    @BindView(R.id.rv_lives)
    RecyclerView rvLives;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    /*****************刷新加载*****************/
    private MaterialHeader mMaterialHeader;
    /**
     * Set when a video page is short or the video request reports failure; after that, load-more
     * only shows a toast.
     */
    boolean noMore;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated, bound and set up once per fragment instance, so the receiver is
        // also registered only once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_live, null);
            unbinder = ButterKnife.bind(this, rootView);
            initView();
            initData();
            // Registers the receiver that initView created, so initView must run before it.
            addFilter();
        }
        return rootView;
    }

    @SuppressLint("NewApi")
    public void initView() {
        loading = new Loading(getActivity());
        // Created here so that addFilter registers, and onDestroy unregisters, the same instance.
        receiver = new MyBroadcastReceiver();
        /*****************刷新*****************/
        MaterialHeader header = new MaterialHeader(getActivity()).setShowBezierWave(true);
        header.setColorSchemeColors(getResources().getColor(R.color.project_color));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.project_color, android.R.color.white);
        refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止内容的一切手势操作
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);
        // Clears both lists and resets the video cursor and noMore; initData reloads the channels
        // and, through its callback, the first video page.
        refreshLayout.setOnRefreshListener(layout -> {
            liveBeans.clear();
            initData();
            videoBeans.clear();
            noMore = false;
            pid = "0";
        });
        // Load-more pages only the videos, since the channels all arrive in one request.
        refreshLayout.setOnLoadMoreListener(layout -> {
            if (!noMore) {
                getVideo();
            } else {
                Toasty.normal(getActivity(), "没有更多了").show();
                layout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layout.finishLoadMore();
                    }
                }, 500);
            }
        });
        // Two columns, laid out top to bottom; the video grid below uses the same layout.
        manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvLives.setLayoutManager(manager);
        liveAdapter = new LiveAdapter(getActivity(), liveBeans, new LiveAdapter.CallBack() {
            @Override
            public void onClick(int position) {
                if (pref.getIsLog()) {
                    Intent intent = new Intent(getActivity(), LookLiveActivity.class);
                    // Serialises the whole channel bean to JSON as the "data" extra, so
                    // LookLiveActivity receives the channel without another request.
                    intent.putExtra("data", gson.toJson(liveBeans.get(position)));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), RegOrLogActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Converts 16 dp to pixels and back to dp, then passes that value to SpaceItemDecoration
        // with a span count of 2, matching the grid.
        rvLives.addItemDecoration(new SpaceItemDecoration(MyUtils.px2dip(getActivity(), MyUtils.dp2px(getActivity(), 16)), 2));
        rvLives.setAdapter(liveAdapter);
        rvLives.setNestedScrollingEnabled(false);

        // 视频
        rvVideo.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        videoAdapter = new PullVideoAdapter(getActivity(), videoBeans, new PullVideoAdapter.CallBack() {
            @Override
            public void onClick(int position) {
                if (pref.getIsLog()) {
                    Intent intent = new Intent(getActivity(), VideoPalyActivity.class);
                    // Passes only the video id and playType 1; the player screen works from these
                    // two extras.
                    intent.putExtra("id", videoBeans.get(position).getId());
                    intent.putExtra("playType", 1);
                    getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), RegOrLogActivity.class);
                    startActivity(intent);
                }
            }
        });
        rvVideo.setAdapter(videoAdapter);
        rvVideo.setNestedScrollingEnabled(false);
    }

    public void initData() {
        OkHttpUtils.post(loading, Config.LIVE,
                "para", HttpSend.getChannelList("0", page + "", "10000",pref.getUserId()), new OkHttpUtils.HttpCallBack() {
                    @Override
                    public void success(String json) {
                        // Closes both spinners, because this request runs for both the first load
                        // and a refresh.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        JsonObject jsonObject = (JsonObject) parser.parse(json);
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(() -> {
                            if (MyUtils.isSuccess(jsonObject)) {
                                LiveListBean bean = gson.fromJson(jsonObject, LiveListBean.class);
                                // A null channel list leaves liveBeans unchanged, and the
                                // visibility check below then depends on anything loaded earlier.
                                if (bean.getData().getChannel_list() != null) {
                                    liveBeans.addAll(bean.getData().getChannel_list());
                                    liveAdapter.addData(liveBeans);
                                }
                                // Shows the grid when at least one channel is held; otherwise it
                                // shows the ll_nodata placeholder.
                                if (liveBeans.size() > 0) {
                                    rvLives.setVisibility(View.VISIBLE);
                                    llNodata.setVisibility(View.GONE);
                                } else {
                                    rvLives.setVisibility(View.GONE);
                                    llNodata.setVisibility(View.VISIBLE);

                                }
                            } else {
                                // On a failed status, the placeholder appears only if no channels
                                // are held, so earlier results stay on screen.
                                if (liveBeans.size() == 0) {
                                    rvLives.setVisibility(View.GONE);
                                    llNodata.setVisibility(View.VISIBLE);
                                }
                            }
                            // The videos are requested on the UI thread, after the channel result
                            // has been applied.
                            getVideo();
                        });
                    }

                    @Override
                    public void fild() {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The videos come from the main server, so they load even when the live
                        // server does not answer.
                        if (getActivity() != null) {
                            getVideo();
                        }
                    }
                });
    }

    public void getVideo() {
        // Sends an empty first value, a size of "15" and the pid cursor.
        OkHttpUtils.post(loading, Config.VIDEO, "para", HttpSend.getVideo("", "15", pid), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String json) {
                JsonObject jsonObject = (JsonObject) parser.parse(json);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    if (MyUtils.isSuccess(jsonObject)) {
                        VideoListBean bean = gson.fromJson(jsonObject, VideoListBean.class);
                        // Stores the returned cursor before appending, so the next load-more asks
                        // for the following page.
                        pid = bean.getPid();
                        videoBeans.addAll(bean.getData());
                        videoAdapter.addData(videoBeans);
                        // A page of fewer than 20 items sets noMore; for example, 12 items stop
                        // further load-more requests.
                        if (bean.getData().size() < 20) {
                            noMore = true;
                        }
                        // The video grid is made visible here once it has items, and hidden only
                        // when a failed response leaves it empty.
                        if (videoBeans.size() > 0) {
                            rvVideo.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Unlike the channel request, any failed video status ends paging.
                        noMore = true;
                        if (videoBeans.size() == 0) {
                            rvVideo.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void fild() {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * The receiver is registered on the host activity, so onDestroy has to unregister it through
     * the activity as well.
     */
    public void addFilter() {
        // 实例化过滤器并设置要过滤的广播
        IntentFilter intentFilter = new IntentFilter("FENGRUINONGREFRESH_LIVE");
        // 注册广播
        getActivity().registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        // A non-null rootView means onCreateView ran addFilter, so the receiver is registered; the
        // activity check covers a fragment that is no longer attached.
        if (rootView != null && getActivity() != null) {
            getActivity().unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    /**
     * An inner class, so it can reach the fragment's lists, adapters and loading methods directly.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Handles only the refresh action; it repeats the filter's check before acting.
            if (intent.getAction().equals("FENGRUINONGREFRESH_LIVE")) {
                // Clears both lists, starts the channel reload (which then loads the videos), and
                // resets the video cursor and noMore, like a pull-to-refresh.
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
}
