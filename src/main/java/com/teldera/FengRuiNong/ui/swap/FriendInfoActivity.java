/*
 * Shows another user's profile, identified by the "id" extra, and offers friend actions on it.
 * onCreate binds views, sets the title, then requests the profile; when the request succeeds, the
 * reply is parsed into bean and setData fills the page on the UI thread. bean stays null until
 * that reply arrives, and later actions read its nickname and avatar. The buttons open the
 * shared-friends, add-friend and chat screens or call deleteFriend. deleteFriend posts the delete
 * and, on success, broadcasts the change, removes the chat conversation and closes the screen.
 */
package com.teldera.FengRuiNong.ui.swap;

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
     * Target user id taken from the launching intent; it is sent in both server requests and
     * passed on to every screen this one opens.
     */
    String id;
    /**
     * Profile from the server; it stays null until initData's request succeeds.
     */
    UserBean.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_inof);
        ButterKnife.bind(this);
        id=getIntent().getStringExtra("id");
        initView();
        initData();
        addListener();
    }

    @Override
    public void initView() { tvTitle.setText("详细资料"); }

    public void setData(){
        // An isfriend value of "0" shows the not-friend panel with the add button; any other value
        // shows the friend panel with chat and delete.
        if (bean.getIsfriend().equals("0")){
            llIsFriend.setVisibility(View.GONE);
            llNoFriend.setVisibility(View.VISIBLE);
        }else{
            llIsFriend.setVisibility(View.VISIBLE);
            llNoFriend.setVisibility(View.GONE);
        }
        Glide.with(this).load(bean.getHeadimg()).into(ivHead);
        // The suffix is built only when both job strings are non-null, and "" or "无" counts as
        // empty. For example, job "" and village_job "X" give "(X)", while job "A" and village_job
        // "B" give "(A、B)".
        String jobStr="";
        if (bean.getJob()!=null&&bean.getVillage_job()!=null){
            if (bean.getJob().equals("")||bean.getJob().equals("无")){
                if (!bean.getVillage_job().equals("")&&!bean.getVillage_job().equals("无")){
                    jobStr="("+bean.getVillage_job()+")";
                }
            }else {
                if (bean.getVillage_job().equals("")||bean.getVillage_job().equals("无")){
                    jobStr="("+bean.getJob()+")";
                }else {
                    jobStr="("+bean.getJob()+"、"+bean.getVillage_job()+")";
                }
            }
        }
        tvName.setText(bean.getNickname()+jobStr);
        // The sex line is set only when MyUtils.isString accepts the value; then "0" shows male
        // and anything else shows female.
        if (MyUtils.isString(bean.getSex())) {
            tvSex.setText(bean.getSex().equals("0")?"性别：男":"性别：女");
        }
    }

    @Override
    public void initData() {
        // loading, parser, gson and pref come from BaseActivity. The request body goes under the
        // form key "para".
        OkHttpUtils.post(loading, Config.EAB, "para", HttpSend.getUserInfo(pref.getUserId(),id), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String data) {
                JsonObject object=(JsonObject)parser.parse(data);
                // The reply is parsed on the callback thread, and views are touched only inside
                // runOnUiThread.
                runOnUiThread(()->{
                    if (MyUtils.isSuccess(object)){
                        bean=gson.fromJson(object,UserBean.class).getData();
                        setData();
                    }
                });
            }

            // On failure nothing happens: the page keeps its empty layout and shows no message.
            @Override
            public void fild() {

            }
        });
    }

    public void deleteFriend(){
        OkHttpUtils.post(loading, Config.EAB, "para", HttpSend.deleteFriend(pref.getUserId(),id),new OkHttpUtils.HttpCallBack(){
            @Override
            public void success(String data) {
                JsonObject object=(JsonObject)parser.parse(data);
                runOnUiThread(()->{
                    if (MyUtils.isSuccess(object)){
                        ToastUtils.Toast(FriendInfoActivity.this,"删除成功");
                        // Other screens listening for this action receive the removed user's id so
                        // they can drop that user.
                        Intent intent=new Intent("FENGRUINONGDELETE_FRIEND");
                        intent.putExtra("id",id);
                        sendBroadcast(intent);
                        Intent updateUnreadIntent=new Intent("FENGRUINONGUPDATE_UNREAD_MSG");
                        sendBroadcast(updateUnreadIntent);
                        // The second argument true also deletes the locally stored messages for
                        // this user's conversation.
                        EMClient.getInstance().chatManager().deleteConversation(id,true);
                        finish();
                    }else {
                        ToastUtils.Toast(FriendInfoActivity.this,"删除失败");
                    }
                });

            }

            // A network failure gives the same toast as a server-side rejection.
            @Override
            public void fild() {
                runOnUiThread(()->ToastUtils.Toast(FriendInfoActivity.this,"删除失败"));
            }
        });
    }

    @OnClick({R.id.btn_top_left,R.id.ll_friend, R.id.btn_add, R.id.btn_chat, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.ll_friend:
                Intent intent1=new Intent(this,TogetherFriendActivity.class);
                intent1.putExtra("id",id);
                startActivity(intent1);
                break;
            case R.id.btn_add:
                Intent intent2=new Intent(this,AddFriendActivity.class);
                intent2.putExtra("id",id);
                startActivity(intent2);
                break;
            case R.id.btn_chat:
                // The chat screen gets chatType 1, the user id and a "swap" type, plus the name
                // and avatar from bean. This screen then finishes, so Back skips it.
                Intent intent=new Intent(this,ChatActivity.class);
                intent.putExtra("chatType",1);
                intent.putExtra("userId",id);
                intent.putExtra("type","swap");
                intent.putExtra("groupName",bean.getNickname());
                intent.putExtra("headimg",bean.getHeadimg());
                startActivity(intent);
                finish();
                break;
            case R.id.btn_delete:
                deleteFriend();
                break;
        }
    }
}
