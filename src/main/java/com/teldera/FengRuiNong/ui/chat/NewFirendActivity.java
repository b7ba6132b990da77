/*
 * Lists incoming friend requests and lets the user accept them. initView clears the stored
 * new-friend flag and sets up NewFriendAdapter over beans. initData fetches the requests and
 * either shows the empty state or swaps in the returned list. Tapping a row's add button calls
 * addFriend with that row's position. addFriend posts the acceptance, accepts the invitation in
 * the Hyphenate contact manager, reloads the list and broadcasts refresh events over EventBus. It
 * then sends a greeting, and when that send succeeds the friend's nickname and avatar are stored
 * on the conversation.
 */
package com.teldera.FengRuiNong.ui.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.beans.NewFriendBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.JsonUtil;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;

public class NewFirendActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_friends)
    RecyclerView rvFriends;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;


    /**
     * Package-private and reassigned by initData, so the adapter and addFriend read whichever list
     * was set last.
     */
    List<NewFriendBean.DataBean.ListBean> beans = new ArrayList<>();
    private NewFriendAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_friend);
        ButterKnife.bind(this);
        initView();
        initData();
    }


    public void initView() {
        // Added before any load, so the empty-state call in initData always receives the top bar's
        // id.
        skipIds.add(R.id.rl_topbar);
        tvTitle.setText(getString(R.string.new_friends));
        // Opening the screen clears the stored new-friend flag before any data loads, whether or
        // not the fetch succeeds.
        pref.setIsHaveNewFriend(false);
        rvFriends.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewFriendAdapter(R.layout.item_new_friend, beans);
        rvFriends.setAdapter(adapter);
    }

    public void initData() {
        OkHttpNewUtils.post(loading, NewConfig.GET_NEW_FRIENDS,
                HttpSend.getNewFriend(pref.getUserId()),
                res -> {
                    JsonObject json = (JsonObject) JsonParser.parseString(res);
                    runOnUiThread(() -> {
                        if (MyUtils.isSuccess(json)) {
                            // Runs on every successful response. A null or zero-length list then
                            // shows the empty state instead of the content.
                            beans.clear();
                            NewFriendBean bean = gson.fromJson(json, NewFriendBean.class);
                            if (bean.getData().getList() == null || bean.getData().getList().size() <= 0) {
                                ViewUtils.showEmpty(context, progress, skipIds);
                            } else {
                                // The field now points to the response's own list, which
                                // setNewData hands to the adapter, and later row positions index
                                // into it.
                                beans = bean.getData().getList();
                                adapter.setNewData(beans);
                                progress.showContent();
                            }
                        }
                    });
                });
    }

    /**
     * i is the tapped row's layout position. The callbacks read beans.get(i) from whatever list
     * the field holds when they run; the greeting callback uses the item taken before the reload.
     */
    public void addFriend(int i) {
        // The request uses the id of beans.get(i) as it is at the time of the tap.
        OkHttpNewUtils.post(loading, NewConfig.DO_ADD_FRIEND, HttpSend.doAddFriend(pref.getUserId(), beans.get(i).getId()), res -> {
            JsonObject json = (JsonObject) parser.parse(res);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(json)) {
                    ToastUtils.Toast(context, getString(R.string.add_ok));
                    try {
                        // Runs only after the server reports success. A Hyphenate failure is only
                        // printed, and the toast, reload and events still go ahead.
                        EMClient.getInstance().contactManager().acceptInvitation(beans.get(i).getId());
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                    // Taken before initData, so the send callback keeps this request's nickname
                    // and avatar even after the list field is replaced.
                    final NewFriendBean.DataBean.ListBean friend = beans.get(i);
                    initData();
                    // Three separate events ask other screens to refresh the friend list, the
                    // conversation list and the friend cache.
                    EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_FRIEND_LIST));
                    EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_CONVERSATION_LIST));
                    EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_FRIENT_CACHE));
                    // Fixed greeting text addressed to the new friend's id.
                    EMMessage msg = EMMessage.createTxtSendMessage("我们已经是好友了，开始聊天吧！", beans.get(i).getId());
                    msg.setMessageStatusCallback(new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            // Keep the new friend's nickname and avatar on the conversation
                            EMConversation conversation = EMClient.getInstance().chatManager().getAllConversations().get(friend.getId());
                            // JsonUtil.getJson builds the extension field from the friend's
                            // nickname and avatar URL.
                            conversation.setExtField(JsonUtil.getJson(friend.getNickname(), friend.getHeadimg()));
                        }

                        @Override
                        public void onError(int i, String s) {
                        }

                        @Override
                        public void onProgress(int i, String s) {
                        }
                    });

                    // The sender's own name and avatar go along as message attributes and must be
                    // set before sendMessage.
                    msg.setAttribute("nickname", pref.getUserName());
                    msg.setAttribute("headimg", pref.getHeadUrl());
                    EMClient.getInstance().chatManager().sendMessage(msg);
                } else {
                    MyUtils.showMsg(context, json);
                }
            });
        });
    }


    @OnClick({R.id.btn_top_left})
    public void onViewClicked() {
        finish();
    }


    /**
     * Row adapter: each row shows the applicant's name, note and avatar, plus either an add button
     * or an added label.
     */
    class NewFriendAdapter extends BaseQuickAdapter<NewFriendBean.DataBean.ListBean, BaseViewHolder> {

        public NewFriendAdapter(int layoutResId, List<NewFriendBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewFriendBean.DataBean.ListBean item) {
            helper.setText(R.id.tv_name, item.getNickname());
            helper.setText(R.id.tv_info, item.getApply_info());
            MyGlide.showImage(NewFirendActivity.this.context, item.getHeadimg(), helper.getView(R.id.iv_pic));

            TextView tvAdded = helper.getView(R.id.tv_added);
            FancyButton btnAdd = helper.getView(R.id.btn_add);

            // A flag of "0" marks a pending request and shows the add button; any other value
            // shows the added label instead.
            if (item.getFlag().equals("0")) {
                btnAdd.setVisibility(View.VISIBLE);
                tvAdded.setVisibility(View.GONE);
            } else {
                btnAdd.setVisibility(View.GONE);
                tvAdded.setVisibility(View.VISIBLE);
            }

            // The listener is set again on every bind and reads the layout position at click time,
            // so it follows the row's current place rather than the item it was bound with.
            btnAdd.setOnClickListener(l -> addFriend(helper.getLayoutPosition()));
        }
    }
}
