/*
 * Activity that lists the posts the current user has published to the village feed, with paging,
 * pull-to-refresh, likes, comments, deletion and reports. initData sends the inherited pid cursor,
 * appends each page to beans and saves the returned pid. Adapter callbacks act on beans by row
 * position. EventBus events update a row's comment count or reload the whole list. Subscription
 * starts in initView and ends in onDestroy, and the noMore flag, the loading dialog, pref and gson
 * come from BaseActivity.
 */
package com.teldera.FengRuiNong.ui.me;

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
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.chat.FriendInfoActivity;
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

public class MyPublishCircleActivity extends BaseActivity {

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
     * Values of a post's is_support string: "0" not liked, "1" liked.
     */
    public static final String UN_SUPPORT = "0";
    public static final String SUPPORTED = "1";


    private CircleAdapter adapter;
    private List<CircleBean.DataBean> beans = new ArrayList<>();

    /**
     * View ids kept visible when the empty state is shown, so the top bar stays on screen.
     */
    public List<Integer> skipIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_publish_circle);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        skipIds.add(R.id.rl_topbar);
        tvTitle.setText("乡村动态");
        // Registered here and unregistered in onDestroy; onEvent can change beans at any time
        // between the two calls.
        EventBus.getDefault().register(this);

        ViewUtils.setRefreshLayout(context, refreshLayout);

        // Taking focus on the progress container stops any child view from grabbing focus when the
        // list opens.
        progress.setFocusable(true);
        progress.setFocusableInTouchMode(true);
        progress.requestFocus();

        rvCircle.setLayoutManager(new LinearLayoutManager(context));

        //适配器
        adapter = new CircleAdapter(context, activity, false, R.layout.item_circle_list, beans, new CircleAdapter.CallBack() {
            @Override
            public void onLike(int pos) {
                like(pos);
            }

            @Override
            public void onComment(int pos) {
                // Passes the row position along, so the comment screen can send it back in
                // EVENT_REFRESH_CIRCLE_COMMENT and this activity updates the right row.
                PageUtils.goCircleComment(context, beans.get(pos).getId(), pos, beans.get(pos).getComment_num());
            }

            @Override
            public void onReport(int pos, boolean isMine) {
                report(pos, isMine);
            }

            @Override
            public void onInfo(int pos) {
                PageUtils.goPage(context, "id", beans.get(pos).getUser_id(), FriendInfoActivity.class);
            }

            @Override
            public void onPlayVideo(int pos) {
                PageUtils.circleVideoPlay(context, beans.get(pos).getVideo_url());
            }

            @Override
            public void setShow(int pos, boolean isShow) {
                // Keeps each row's expand state in its bean, because recycled row views cannot
                // hold it; on collapse, the list scrolls back to that row.
                beans.get(pos).setShow(isShow);
                if (!isShow) {
                    rvCircle.smoothScrollToPosition(pos);
                }
            }

            @Override
            public void setIsGetLine(int pos) {
                beans.get(pos).setGetLine(true);
            }

            @Override
            public void setIsMore(int pos, boolean isMore) {
                beans.get(pos).setMore(isMore);
            }
        });
        rvCircle.setAdapter(adapter);

        // While noMore is true, load-more stops fetching and only shows a toast.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (!noMore) {
                initData();
            } else {
                ToastUtils.showToast(context, getString(R.string.no_data));
                refreshLayout.finishLoadMore(200);
            }
        });

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Old rows are dropped before the first page is fetched again; reSetLoad is the
            // inherited reset for paging.
            beans.clear();
            reSetLoad();
            initData();
        });
    }


    public void initData() {
        // The user id is sent twice, as both the viewer and the owner of the posts listed.
        OkHttpNewUtils.post(loading, NewConfig.MY_RELEASE, HttpSend.myRelease("myRelease", pref.getUserId(), pref.getUserId(), pid), s -> {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

            JsonObject rootObject = (JsonObject) JsonParser.parseString(s);
            runOnUiThread(() -> {
                // A failed response sets noMore, so load-more stops fetching; the empty view
                // appears only if the list has no rows.
                if (MyUtils.isSuccess(rootObject)) {
                    CircleBean bean = gson.fromJson(rootObject, CircleBean.class);
                    pid = bean.getPid();
                    beans.addAll(bean.getData());
                    adapter.setNewData(beans);
                    progress.showContent();
                } else {
                    noMore = true;
                    if (beans.size() == 0) {
                        ViewUtils.showEmpty(context, progress, skipIds);
                    }
                }
            });
        });
    }

    public void like(int pos) {
        OkHttpNewUtils.post(loading, NewConfig.SUPPORT, HttpSend.circleSupport(pref.getUserId(), beans.get(pos).getId()), s -> {
            runOnUiThread(() -> {
                JsonObject rootObject = (JsonObject) JsonParser.parseString(s);
                if (MyUtils.isSuccess(rootObject)) {
                    // Toggles the like locally after the server accepts it; for example,
                    // support_num "5" with is_support "0" becomes "6" with "1", and a second tap
                    // goes back to "5" and "0". It needs support_num to be a numeric string.
                    int num = Integer.parseInt(beans.get(pos).getSupport_num());
                    if (beans.get(pos).getIs_support().equals(UN_SUPPORT)) {
                        beans.get(pos).setSupport_num(String.valueOf(num + 1));
                        beans.get(pos).setIs_support(SUPPORTED);
                    } else {
                        beans.get(pos).setSupport_num(String.valueOf(num - 1));
                        beans.get(pos).setIs_support(UN_SUPPORT);
                    }
                    adapter.setCircleNewData(beans);
                } else {
                    // On failure, the server's message is shown.
                    MsgBean bean = gson.fromJson(rootObject, MsgBean.class);
                    ToastUtils.Toast(context, bean.getMsg());
                }
            });
        });
    }


    //删除朋友圈
    public void deleteCircle(int pos) {
        OkHttpNewUtils.post(loading, NewConfig.DEL_CIRCLE, HttpSend.delCircle(pref.getUserId(), beans.get(pos).getId()), s -> {
            runOnUiThread(() -> {
                JsonObject rootObject = (JsonObject) JsonParser.parseString(s);
                if (MyUtils.isSuccess(rootObject)) {
                    // Removes the row by its position at the time of the tap, only after the
                    // server confirms the delete; the server's message is shown in either case.
                    beans.remove(pos);
                    adapter.setCircleNewData(beans);
                }
                ViewUtils.showMsg(rootObject, context);
            });
        });
    }


    public void report(int pos, boolean isMine) {
        // The report callback also serves delete: on the user's own post it deletes, and on
        // another user's post it opens the report picker.
        if (isMine) {
            deleteCircle(pos);
        } else {
            ViewUtils.showPiker(context, getString(R.string.report), 0, DataUtils.getReportType(), index -> {
                String[] reports = DataUtils.getReportType();
                // The chosen picker index selects the report reason text that is sent to the
                // server.
                OkHttpNewUtils.post(loading, NewConfig.REPORT, HttpSend.circleReport(pref.getUserId(), beans.get(pos).getId(), reports[index], "1"), s -> {
                    runOnUiThread(() -> {
                        JsonObject rootObject = (JsonObject) JsonParser.parseString(s);
                        ViewUtils.showMsg(rootObject, context);
                    });
                });
            });
        }
    }


    @Subscribe
    public void onEvent(MyEvent event) {
        switch (event.getType()) {
            // comment count changed
            case MyEvent.EVENT_REFRESH_CIRCLE_COMMENT:
                // The event carries the row position as an Integer under "index" and the new count
                // as a String under "count"; other types would fail the casts.
                Map<String, Object> map1 = event.getDatas();
                int pos = (int) map1.get("index");
                String count = (String) map1.get("count");
                beans.get(pos).setComment_num(count);
                adapter.setCircleNewData(beans);
                break;
            // reload the whole list
            case MyEvent.REFRESH_CIRCLE_LIST:
                // A full reload: the rows and paging are reset, then the first page is fetched.
                beans.clear();
                reSetLoad();
                initData();
                break;
        }
    }


    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so EventBus no longer holds this activity after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
