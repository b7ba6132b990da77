/*
 * Shows the paged comment list for one topic, lets the user post a new comment, and hands the
 * latest comment count back to the screen that opened it. onCreate reads the Intent extras,
 * initView wires the list and the refresh/load-more layout, and initData fetches one page. The
 * methods share three pieces of state: the beans list the adapter displays, the pid paging cursor
 * and the noMore flag. Pull-to-refresh and a successful post both clear beans, reset pid to "0"
 * and clear noMore before fetching again, so the list restarts from the first page. The back key
 * and the top-left button return the same result.
 */
package com.teldera.FengRuiNong.ui.circle;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.CommentAdapter;
import com.teldera.FengRuiNong.bean.CommentBean;
import com.teldera.FengRuiNong.bean.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.popview.CommentPop;
import com.google.gson.JsonObject;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

@SuppressLint("HandlerLeak")
public class CommentActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    /**
     * Built over beans, so every page appended to beans is what the list shows.
     */
    CommentAdapter adapter;
    private String zanCount;
    private String commentCount;
    private String topicId;
    private String id;
    private MaterialHeader mMaterialHeader;
    /**
     * Last successful response; it stays null until a page arrives, so the exit paths add "count"
     * only when it is set.
     */
    CommentBean bean;
    /**
     * Paging cursor sent with each request: "0" asks for the first page, and each non-empty page
     * replaces it with the pid the server returned.
     */
    String pid = "0";
    /**
     * Accumulates every loaded page; it is cleared only by refresh or after a successful post.
     */
    List<CommentBean.DataBean.CommentInfoBean> beans = new ArrayList<>();
    /**
     * Set once a page is short, empty, rejected or failed; it blocks further load-more requests
     * until a refresh clears it.
     */
    boolean noMore;
    /**
     * Echoed back unchanged in the result so the caller can match the count to its item; it is -1
     * when the extra is absent.
     */
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        topicId = getIntent().getStringExtra("topicId");
        id = getIntent().getStringExtra("id");
        zanCount = getIntent().getStringExtra("zanCount");
        commentCount = getIntent().getStringExtra("commentCount");
        index=getIntent().getIntExtra("index",-1);
        initView();
        initData();
        addListener();
    }

    @Override
    public void initView() {
        tvLikeCount.setText(zanCount);
        tvCommentCount.setText(commentCount);
        tvTitle.setText("评论");
        btnTopRight.setText("发表评论");
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommentAdapter(this, R.layout.item_comment_list, beans);
        rvComment.setAdapter(adapter);
        MaterialHeader refreshHeader = new MaterialHeader(this).setShowBezierWave(true);
        refreshHeader.setColorSchemeColors(Color.parseColor("#fc594e"));
        refreshLayout.setRefreshHeader(refreshHeader);
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.green1, android.R.color.white);
        // While a refresh or load is running, touches on the list are ignored.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        // Reads back the header installed above and turns its bezier wave off, overriding the true
        // set when it was built.
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);
        BaseActivity activity = this;
        // Fetches the next page only while noMore is false; otherwise it toasts and closes the
        // footer after 500 ms so the spinner does not hang open.
        refreshLayout.setOnLoadMoreListener(layout -> {
            if (!noMore) {
                initData();
            } else {
                Toasty.normal(activity, "没有更多了").show();
                layout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layout.finishLoadMore();
                    }
                }, 500);
            }
        });
        // Clearing and resetting before the fetch matters: without it the first page would be
        // appended after the old items.
        refreshLayout.setOnRefreshListener(layout -> {
            beans.clear();
            adapter.notifyDataSetChanged();
            noMore = false;
            pid = "0";
            initData();
        });
    }

    @Override
    public void initData() {
        // Requests the page after the current pid; the response is parsed on the callback's thread
        // and the views are updated inside runOnUiThread.
        OkHttpUtils.post(loading, Config.STORY, "para", HttpSend.commentList(topicId, pid), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String data) {
                // Both indicators are closed because this call serves both the refresh gesture and
                // the load-more gesture.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                JsonObject object = (JsonObject) parser.parse(data);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        bean = gson.fromJson(object, CommentBean.class);
                        tvCommentCount.setText(bean.getData().getComment_num());
                        if (bean.getData().getComment_info() != null && bean.getData().getComment_info().size() > 0) {
                            // Pages are appended, and setNewData is handed the same growing list.
                            beans.addAll(bean.getData().getComment_info());
                            adapter.setNewData(beans);
                            // Pages are expected to hold at most 20 items: a 20-item page leaves
                            // noMore false, while a 7-item page sets it, so the next load-more
                            // only shows the toast.
                            if (bean.getData().getComment_info().size() < 20) {
                                noMore = true;
                            }
                            // The cursor advances only on a non-empty page; an empty page stops
                            // paging instead.
                            pid = bean.getData().getPid();
                        } else {
                            noMore = true;
                        }
                    } else {
                        // On a rejected request the server's message is shown and paging stops.
                        MsgBean msgBean = gson.fromJson(object, MsgBean.class);
                        ToastUtils.Toast(CommentActivity.this, msgBean.getMsg());
                        noMore = true;
                    }
                });
            }

            @Override
            public void fild() {
                // Marks both indicators as failed; paging stays stopped until the user pulls to
                // refresh.
                runOnUiThread(() -> {
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                    noMore = true;
                    Toasty.normal(CommentActivity.this, "加载失败").show();
                });
            }
        });
    }

    /**
     * 发表评论
     */
    public void sendComment(String comment) {
        // Sends the user id, topic id, comment text and "0"; on success the list is reloaded from
        // the first page so the new comment and the updated count appear.
        OkHttpUtils.post(loading, Config.STORY, "para", HttpSend.sendComment(pref.getUserId(), topicId, comment, "0"), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String data) {
                JsonObject object = (JsonObject) parser.parse(data);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        ToastUtils.Toast(CommentActivity.this, "发表成功");
                        beans.clear();
                        adapter.notifyDataSetChanged();
                        noMore = false;
                        pid = "0";
                        initData();
                    } else {
                        MsgBean msgBean = gson.fromJson(object, MsgBean.class);
                        ToastUtils.Toast(CommentActivity.this, msgBean.getMsg());
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                // Result code 11 carries index and, once any page has loaded, the server's comment
                // count; onKeyDown builds the same result.
                Intent intent = new Intent();
                intent.putExtra("index",index);
                if (bean != null) {
                    intent.putExtra("count",bean.getData().getComment_num());
                }
                setResult(11,intent);
                finish();
                break;
            case R.id.btn_top_right:
                // The popup opens the soft keyboard itself, and its committed text goes straight
                // to sendComment.
                new XPopup.Builder(this).autoOpenSoftInput(true).asCustom(new CommentPop(this, new CommentPop.PopCallBack() {
                    @Override
                    public void onCommit(String comment) {
                        sendComment(comment);
                    }
                })).show();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled; returning true consumes it so the default finish does not
        // run a second time.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("index",index);
            if (bean != null) {
                intent.putExtra("count",bean.getData().getComment_num());
            }
            setResult(11,intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
