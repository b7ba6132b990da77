/*
 * Shows the comments of one story in a pull-to-refresh list, lets the user post a new comment
 * through a popup, and reports the latest comment count back when the screen closes. onCreate
 * reads the story id, an initial count and a list position from the intent. initView then wires
 * the list and the refresh callbacks before initData fetches the first page. Each successful fetch
 * appends to beans, the list the adapter renders, and saves the response's pid for the next
 * request. Posting, refreshing and loading more all lead back into initData.
 */
package com.teldera.FengRuiNong.ui.me;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.coming.mylibrary.XPop.XPopup;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.StoryCommentAdapter;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.beans.StoryCommentBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.teldera.FengRuiNong.view.popview.CommentPop;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;

public class CommentStoryActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;

    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    private StoryCommentAdapter adapter;
    /**
     * topicId is sent with every request; commentCount is only the intent's text, shown until the
     * first response replaces it.
     */
    private String topicId, commentCount;
    /**
     * index is the caller's list position, echoed back in the count event; it is -1 when the
     * intent carries none.
     */
    private int index;
    /**
     * bean stays null until a page loads successfully, and both close paths post the count event
     * only once it is set.
     */
    private StoryCommentBean bean = null;
    /**
     * The one list shared with the adapter, growing by one page per successful fetch and emptied
     * before any reload.
     */
    private List<StoryCommentBean.DataBean.CommentInfoBean> beans = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_comment);
        ButterKnife.bind(this);
        topicId = getIntent().getStringExtra("id");
        commentCount = getIntent().getStringExtra("count");
        index = getIntent().getIntExtra("index", -1);
        initView();
        initData();
    }

    public void initView() {
        // The top bar's id goes into skipIds, which initData later hands to ViewUtils.showEmpty
        // when no comments exist.
        skipIds.add(R.id.rl_topbar);
        ViewUtils.setRefreshLayout(context, refreshLayout);
        tvCommentCount.setText(commentCount);
        tvTitle.setText(getString(R.string.comment));
        btnTopRight.setText(getString(R.string.publish_comment));

        rvComment.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is given beans itself, so additions to that list are what it displays.
        adapter = new StoryCommentAdapter(context, R.layout.item_comment_list, beans);
        rvComment.setAdapter(adapter);

        // noMore set to true means a page request failed and paging is treated as finished, so
        // load-more only shows a toast and stops the footer after 200 ms.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (!noMore) {
                initData();
            } else {
                ToastUtils.showToast(context, getString(R.string.no_more));
                refreshLayout.finishLoadMore(200);
            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clearing before initData keeps a refresh from appending the first page after the old
            // rows.
            beans.clear();
            reSetLoad();
            initData();
        });

    }

    public void initData() {
        // Sends topicId with the current pid; the callback ends both the refresh and load-more
        // indicators before parsing, so they stop whether the result succeeded or not.
        OkHttpNewUtils.post(loading, NewConfig.GET_COMMENT_LIST, HttpSend.storyCommentList(topicId, pid), new OkHttpNewUtils.HttpCallBack() {
            @Override
            public void success(String json) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                JsonObject jsonObject = (JsonObject) JsonParser.parseString(json);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(jsonObject)) {
                        bean = gson.fromJson(jsonObject, StoryCommentBean.class);
                        // The count label follows the server's total, not the number of rows
                        // loaded so far.
                        tvCommentCount.setText(bean.getData().getComment_num());
                        beans.addAll(bean.getData().getComment_info());
                        // setNewData gets the same accumulated list, so after a second page it
                        // holds page one followed by page two.
                        adapter.setNewData(beans);
                        // The next initData call sends this pid instead of the one used for this
                        // request.
                        pid = bean.getData().getPid();
                    } else {
                        noMore = true;
                        // The empty view appears only when a failure happens with nothing loaded;
                        // a failure after earlier pages keeps their rows on screen.
                        if (beans.size() == 0)
                            ViewUtils.showEmpty(context, progress, skipIds);
                    }
                });
            }
        });

    }

    /**
     * Posts a comment as the stored user; on success the list restarts with the same clear, reset
     * and fetch sequence as pull-to-refresh, so the new comment and the count come from a fresh
     * first page.
     */
    public void sendComment(String text) {
        String param = HttpSend.sendStoryComment(pref.getUserId(), topicId, text);
        OkHttpNewUtils.post(loading, NewConfig.PUT_COMMENT, param, new OkHttpNewUtils.HttpCallBack() {
            @Override
            public void success(String json) {
                JsonObject jsonObject = (JsonObject) JsonParser.parseString(json);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(jsonObject)) {
                        ToastUtils.showToast(context, getString(R.string.publish_ok));
                        beans.clear();
                        reSetLoad();
                        initData();
                    } else {
                            // On failure the server's message is shown and the list is left as it
                            // is.
                            ViewUtils.showMsg(jsonObject, context);
                    }
                });
            }
        });
    }


    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                // report the updated comment count back to the list
                if (bean != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("index", index);
                    map.put("count", bean.getData().getComment_num());
                    EventBus.getDefault().post(new MyEvent(MyEvent.EVENT_REFRESH_CIRCLE_COMMENT, map));
                }
                finish();
                break;
            case R.id.btn_top_right:
                // The popup opens with the keyboard up and is destroyed on dismiss, so each tap
                // builds a new CommentPop whose commit passes the entered text to sendComment.
                new XPopup.Builder(context)
                        .autoOpenSoftInput(true)
                        .isViewMode(true)
                        .isDestroyOnDismiss(true)
                        .asCustom(new CommentPop(context, new CommentPop.PopCallBack() {
                            @Override
                            public void onCommit(String text) {
                                sendComment(text);
                            }
                        }))
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key repeats the top-left button: it posts the same count event when a
        // page has loaded, then finishes and returns true so default back handling does not also
        // run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bean != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("index", index);
                map.put("count", bean.getData().getComment_num());
                EventBus.getDefault().post(new MyEvent(MyEvent.EVENT_REFRESH_CIRCLE_COMMENT, map));
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
