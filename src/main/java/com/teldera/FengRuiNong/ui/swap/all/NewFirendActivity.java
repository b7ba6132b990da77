/*
 * Shows the user's incoming friend requests and lets them accept one. initData posts the user id
 * to the server and, on success, replaces the shared beans list and hands it to the adapter.
 * Pull-to-refresh empties the list and calls initData again. Tapping a row's add button calls
 * addFriend with that row's position. addFriend posts the acceptance, accepts the invitation
 * through the chat client, reloads the list and sends a broadcast. It then sends a greeting
 * message whose send callback stores the friend's nickname and avatar on the conversation.
 */
package com.teldera.FengRuiNong.ui.swap.all;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.ChatUserBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.JsonUtil;
import com.hyphenate.exceptions.HyphenateException;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class NewFirendActivity extends BaseActivity {


    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_friends)
    RecyclerView rvFriends;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MaterialHeader mMaterialHeader;
    NewFriendAdapter adapter;
    /**
     * Backing list for the adapter and the source addFriend reads by position. initData reassigns
     * this field rather than filling it, and passes the new list to setNewData, so both keep
     * reading the latest server list.
     */
    List<ChatUserBean.DataBean> beans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_friend);
        ButterKnife.bind(this);
        initView();
        initData();
        addListener();
    }

    @Override
    public void initView() {
        tvTitle.setText("新的朋友");
        // The stored new-friend flag is cleared as soon as the screen is built, before any data
        // has arrived.
        pref.setIsHaveNewFriend(false);
        rvFriends.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewFriendAdapter(R.layout.item_new_friend, beans);
        rvFriends.setAdapter(adapter);
        MaterialHeader header = new MaterialHeader(this).setShowBezierWave(true);
        header.setColorSchemeColors(getResources().getColor(R.color.project_color));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.project_color, android.R.color.white);
        refreshLayout.setDisableContentWhenRefresh(true);         //是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);   //是否下拉Header的时候向下平移列表或者内容
        // Load-more is off because each request returns the whole list and replaces it, so only
        // pull-to-refresh reloads.
        refreshLayout.setEnableLoadMore(false);
        // The header read back here is the one set just above, so the cast holds. The bezier wave
        // is then turned off again, overriding the true passed when it was built.
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);
        // Clearing and notifying before the request empties the rows at once, so old entries don't
        // stay on screen while initData fetches new ones.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            beans.clear();
            adapter.notifyDataSetChanged();
            initData();
        });
    }

    @Override
    public void initData() {
        OkHttpUtils.post(loading, Config.EAB, "para", HttpSend.getNewFriend(pref.getUserId()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                final JsonObject object = (JsonObject) parser.parse(result);
                // The refresh header is stopped whether or not the response reports success, and
                // fild does the same on failure, so the spinner never stays open.
                refreshLayout.finishRefresh();
                runOnUiThread(() -> {
                    // Only a response that MyUtils.isSuccess accepts replaces the list; otherwise
                    // the current rows stay as they are.
                    if(MyUtils.isSuccess(object)){
                        ChatUserBean chatUserBean = gson.fromJson(object, ChatUserBean.class);
                        beans = chatUserBean.getData();
                      adapter.setNewData(beans);
                    }
                });
            }

            @Override
            public void fild() {
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * position is the adapter layout position of the tapped row. It indexes beans for the friend's
     * id, nickname and avatar, both here and inside the later callbacks.
     */
    public void addFriend(int position){
        OkHttpUtils.post(loading, Config.EAB, "para", HttpSend.doAddFriend(pref.getUserId(), beans.get(position).getId()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                final JsonObject object = (JsonObject) parser.parse(result);
                runOnUiThread(() -> {
                    if(MyUtils.isSuccess(object)){
                        ToastUtils.Toast(NewFirendActivity.this, "添加成功");
                        //调用接口将好友添加至聊天列表并通知前端刷新
                        try {
                            // acceptInvitation can throw HyphenateException. It is caught and
                            // printed so the reload, broadcast and greeting below still run.
                            EMClient.getInstance().contactManager().acceptInvitation(beans.get(position).getId());
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                        initData();
                        // A plain intent with this action string and no extras.
                        Intent intent = new Intent("FENGRUINONGREFRESH_FRIEND");
                        sendBroadcast(intent);

                        //发送默认文本消息
                        EMMessage msg = EMMessage.createTxtSendMessage("我们已经是好友了，开始聊天吧！", beans.get(position).getId());
                        // The conversation's extension field is set only after the greeting has
                        // been sent, looking the conversation up by the friend's id in the map of
                        // all conversations.
                        msg.setMessageStatusCallback(new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                EMConversation conversation = EMClient.getInstance().chatManager().getAllConversations().get(beans.get(position).getId());
                                //设置此会话扩展字段为好友的昵称和头像
                                conversation.setExtField(JsonUtil.getJson(beans.get(position).getNickname(), beans.get(position).getHeadimg()));
                            }

                            @Override
                            public void onError(int i, String s) {

                            }

                            @Override
                            public void onProgress(int i, String s) {

                            }
                        });
                        //发送消息
                        msg.setAttribute("nickname",pref.getUserName());
                        msg.setAttribute("headimg",pref.getHeadUrl());
                        EMClient.getInstance().chatManager().sendMessage(msg);
                    }else{
                        // When the server rejects the request, the whole JSON object is handed to
                        // MyUtils.showMsg.
                        MyUtils.showMsg(NewFirendActivity.this, object);
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked(){
        finish();
    }

    /**
     * Binds one request per row: name, apply text and avatar, plus either an add button or an
     * added label.
     */
    class NewFriendAdapter extends BaseQuickAdapter<ChatUserBean.DataBean, BaseViewHolder> {

        public NewFriendAdapter(int layoutResId, @Nullable List<ChatUserBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ChatUserBean.DataBean item) {
            helper.setText(R.id.tv_name,item.getNickname());
            helper.setText(R.id.tv_info, item.getApply_info());
            //加载头像
            Glide.with(NewFirendActivity.this).load(item.getHeadimg()).into((ImageView)helper.getView(R.id.iv_pic));
            TextView added = (TextView) helper.getView(R.id.tv_added);
            Button btnAdd = (Button) helper.getView(R.id.btn_add);
            // A flag of "0" shows the add button; any other value shows the added label instead.
            if(item.getFlag().equals("0")){
                btnAdd.setVisibility(View.VISIBLE);
                added.setVisibility(View.GONE);
            }else{
                btnAdd.setVisibility(View.GONE);
                added.setVisibility(View.VISIBLE);
            }
            // The listener is set again on every bind. It reads getLayoutPosition only at click
            // time, so it uses the row's position when tapped, not when bound.
            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addFriend(helper.getLayoutPosition());
                }
            });
        }
    }
}
