/*
 * Shows the user's notices in a pull-to-refresh list that pages through the server's notice list.
 * initView builds the adapter and gesture listeners, and getMessageList posts the user id with the
 * current pid. A successful reply stores the pid it returns for the next request and appends its
 * items to beans. A non-success reply sets noMore, after which load-more sends nothing, and shows
 * the empty view if nothing is loaded.
 */
package com.teldera.FengRuiNong.ui.me;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.coming.mylibrary.Toasty.Toasty;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.MessageAdapter;
import com.teldera.FengRuiNong.beans.NoticeBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * 消息中心列表
 */
public class MessageListActivity extends BaseActivity {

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

    /**
     * Holds every page loaded since the last refresh; the adapter is built with this list and
     * handed it again after each page.
     */
    private List<NoticeBean.DataBean> beans = new ArrayList<>();
    private MessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);
        // Must follow initView, since the reply callback uses the adapter created there.
        initView();
        getMessageList();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.message));
        ViewUtils.setRefreshLayout(context, refreshLayout);
        // rl_topbar goes into skipIds, the id list passed to ViewUtils.showEmpty when no notice
        // has loaded.
        skipIds.add(R.id.rl_topbar);

        rvMsg.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter(R.layout.item_message,beans);
        rvMsg.setAdapter(adapter);

        // Once noMore is true, further load-more gestures send no request. They only show a toast
        // and end the load-more animation after 200 ms.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (!noMore) {
                getMessageList();
            } else {
                Toasty.normal(context, getString(R.string.no_more)).show();
                refreshLayout.finishLoadMore(200);
            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Emptying beans before fetching again keeps the new reply from being appended after
            // the old pages.
            beans.clear();
            reSetLoad();
            getMessageList();
        });
    }

    public void getMessageList() {
        OkHttpNewUtils.post(loading, NewConfig.GET_NOTICE_LIST, HttpSend.getNoticeList(pref.getUserId(), pid), response -> {
            // The reply must be a JSON object or the cast fails; both the refresh and load-more
            // animations end whatever the reply says.
            JsonObject object = (JsonObject) parser.parse(response);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    NoticeBean bean = gson.fromJson(object, NoticeBean.class);
                    pid = bean.getPid();
                    beans.addAll(bean.getData());
                    adapter.setNewData(beans);
                    progress.showContent();

                } else {
                    noMore = true;
                    // A failed later page keeps earlier notices on screen, because the empty view
                    // appears only while beans is empty.
                    if (beans.size() == 0) {
                        ViewUtils.showEmpty(context, progress, skipIds);
                    }
                }
            });
        });
    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }
}
