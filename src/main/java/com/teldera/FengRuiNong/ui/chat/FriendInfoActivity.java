/*
 * Shows another user's profile, loaded from the server for the user id passed in the intent extra
 * "id", and lets the current user open that user's friend circle, start a one-to-one chat, delete
 * the friendship or go to the add-friend screen. onCreate binds the views and then calls initData.
 * initData's callback parses the JSON reply, then switches to the UI thread through runOnUiThread
 * before it touches any view. It keeps the parsed profile in bean, which the chat button later
 * reads for nickname and avatar. Deleting calls the server; on success it removes the local chat
 * conversation, posts three EventBus events so other screens can refresh, and closes the page.
 */
package com.teldera.FengRuiNong.ui.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.beans.UserBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.DataUtils;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;

public class FriendInfoActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_friend)
    LinearLayout llFriend;
    @BindView(R.id.ll_isFriend)
    LinearLayout llIsFriend;
    @BindView(R.id.ll_noFriend)
    LinearLayout llNoFriend;
    @BindView(R.id.btn_chat)
    FancyButton btnChat;
    @BindView(R.id.btn_delete)
    FancyButton btnDelete;
    @BindView(R.id.btn_add_friend)
    FancyButton btnAddFriend;

    /**
     * Id of the user being shown. It is read once in onCreate and sent with every request and page
     * jump on this screen.
     */
    private String id;//用户id
    /**
     * Compared with the server's sex string. Any non-empty value other than "0" is shown as woman.
     */
    public static final String SEX_MAN = "0";//男用户性别
    public static final String SEX_WOMAN = "1";//女用户性别
    /**
     * Compared with the isfriend field. The two panels are toggled independently: "0" shows only
     * llNoFriend, "1" shows only llIsFriend, and any other value shows both.
     */
    public static final String IS_FRIEND = "1";//已是朋友
    public static final String UN_FRIEND = "0";//不是朋友

    /**
     * Profile from the last successful reply. It stays null until initData's callback succeeds.
     */
    private UserBean.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_inof);
        ButterKnife.bind(this);
        // Null when the starting intent carries no "id" extra.
        id = getIntent().getStringExtra("id");
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.details));
    }

    public void initData() {
        // The request carries both the signed-in user's id and the target id. The reply is parsed
        // before the hop to the UI thread, so only view updates run there.
        OkHttpNewUtils.post(loading, NewConfig.GET_USER_INFO, HttpSend.getUserInfo(pref.getUserId(), id), json -> {
            JsonObject object = (JsonObject) JsonParser.parseString(json);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    bean = gson.fromJson(object, UserBean.class).getData();
                    llIsFriend.setVisibility(bean.getIsfriend().equals(UN_FRIEND) ? View.GONE : View.VISIBLE);
                    llNoFriend.setVisibility(bean.getIsfriend().equals(IS_FRIEND) ? View.GONE : View.VISIBLE);
                    MyGlide.showImage(context, bean.getHeadimg(), ivHead);
                    // The name line is the nickname followed directly by whatever DataUtils.getJob
                    // builds from job and village_job, with no separator added.
                    tvName.setText(bean.getNickname().concat(DataUtils.getJob(bean.getJob(), bean.getVillage_job())));
                    // When isString rejects the value, the sex label keeps its layout text.
                    if (MyUtils.isString(bean.getSex())) {
                        tvSex.setText(getString(bean.getSex().equals(SEX_MAN) ? R.string.sex_man : R.string.sex_woman));
                    }
                }
            });
        });
    }

    /**
     * 删除好友
     */
    public void deleteFriend() {
        OkHttpNewUtils.post(loading, NewConfig.DELETE_FRIEND, HttpSend.deleteFriend(pref.getUserId(), id), json -> {
            JsonObject object = (JsonObject) JsonParser.parseString(json);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    ToastUtils.Toast(context, getString(R.string.delete_ok));
                    // The true argument asks the Hyphenate chat manager to delete the stored
                    // messages along with the conversation with this user.
                    EMClient.getInstance().chatManager().deleteConversation(id, true);
                    // These three events let the conversation list, friend list and unread counter
                    // reload without this page holding references to them.
                    EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_CONVERSATION_LIST));
                    EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_FRIEND_LIST));
                    EventBus.getDefault().post(new MyEvent(MyEvent.GET_UNREAD_COUNT));
                    // The page closes only on success. On failure the server's message is shown
                    // and the page stays open.
                    finish();
                } else {
                    ViewUtils.showMsg(object, context);
                }
            });
        });
    }


    /**
     * A single handler serves five views and switches on the clicked view's id.
     */
    @OnClick({R.id.btn_top_left, R.id.ll_friend, R.id.btn_chat, R.id.btn_delete, R.id.btn_add_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.ll_friend:
                //朋友圈
                PageUtils.goPage(context, "id", id, FriendCircleActivity.class);

                break;
            // Reads nickname and avatar from bean, the profile stored by initData, and closes this
            // page after the chat screen is opened.
            case R.id.btn_chat:
                //开始聊天
                PageUtils.goChatSingle(context, id, bean.getNickname(), bean.getHeadimg());
                finish();
                break;
            // The server request starts at once with no confirmation step. Closing the page
            // happens later, in the success callback.
            case R.id.btn_delete:
                //删除好友
                deleteFriend();
                break;
            case R.id.btn_add_friend:
                //去添加好友界面
                PageUtils.goPage(context, "id", id, AddFriendActivity.class);
                break;
        }
    }
}
