/*
 * Shows the comments on one topic, loads them from the server page by page, and lets the user post
 * a new comment. onCreate reads the topic id, the counts and the caller's list position from the
 * Intent, then initView sets up the list and the pull-to-refresh layout, and initData fetches the
 * first page. The fields pid and noMore drive paging: each non-empty page is appended to beans and
 * moves pid forward. A refresh or a successful post resets both fields and fetches again from the
 * start. Leaving through the top-left button or the back key returns result code 11, carrying the
 * list index and the latest comment count.
 */
package com.teldera.FengRuiNong.ui.ecun.circle;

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
import com.teldera.FengRuiNong.beans.StoryCommentBean;
import com.teldera.FengRuiNong.beans.MsgBean;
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
     * The topic whose comments are listed and to which new comments are posted.
     */
    private String topicId;
    private MaterialHeader mMaterialHeader;
    /**
     * Paging cursor sent with each list request; "0" asks for the first page, and after each
     * non-empty page it is replaced by the pid the server returns.
     */
    String pid = "0";
    /**
     * Once true, load-more shows a toast instead of sending a request; only a refresh or a
     * successful post sets it back to false.
     */
    boolean noMore;
    private String id;
    private String zanCount;
    private String commentCount;
    /**
     * Backing list for the adapter, appended to across pages, so it must be cleared whenever pid
     * goes back to "0" or pages would repeat.
     */
    List<StoryCommentBean.DataBean.CommentInfoBean> beans = new ArrayList<>();
    CommentAdapter adapter;
    /**
     * Last successful response; it stays null until one arrives, which is why both exit paths
     * check it before reading the count.
     */
    StoryCommentBean bean;
    /**
     * Caller's list position, -1 when the extra is absent; it is passed back unchanged in the
     * result Intent.
     */
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        // The extras must be read before initView, which puts zanCount and commentCount on screen.
        topicId=getIntent().getStringExtra("topicId");
        id = getIntent().getStringExtra("id");
        zanCount = getIntent().getStringExtra("zanCount");
        commentCount = getIntent().getStringExtra("commentCount");
        index = getIntent().getIntExtra("index", -1);
        initView();
        initData();
        addListener();
    }

    public void initView() {
        tvLikeCount.setText(zanCount);
        tvCommentCount.setText(commentCount);
        tvTitle.setText("评论");
        btnTopRight.setText("发表评论");
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommentAdapter(this, R.layout.item_comment_list, beans);
        rvComment.setAdapter(adapter);
        // The wave is switched on here, but the later call on the same header switches it off
        // again.
        final MaterialHeader header = new MaterialHeader(this).setShowBezierWave(true);
        header.setColorSchemeColors(Color.parseColor("#fc594e"));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.green1, android.R.color.white);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);
        // When noMore is set, the footer's loading state still has to be finished, or it would
        // keep spinning; the 500 ms delay gives the toast time to appear first.
        refreshLayout.setOnLoadMoreListener(layout -> {
            if (!noMore) {
                initData();
            } else {
                Toasty.normal(CommentActivity.this, "没有更多了").show();
                layout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layout.finishLoadMore();
                    }
                }, 500);
            }
        });
        // A pull-down starts over: the list is emptied and the paging state reset, so initData
        // asks for the first page again.
        refreshLayout.setOnRefreshListener(layout -> {
            beans.clear();
            adapter.notifyDataSetChanged();
            noMore = false;
            pid = "0";
            initData();
        });

    }

    /**
     * Serves both the first load and load-more, because the request sends the current pid; each
     * reply appends to beans rather than replacing it.
     */
    public void initData() {
        OkHttpUtils.post(loading, Config.STORY, "para", HttpSend.commentList(topicId, pid), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String body) {
                // Both indicators are finished, since either a refresh or a load-more may have
                // started this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // The body is parsed as a JSON object; the screen is then updated on the main
                // thread.
                JsonObject object = (JsonObject) parser.parse(body);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        bean = gson.fromJson(object, StoryCommentBean.class);
                        // The count shown comes from the server on every page, so it follows
                        // comments posted by others.
                        tvCommentCount.setText(bean.getData().getComment_num());
                        // A null or empty page ends paging without touching pid. For example, 20
                        // items keep noMore false and move pid on, while 7 items set noMore.
                        if (bean.getData().getComment_info() != null && bean.getData().getComment_info().size() > 0) {
                            beans.addAll(bean.getData().getComment_info());
                            adapter.setNewData(beans);
                            // a short page means there is nothing more to load
                            if (bean.getData().getComment_info().size() < 20) {
                                noMore = true;
                            }
                            pid = bean.getData().getPid();
                        }else{
                            noMore = true;
                        }
                    } else {
                        // On a server error, the message is shown and paging stops, so load-more
                        // does not keep repeating the failing request.
                        MsgBean msgBean = gson.fromJson(object, MsgBean.class);
                        ToastUtils.Toast(CommentActivity.this, msgBean.getMsg());
                        noMore = true;
                    }
                });

            }

            // On a network failure only the indicators are stopped; pid and noMore stay as they
            // were, so the next load-more retries the same page.
            @Override
            public void fild() {
                runOnUiThread(() -> {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                });
            }
        });
    }

    /**
     * Posts the text as the current user on this topic, then reloads the list from the first page
     * on success.
     */
    public void sendComment(String comment) {
        OkHttpUtils.post(loading, Config.STORY, "para", HttpSend.sendComment(pref.getUserId(), topicId, comment, "0"), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String body) {
                JsonObject object = (JsonObject) parser.parse(body);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        ToastUtils.Toast(CommentActivity.this, "发表成功");
                        // Same reset as a pull-down, so the new comment and the new count appear
                        // from a fresh first page.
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

            // A failed post gives no feedback and leaves the list as it is.
            @Override
            public void fild() {

            }
        });
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                // The result carries the index, plus the count only if a page has loaded;
                // otherwise the caller receives no "count" extra.
                Intent intent = new Intent();
                intent.putExtra("index", index);
                if (bean != null) {
                    intent.putExtra("count", bean.getData().getComment_num());
                }
                setResult(11, intent);
                finish();
                break;
            case R.id.btn_top_right:
                // The popup opens the soft keyboard at once; its onCommit passes the entered text
                // to sendComment.
                new XPopup.Builder(this).autoOpenSoftInput(true).asCustom(new
                        CommentPop(this, new CommentPop.PopCallBack() {
                            @Override
                            public void onCommit(String comment) {
                                sendComment(comment);
                            }
                        })).show();
                break;
        }
    }

    /**
     * The back key is intercepted to return the same result as the top-left button; returning true
     * stops the default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent i = new Intent();
            i.putExtra("index", index);
            if (bean != null) {
                i.putExtra("count", bean.getData().getComment_num());
            }
            setResult(11, i);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The older BaseActivity's listener hook, which this screen calls from onCreate; its clicks are
     * bound by ButterKnife (@OnClick), so there is nothing more to set here.
     */
    public void addListener() {
    }
}
