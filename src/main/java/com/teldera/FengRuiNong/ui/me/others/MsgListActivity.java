/*
 * Shows the current user's messages as a paged list loaded from the server by cursor. beans is the
 * list the adapter shows. Each successful reply appends its data and stores the returned pid as
 * the next cursor. Pull-to-refresh clears beans, resets noMore and sets pid to "0" before
 * reloading. Load-more fetches again unless a non-success reply has set noMore. That reply also
 * switches to the empty state when nothing is loaded. A network failure ends any refresh or load
 * and shows a toast.
 */
package com.teldera.FengRuiNong.ui.me.others;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.MessageAdapter;
import com.teldera.FengRuiNong.beans.NoticeBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class MsgListActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    private MaterialHeader mMaterialHeader;

    /**
     * Shared by the adapter and the request callback; setNewData is given this same list after
     * each append.
     */
    List<NoticeBean.DataBean> beans = new ArrayList<>();
    MessageAdapter adapter;
    /**
     * Cursor for the next request. "0" means the first page, and each successful reply replaces
     * it.
     */
    String pid = "0";
    /**
     * Becomes true on the first non-success reply; only pull-to-refresh resets it.
     */
    boolean noMore;

    public List<Integer> skipIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText("消息");
        // Passed to showEmpty as a skipped id, so the top bar stays visible when the empty state
        // is shown.
        skipIds.add(R.id.rl_topbar);
        rvMsg.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps beans itself, so later appends reach it without a new list.
        adapter = new MessageAdapter(R.layout.item_message, beans);
        rvMsg.setAdapter(adapter);

        MaterialHeader header = new MaterialHeader(this).setShowBezierWave(true);
        header.setColorSchemeColors(getResources().getColor(R.color.project_color));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.project_color, android.R.color.white);
        // Blocks touches on the content during refresh and load-more while beans may be changing.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);

        MsgListActivity activity = this;
        // Even with noMore set, finishLoadMore runs after 500 ms so the footer leaves its loading
        // state.
        refreshLayout.setOnLoadMoreListener(layout -> {
            if (!activity.noMore)
                initData();
            else {
                Toasty.normal(activity, "没有更多了").show();
                layout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layout.finishLoadMore();
                    }
                }, 500);
            }
        });
        // Clearing and resetting before initData makes the reload start at page "0" and replace,
        // not extend, the list.
        refreshLayout.setOnRefreshListener(layout -> {
            activity.beans.clear();
            activity.noMore = false;
            activity.pid = "0";
            activity.initData();
        });
    }

    public void initData() {
        // The request carries the user id and current pid, so the page returned depends on pid.
        OkHttpUtils.post(loading, Config.MESSAGE, "para", HttpSend.getNoticeList(pref.getUserId(), pid),
                new OkHttpUtils.HttpCallBack() {
                    @Override
                    public void success(String msg) {
                        JsonObject object = (JsonObject) parser.parse(msg);
                        // Both finish calls run on any reply, since the same request serves
                        // refresh and load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        runOnUiThread(() -> {
                            if (MyUtils.isSuccess(object)) {
                                NoticeBean bean = gson.fromJson(object, NoticeBean.class);
                                // Stored before the next load-more can start, so that call
                                // continues from this page.
                                pid = bean.getPid();
                                beans.addAll(bean.getData());
                                adapter.setNewData(beans);
                                progress.showContent();
                            } else {
                                // Example: after one good page, a non-success reply sets noMore
                                // and the existing rows stay. The empty view appears only when
                                // beans is empty.
                                noMore = true;
                                if (beans.size() == 0) {
                                    progress.showEmpty(
                                            getResources().getDrawable(R.mipmap.icon_nofile),
                                            "暂无数据", "", skipIds);
                                }
                            }
                        });
                    }

                    @Override
                    public void fild() {
                        runOnUiThread(() -> {
                            // Unlike a non-success reply, a network failure leaves noMore and pid
                            // unchanged, so the next load-more retries the same page.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            Toasty.normal(MsgListActivity.this, "网络错误").show();
                        });
                    }
                });
    }

    /**
     * The top-left button only closes the screen.
     */
    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }
}
