/*
 * Lets the signed-in user switch to another account chosen from a list the server provides.
 * initData fills the shared beans list that the adapter shows. Tapping a row starts a chain of
 * asynchronous steps: a server logout for the current user id, a chat-client logout, rewriting the
 * stored preferences with the chosen account, a chat-client login, and a group-membership request.
 * Only when that last request succeeds are three refresh broadcasts sent and the screen closed.
 */
package com.teldera.FengRuiNong.ui.me.others;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.SwitchIdsAdapter;
import com.teldera.FengRuiNong.bean.SwitchIdsBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class SwitchIdActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_ids)
    RecyclerView rvIds;
    SwitchIdsAdapter adapter;
    /**
     * Backing list for the adapter. initData replaces this field with a new list and passes that
     * same list to the adapter, and the click listener reads the field at click time, so a
     * position indexes the list being shown.
     */
    List<SwitchIdsBean.DataBean> beans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switchid);
        ButterKnife.bind(this);
        // initView must run first, because initData's callback calls adapter.setNewData and the
        // adapter is created in initView.
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText("选择切换账号");
        rvIds.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SwitchIdsAdapter(R.layout.item_switchid, beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                logout(beans.get(position));
            }
        });
        rvIds.setAdapter(adapter);

    }

    /**
     * The loading dialog stays up across every step until joinGroup finishes or a step fails. The
     * server logout uses the id still stored in preferences, before it is overwritten below.
     */
    public void logout(SwitchIdsBean.DataBean bean) {
        loading.show();
        OkHttpUtils.post(Config.USER, "para", HttpSend.logout(pref.getUserId()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String response) {
                JsonObject object = (JsonObject) parser.parse(response);
                runOnUiThread(()->{
                    // The stored account is changed only after the chat logout succeeds, so a
                    // failed chat logout leaves preferences as they were.
                    EMClient.getInstance().logout(true, new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            // Clears the old name, phone, password and id, then writes the chosen
                            // account's values. Head image, shop flag and health are overwritten
                            // directly without being cleared first.
                            pref.setIsLog(false);
                            pref.setUserName("");
                            pref.setUserPhone("");
                            pref.setUserPwd("");
                            pref.setUserId("");
                            pref.setIsLog(true);
                            pref.setIsReLog(true);
                            pref.setUserId(bean.getUid());
                            pref.setUserPhone(bean.getPhone());
                            pref.setUserPwd(bean.getPassword());
                            pref.setUserName(bean.getNickname());
                            pref.setHeadUrl(bean.getHeadimg());
                            // Only the exact string "1" sets the shop flag; "0", "" or "01" all
                            // give false.
                            pref.setIsShop(bean.getIs_auth().equals("1"));
                            pref.setHealth(bean.getFlag());
                            // The chat login uses the account's uid as its user name, together
                            // with the same password as the app account.
                            logHuanXin(bean.getUid(), bean.getPassword());

                        }

                        @Override
                        public void onError(int i, String s) {
                            runOnUiThread(() -> {
                                loading.dismiss();
                                Toasty.normal(SwitchIdActivity.this, "退出聊天服务器失败！").show();
                            });
                        }

                        @Override
                        public void onProgress(int i, String s) {

                        }
                    });

                });

            }

            @Override
            public void fild() {
                runOnUiThread(() -> {
                    loading.dismiss();
                    Toasty.normal(SwitchIdActivity.this, "网络错误，切换失败！").show();
                });
            }
        });
    }

    /**
     * On success, groups and conversations are loaded before joinGroup is called, and joinGroup is
     * the step that finally closes the screen.
     */
    public void logHuanXin(String userName, String password) {
        EMClient.getInstance().login(userName, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                joinGroup(userName);

            }

            @Override
            public void onError(int i, String s) {
                Toasty.normal(SwitchIdActivity.this, "登录聊天服务器失败！").show();
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    /**
     * On success, other screens are told through the three refresh actions to reload for the new
     * account, and then this activity finishes. On failure, only the dialog is dismissed and the
     * user stays on this screen.
     */
    public void joinGroup(String userName) {
        OkHttpUtils.post(Config.MESSAGE, "para", HttpSend.isJoinGroup(userName), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String response) {
                JsonObject object = (JsonObject) parser.parse(response);
                loading.dismiss();
                runOnUiThread(()->{
                    Intent intent = new Intent("FENGRUINONGREFRESH_MYSELF");
                    sendBroadcast(intent);
                    Intent intent_ = new Intent("FENGRUINONGREFRESH_HOME");
                    sendBroadcast(intent_);
                    Intent intent__ = new Intent("FENGRUINONGREFRESH_CIRCLE");
                    sendBroadcast(intent__);
                    finish();
                });
            }

            @Override
            public void fild() {
                runOnUiThread(() -> loading.dismiss());
            }
        });
    }


    @Override
    public void initData() {
        // If the reply fails MyUtils.isSuccess, or the request fails, the list stays unchanged,
        // which on first load means empty.
        OkHttpUtils.post(loading, Config.EVILLAGE, "para", HttpSend.getSwitchIds(), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String response) {
                JsonObject object = (JsonObject) parser.parse(response);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        beans = gson.fromJson(object, SwitchIdsBean.class).getData();
                        adapter.setNewData(beans);
                    }
                });

            }

            @Override
            public void fild() {

            }
        });
    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }
}
