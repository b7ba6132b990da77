/*
 * Shows the comment list for one circle topic and lets the user publish a new comment. The
 * launching Intent supplies the topic id, an initial count and a list position. initData requests
 * a page for topicId and pid and appends each successful page to the beans list, which feeds the
 * adapter and the count label. Pull-to-refresh and a successful publish both clear the list, call
 * reSetLoad and reload. Leaving by the top-left button or the back key posts an EventBus event
 * with the position and the final list size.
 */
package com.teldera.FengRuiNong.ui.yicun;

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
import com.teldera.FengRuiNong.adapter.CircleCommentAdapter;
import com.teldera.FengRuiNong.beans.CircleCommentBean;
import com.teldera.FengRuiNong.beans.MyEvent;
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

public class CircleCommentActivity extends BaseActivity{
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
    /**
     * Topic whose comments are listed and posted to, read once from the "id" extra.
     */
    private String topicId;
    /**
     * Only the first label text, from the "count" extra; after a successful load the label shows
     * beans.size() instead.
     */
    private String commentCount;
    /**
     * Position sent back in the exit event; -1 when the launcher passed no "index" extra.
     */
    private int index;
    /**
     * Last parsed response; stays null until a load succeeds, and that null check decides whether
     * the exit event is posted.
     */
    private CircleCommentBean bean =null;
    /**
     * Holds every loaded page in order; it is passed to the adapter at construction and again
     * through setNewData after each load.
     */
    private List<CircleCommentBean.DataBean> beans = new ArrayList<>();
    private CircleCommentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_comment);
        ButterKnife.bind(this);
        topicId = getIntent().getStringExtra("id");
        commentCount = getIntent().getStringExtra("count");
        index = getIntent().getIntExtra("index",-1);
        // initView must come first, because the load callback uses the adapter and refreshLayout
        // listeners that initView sets up.
        initView();
        initData();
    }

    public void initView() {
        skipIds.add(R.id.rl_topbar);
        ViewUtils.setRefreshLayout(context,refreshLayout);
        tvCommentCount.setText(commentCount);
        tvTitle.setText(getString(R.string.comment));
        btnTopRight.setText(getString(R.string.publish_comment));
        rvComment.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CircleCommentAdapter(context, R.layout.item_comment_list, beans);
        rvComment.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // noMore true means no further pages. The listener then only shows a toast and closes
            // the footer after 200 ms.
            if(!noMore){
                initData();
            }
            else{
                ToastUtils.showToast(context,getString(R.string.no_more));
                refreshLayout.finishLoadMore(200);
            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clearing before the reload keeps the new first page from being appended below the
            // old rows.
            beans.clear();
            reSetLoad();
            initData();
        });
    }

    public void initData() {
        // Each successful call appends one page rather than replacing the list, so callers that
        // want a fresh list clear beans first. Example: two successful pages of 10 rows give
        // beans.size() 20, and the label reads 20.
        OkHttpNewUtils.post(loading,NewConfig.GET_COMMEN_TLIST, HttpSend.circleCommentList(topicId,pid), response -> {
            // Both the header and the footer are closed on every response, whichever gesture
            // started the request.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            JsonObject js = (JsonObject) JsonParser.parseString(response);
            runOnUiThread(()->{
                if(MyUtils.isSuccess(js)){
                    bean = gson.fromJson(js,CircleCommentBean.class);
                    beans.addAll(bean.getData());
                    // Shows the size of the accumulated list.
                    tvCommentCount.setText(String.valueOf(beans.size()));
                    adapter.setNewData(beans);
                }
                else{
                    // A failed response sets noMore, which stops further load-more requests until
                    // it is cleared.
                    noMore = true;
                    // The empty state appears only when nothing has loaded yet; a failure on a
                    // later page leaves the rows already shown.
                    if(beans.size()==0){
                        ViewUtils.showEmpty(context,progress,skipIds);
                    }
                }
            });
        });
    }

    public void sendComment(String comment){
        // Sends the stored user id, the current topic and the text typed in the popup.
        OkHttpNewUtils.post(loading,NewConfig.COMMENT,HttpSend.sendCircleComment(pref.getUserId(),topicId,comment),response -> {
            JsonObject js = (JsonObject)JsonParser.parseString(response);
            runOnUiThread(()->{
                if(MyUtils.isSuccess(js)){
                    ToastUtils.showToast(context,getString(R.string.publish_ok));
                    // After a successful post the list reloads from the start, so the new comment
                    // appears in server order and the count includes it.
                    beans.clear();
                    reSetLoad();
                    initData();
                }
                else{
                    // On failure the server message is shown and the current list stays as it is.
                    ViewUtils.showMsg(js,context);
                }
            });
        });
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                // The event is posted only after at least one successful load. "count" is the size
                // of the accumulated list, sent as a String.
                if(bean!=null){
                    Map<String,Object> map=new HashMap<>();
                    map.put("index",index);
                    map.put("count",String.valueOf(beans.size()));
                    EventBus.getDefault().post(new MyEvent(MyEvent.EVENT_REFRESH_CIRCLE_COMMENT,map));
                }
                finish();
                break;
            case R.id.btn_top_right:
                // Opens an input popup that raises the keyboard and is destroyed when dismissed;
                // its commit callback passes the text to sendComment.
                new XPopup.Builder(context)
                        .autoOpenSoftInput(true)
                        .isViewMode(true)
                        .isDestroyOnDismiss(true)
                        .asCustom(new CommentPop(context, new CommentPop.PopCallBack() {
                            @Override
                            public void onCommit(String content) {
                                sendComment(content);
                            }
                        }))
                        .show();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled the same way as the top-left button. Returning true consumes the key,
        // and any other key falls through to the default handling.
        if(keyCode== KeyEvent.KEYCODE_BACK){
            if(bean!=null){
                Map<String,Object> map=new HashMap<>();
                map.put("index",index);
                map.put("count",String.valueOf(beans.size()));
                EventBus.getDefault().post(new MyEvent(MyEvent.EVENT_REFRESH_CIRCLE_COMMENT,map));
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
