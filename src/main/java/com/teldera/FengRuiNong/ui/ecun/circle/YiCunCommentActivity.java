/*
 * Shows the comments on one topic and lets the user post a new one through a popup. The topic id,
 * a starting comment count and a row index arrive as intent extras. initData requests the comment
 * list and appends it to the beans list that the adapter displays. sendComment posts the new text
 * and, on success, empties that list and calls initData again, so the list is reloaded from the
 * server. The last response is kept in bean, and leaving by the top-left button or the back key
 * returns its entry count with the received index under result code 11.
 */
package com.teldera.FengRuiNong.ui.ecun.circle;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.teldera.FengRuiNong.adapter.YiCunCommentAdapter;
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.beans.CircleCommentBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.popview.CommentPop;
import com.google.gson.JsonObject;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

@SuppressLint("HandlerLeak")
public class YiCunCommentActivity extends BaseActivity {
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
    /**
     * topicId keys both the list request and the post request; commentCount only fills the counter
     * until the first response replaces it.
     */
    private String topicId, commentCount;
    YiCunCommentAdapter adapter;
    /**
     * Defaults to -1 when the caller passed no "index" extra, and is sent back unchanged so the
     * caller can tell which of its rows the count belongs to.
     */
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yicun_comment);
        ButterKnife.bind(this);
        topicId = getIntent().getStringExtra("topicId");
        commentCount = getIntent().getStringExtra("commentCount");
        index = getIntent().getIntExtra("index",-1);
        initView();
        initData();

        addListener();
    }

    public void initView() {
        tvCommentCount.setText(commentCount);
        tvTitle.setText("评论");
        btnTopRight.setText("发表评论");
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over the same beans list that initData fills, so appending to beans
        // and calling setNewData(beans) updates what is shown.
        adapter = new YiCunCommentAdapter(this, R.layout.item_comment_list, beans);
        rvComment.setAdapter(adapter);
    }

    /**
     * Stays null until a list request succeeds. While it is null, leaving the screen sets no
     * result.
     */
    CircleCommentBean bean = null;

    List<CircleCommentBean.DataBean> beans = new ArrayList<>();

    public void initData() {

        OkHttpUtils.post(loading, Config.APIYICUN, "para", HttpSend.commentList(topicId), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String s) {
                JsonObject object = (JsonObject) parser.parse(s);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        bean = gson.fromJson(object, CircleCommentBean.class);
                        // Results are appended, not swapped in, so a reload has to clear beans
                        // first, as sendComment does. An empty or missing data array leaves the
                        // list as it was.
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            beans.addAll(bean.getData());
                            adapter.setNewData(beans);
                        }
                        // The counter shows the size of this response, not the starting extra. For
                        // example, 3 returned entries show "3", and a null data array shows "0".
                        tvCommentCount.setText((bean.getData() != null ? bean.getData().size() : 0) + "");
                    } else {
                        // When the server reports no success, the reply is read as a MsgBean and
                        // its message is shown as a toast.
                        MsgBean msgBean = gson.fromJson(object, MsgBean.class);
                        ToastUtils.Toast(YiCunCommentActivity.this, msgBean.getMsg());
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    public void sendComment(String content) {

        // The current user's id from preferences is sent together with the topic id and the text.
        OkHttpUtils.post(loading, Config.APIYICUN, "para", HttpSend.sendComment(pref.getUserId(),topicId, content), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String s) {
                JsonObject object = (JsonObject) parser.parse(s);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        ToastUtils.Toast(YiCunCommentActivity.this, "发表成功");
                        // Clearing before initData keeps the reload from appending the whole list
                        // again on top of the old entries.
                        beans.clear();
                        adapter.setNewData(beans);
                        initData();
                    } else {
                        MsgBean msgBean = gson.fromJson(object, MsgBean.class);
                        ToastUtils.Toast(YiCunCommentActivity.this, msgBean.getMsg());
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
                // A result is set only after a successful load. For example, after 5 comments were
                // loaded, the intent carries the received index and the string "5".
                if(bean!=null){
                    Intent intent = new Intent();
                    intent.putExtra("index",index);
                    intent.putExtra("count",(bean.getData() != null ? bean.getData().size() : 0)+"");
                    setResult(11, intent);
                }
                finish();
                break;
            case R.id.btn_top_right:
                // The popup opens the soft keyboard by itself and calls onCommit with the entered
                // text, which is posted right away.
                new XPopup.Builder(YiCunCommentActivity.this)
                        .autoOpenSoftInput(true)
                        .asCustom(new CommentPop(YiCunCommentActivity.this, new CommentPop.PopCallBack() {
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
        // The back key does the same as the top-left button. Returning true consumes the key so
        // the default back handling does not run as well.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(bean!=null){
                Intent intent = new Intent();
                intent.putExtra("index",index);
                intent.putExtra("count",(bean.getData() != null ? bean.getData().size() : 0)+"");
                setResult(11, intent);
            }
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
