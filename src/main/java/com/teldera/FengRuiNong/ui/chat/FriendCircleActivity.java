/*
 * Shows one user's posts in a paged list that can be refreshed, and handles liking, commenting,
 * reporting and deleting those posts. initData sends the stored pid, appends the returned items to
 * beans and hands beans to the adapter. Refresh clears beans and calls reSetLoad before fetching
 * again. Load-more fetches only until a non-success reply sets noMore. Adapter callbacks address
 * posts by position in beans. like, deleteCircle and onEvent each change beans and send it back to
 * the adapter. EventBus registration happens in initView and ends in onDestroy.
 */
package com.teldera.FengRuiNong.ui.chat;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.CircleAdapter;
import com.teldera.FengRuiNong.beans.CircleBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.DataUtils;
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
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FriendCircleActivity extends BaseActivity {

    /**
     * The is_support values that like compares and writes when it toggles a post.
     */
    public final static String SUPPORTED = "1";
    public final static String UN_SUPPORT = "0";
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.rv_circle)
    RecyclerView rvCircle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    /**
     * Backing list shared with the adapter. Positions passed to the callbacks below index straight
     * into it.
     */
    private List<CircleBean.DataBean> beans = new ArrayList<>();
    private CircleAdapter adapter;
    /**
     * Id of the user whose posts are listed, taken from the intent extra "id" and sent with every
     * page request.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_circle);
        ButterKnife.bind(this);
        userId = getIntent().getStringExtra("id");
        initView();
        initData();
    }


    public void initView() {
        tvTitle.setText(getString(R.string.user_trend));
        // Registered here and unregistered in onDestroy, so onEvent only receives events while the
        // activity exists.
        EventBus.getDefault().register(this);
        ViewUtils.setRefreshLayout(context, refreshLayout);
        rvCircle.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CircleAdapter(context, activity, false, R.layout.item_circle_list, beans, new CircleAdapter.CallBack() {
            @Override
            public void onLike(int i) {
                like(i);
            }

            @Override
            public void onComment(int i) {
                PageUtils.goCircleComment(context, beans.get(i).getId(), i, beans.get(i).getComment_num());
            }

            @Override
            public void onReport(int i, boolean isSelf) {
                report(i, isSelf);
            }

            @Override
            public void onInfo(int i) {
                PageUtils.goPage(context, "id", beans.get(i).getUser_id(), FriendInfoActivity.class);
            }

            @Override
            public void onPlayVideo(int i) {
                PageUtils.circleVideoPlay(context, beans.get(i).getVideo_url());
            }

            @Override
            public void setShow(int i, boolean b) {
                // Stores the expanded state on the bean so it survives rebinding. Collapsing (b
                // false) scrolls to the item so the user is not left past it.
                beans.get(i).setShow(b);
                if (!b) {
                    rvCircle.smoothScrollToPosition(i);
                }
            }

            @Override
            public void setIsGetLine(int i) {
                beans.get(i).setGetLine(true);
            }

            @Override
            public void setIsMore(int i, boolean b) {
                beans.get(i).setMore(b);
            }
        });
        rvCircle.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // noMore becomes true after any non-success response. From then on load-more only
            // shows a toast until a refresh.
            if (!noMore) {
                initData();
            } else {
                ToastUtils.showToast(context, getString(R.string.no_data));
                refreshLayout.finishLoadMore(200);
            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clearing first makes the next reply count as the first page in initData, which
            // scrolls the list to the top.
            beans.clear();
            reSetLoad();
            initData();
        });
    }

    public void initData() {
        OkHttpNewUtils.post(loading, NewConfig.MY_RELEASE, HttpSend.myRelease("myRelease", pref.getUserId(), userId, pid), s -> {
            // Both loading indicators stop on every reply, whether it succeeds or fails, before
            // the body is even parsed.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            JsonObject object = (JsonObject) JsonParser.parseString(s);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    CircleBean circleBean = gson.fromJson(object, CircleBean.class);
                    // The pid from this reply is stored and sent with the next load-more request.
                    pid = circleBean.getPid();
                    // Taken before addAll. An empty list means this reply is the first page, for
                    // example right after a refresh.
                    boolean firstPage = beans.isEmpty();
                    beans.addAll(circleBean.getData());
                    adapter.setCircleNewData(beans);
                    // Runs only for the first page, so load-more keeps the current position.
                    if (firstPage) {
                        rvCircle.smoothScrollToPosition(0);
                    }
                    progress.showContent();
                } else {
                    // Any failed reply stops later load-more calls until a refresh. The empty view
                    // appears only if no posts have loaded yet.
                    noMore = true;
                    if (beans.size() == 0) {
                        progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), getString(R.string.no_data), "", skipIds);
                    }
                }
            });
        });
    }


    public void like(int i) {
        // Unlike the other requests, this one passes no loading dialog, so liking shows no
        // progress indicator.
        OkHttpNewUtils.post(NewConfig.SUPPORT, HttpSend.circleSupport(pref.getUserId(), beans.get(i).getId()), ss -> {
            runOnUiThread(() -> {
                JsonObject object = (JsonObject) JsonParser.parseString(ss);
                if (MyUtils.isSuccess(object)) {
                    // Counts arrive as strings. For example, support_num "5" with is_support "0"
                    // becomes "6" and "1". Any is_support other than "0" is treated as liked and
                    // decremented.
                    int like = Integer.parseInt(beans.get(i).getSupport_num());
                    if (beans.get(i).getIs_support().equals(UN_SUPPORT)) {
                        beans.get(i).setSupport_num(String.valueOf(like + 1));
                        beans.get(i).setIs_support(SUPPORTED);
                    } else {
                        beans.get(i).setSupport_num(String.valueOf(like - 1));
                        beans.get(i).setIs_support(UN_SUPPORT);
                    }
                    adapter.setCircleNewData(beans);
                } else {
                    ViewUtils.showMsg(object, context);
                }
            });
        });
    }

    public void deleteCircle(int index) {
        OkHttpNewUtils.post(loading, NewConfig.DEL_STORY, HttpSend.delStory(pref.getUserId(), beans.get(index).getId()), s -> {
            runOnUiThread(() -> {
                JsonObject object = (JsonObject) JsonParser.parseString(s);
                if (MyUtils.isSuccess(object)) {
                    // Removes the item at the index captured when the request was made. The server
                    // message is shown whether or not the delete succeeded.
                    beans.remove(index);
                    adapter.setCircleNewData(beans);
                }
                ViewUtils.showMsg(object, context);
            });
        });
    }

    public void report(final int position, boolean isSelf) {
        // The user's own posts are deleted straight away instead of being offered for report.
        if (isSelf) {
            deleteCircle(position);
        } else {
            ViewUtils.showPiker(context, getString(R.string.report), 0, DataUtils.getReportType(), new ViewUtils.PikerCallBack() {
                @Override
                public void onSelect(int i) {
                    String[] reportType = DataUtils.getReportType();
                    // Sends the chosen label text from getReportType rather than its index,
                    // together with a fixed "1".
                    OkHttpNewUtils.post(loading, NewConfig.REPORT, HttpSend.circleReport(pref.getUserId(), beans.get(position).getId(), reportType[i], "1"), s -> {
                        runOnUiThread(() -> {
                            JsonObject object = (JsonObject) JsonParser.parseString(s);
                            ViewUtils.showMsg(object, context);
                        });
                    });
                }
            });
        }
    }


    @Subscribe
    public void onEvent(MyEvent event) {
        if (event.getType() == MyEvent.EVENT_REFRESH_CIRCLE_COMMENT) {
            Map<String, Object> datas = event.getDatas();
            // Expects an Integer under "index" and a String under "count". Other types fail these
            // casts, and the index must still be valid in beans.
            int index = (int) datas.get("index");
            String count = (String) datas.get("count");
            beans.get(index).setComment_num(count);
            adapter.setCircleNewData(beans);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }


}
