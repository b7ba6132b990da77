/*
 * Shows another user's profile, taking the user id from the intent extra "id". onCreate sets the
 * title, then posts a user-info request; on a successful reply it parses the user into bean on the
 * UI thread, and setData fills the avatar, the nickname with job titles and the sex, and picks the
 * friend or the non-friend action panel. The click handler reuses id and bean to open the user's
 * circle, start a chat, open the add-friend screen, or delete the friend. Deleting broadcasts the
 * change and removes the local chat conversation. Code that reads bean needs the info request to
 * have succeeded first.
 */
package com.teldera.FengRuiNong.ui.swap.all;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.ecun.circle.UserCircleActivity;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;

import mehdi.sakout.fancybuttons.FancyButton;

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
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.ll_noFriend)
    LinearLayout llNoFriend;
    @BindView(R.id.btn_chat)
    FancyButton btnChat;
    @BindView(R.id.btn_delete)
    FancyButton btnDelete;

    /**
     * The other user's id, read once in onCreate; it goes into both request payloads and every
     * intent this screen starts.
     */
    String id;

    /**
     * Stays null until initData gets a successful reply.
     */
    UserBean.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_inof);
        ButterKnife.bind(this);
        // Read before initData, because the request payload is built from it.
        id = getIntent().getStringExtra("id");

        initView();
        // initData returns at once; the views are filled later, from the request callback.
        initData();
        addListener();
    }

    @Override
    public void initView() {
        tvTitle.setText("详细资料");
    }

    /**
     * Runs only from initData's UI-thread callback, after bean is set. An isfriend of "0" shows
     * the non-friend panel; any other value shows the friend panel.
     */
    public void setData() {
        if (bean.getIsfriend().equals("0")) {
            llIsFriend.setVisibility(View.GONE);
            llNoFriend.setVisibility(View.VISIBLE);
        } else {
            llIsFriend.setVisibility(View.VISIBLE);
            llNoFriend.setVisibility(View.GONE);
        }
        Glide.with(this).load(bean.getHeadimg()).into(ivHead);
        // Job titles shown after the nickname; empty or "无" counts as no title
        String stringF = "";
        // A suffix is built only when both job fields are non-null. Example: job "A" with
        // village_job "无" gives "(A)"; job "A" with village_job "B" gives "(A、B)"; both empty or
        // "无" leave the nickname bare.
        if (bean.getJob()!=null&&bean.getVillage_job()!=null){
            if (bean.getJob().equals("")||bean.getJob().equals("无")){
                if (bean.getVillage_job().equals("")||bean.getVillage_job().equals("无")){

                }else {
                    stringF ="("+bean.getVillage_job() +")";
                }
            }else {
                if (bean.getVillage_job().equals("")||bean.getVillage_job().equals("无")){
                    stringF = "("+bean.getJob()+")";
                }else {
                    stringF = "("+bean.getJob()+"、"+bean.getVillage_job()+")";
                }
            }
        }
        tvName.setText(bean.getNickname() + stringF);
        // Sex "0" maps to male and any other accepted value to female; if MyUtils.isString rejects
        // it, the label keeps its layout text.
        if (MyUtils.isString(bean.getSex())) {
            tvSex.setText(bean.getSex().equals("0") ? "性别：男" : "性别：女");
        }

    }

    @Override
    public void initData() {
        // Posts the payload as form field "para" to Config.EAB while showing the loading
        // indicator. The failure callback is empty, so on failure bean stays null and the panels
        // keep their layout visibility.
        OkHttpUtils.post(loading, Config.EAB, "para", HttpSend.getUserInfo(pref.getUserId(), id), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String json) {
                // Parsing happens inside the callback; the view work is then posted with
                // runOnUiThread.
                JsonObject object = (JsonObject) parser.parse(json);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        bean = gson.fromJson(object, UserBean.class).getData();
                        setData();
                    }
                });
            }

            @Override
            public void fild() {

            }
        });

    }

    /**
     * On success it toasts, sends two broadcasts, drops the local conversation and closes the
     * screen. Nothing happens on failure.
     */
    public void deleteFriend() {
        OkHttpUtils.post(loading, Config.EAB, "para", HttpSend.deleteFriend(pref.getUserId(), id), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String json) {
                JsonObject object = (JsonObject) parser.parse(json);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        ToastUtils.Toast(FriendInfoActivity.this, "删除成功");

                        // Carries the removed user's id so receivers can drop that friend; the
                        // next broadcast asks for the unread-message count to be refreshed.
                        Intent intent = new Intent("FENGRUINONGDELETE_FRIEND");
                        intent.putExtra("id",id);
                        sendBroadcast(intent);

                        Intent updateUnreadIntent = new Intent("FENGRUINONGUPDATE_UNREAD_MSG");
                        sendBroadcast(updateUnreadIntent);

                        // The true argument also deletes the conversation's stored messages.
                        EMClient.getInstance().chatManager().deleteConversation(id, true);
                        finish();
                    }
                });
            }

            @Override
            public void fild() {

            }
        });

    }

    @OnClick({R.id.btn_top_left, R.id.ll_friend, R.id.btn_chat, R.id.btn_delete, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.ll_friend:
                Intent intent = new Intent(this, UserCircleActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            // Hands the chat screen the user id, chat type 1, the "swap" type, and the nickname
            // and avatar from bean; then closes this profile.
            case R.id.btn_chat:
                Intent intent1 = new Intent(this, ChatActivity.class);
                intent1.putExtra("chatType", 1);
                intent1.putExtra("userId", id);
                intent1.putExtra("type", "swap");
                intent1.putExtra("groupName", bean.getNickname());
                intent1.putExtra("headimg", bean.getHeadimg());
                startActivity(intent1);
                finish();
                break;
            case R.id.btn_delete:
                deleteFriend();
                break;
            // Opens the add-friend screen for the same id; this screen stays on the back stack.
            case R.id.btn_add:
                Intent intent2 = new Intent(this, AddFriendActivity.class);
                intent2.putExtra("id",id);
                startActivity(intent2);
                break;
        }
    }
}
