/*
 * Lets the user switch to another account from a list supplied by the server. initData fills the
 * list, and a tap runs logout. logout signs the current user out on the server and then from
 * EMClient, overwrites the stored profile in pref with the chosen account, and signs that account
 * in to EMClient before calling joinGroup. joinGroup posts three refresh events and closes the
 * screen. A failure at the server logout or at either EMClient step dismisses the progress dialog
 * and shows a change-error toast.
 */
package com.teldera.FengRuiNong.ui.me;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.SwitchIdsAdapter;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.beans.SwitchIdsBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;

public class SwitchIdActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_ids)
    RecyclerView rvIds;
    private List<SwitchIdsBean.DataBean> beans = new ArrayList<>();
    private SwitchIdsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_id);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.change_id));
        rvIds.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SwitchIdsAdapter(R.layout.item_switchid, beans);
        // The listener reads the beans field at tap time, so it sees the list assigned in initData
        // rather than the empty one created here.
        adapter.setOnItemClickListener((adapter, view, index) -> logout(beans.get(index)));
        rvIds.setAdapter(adapter);
    }


    public void initData() {
        OkHttpNewUtils.post(loading, NewConfig.GET_DIFF_ACCOUNT_INFO, HttpSend.getSwitchIds(), new OkHttpNewUtils.HttpCallBack() {
            @Override
            public void success(String json) {
                JsonObject get = (JsonObject) parser.parse(json);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(get)) {
                        // Replaces the list reference instead of appending, and the adapter is
                        // given the same new list.
                        beans = gson.fromJson(get, SwitchIdsBean.class).getData();
                        adapter.setNewData(beans);
                    }
                });
            }
        });
    }

    public void logout(SwitchIdsBean.DataBean bean) {
        // The dialog stays up across the whole chain of callbacks and is dismissed at each point
        // where the chain ends.
        showDialog(getString(R.string.changeing));
        OkHttpNewUtils.post(NewConfig.LOG_OUT, HttpSend.logout(pref.getUserId()), new OkHttpNewUtils.HttpCallBack() {
            @Override
            public void success(String data) {
                JsonObject get = (JsonObject) JsonParser.parseString(data);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(get)) {
                        // The chat session is closed only after the server logout succeeds, so
                        // both sessions end before the stored account changes.
                        EMClient.getInstance().logout(true, new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                // The old profile is cleared first, then each field is rewritten
                                // from the chosen entry, with isLog set back to true.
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
                                // Only is_auth "1" sets the shop flag; any other value stores
                                // false.
                                pref.setIsShop(bean.getIs_auth().equals("1"));
                                pref.setHealth(bean.getFlag());
                                // If this login fails, pref already holds the new account, and
                                // onError only dismisses the dialog and shows a toast.
                                logHuanXin(bean.getUid(), bean.getPassword());
                            }

                            @Override
                            public void onError(int i, String s) {
                                dissmiss();
                                ToastUtils.showToast(context, getString(R.string.change_error));
                            }

                            @Override
                            public void onProgress(int i, String s) {

                            }
                        });
                    } else {
                        dissmiss();
                        ToastUtils.showToast(context, getString(R.string.change_error));
                    }
                });
            }

            @Override
            public void fild() {
                runOnUiThread(() -> {
                    dissmiss();
                    ToastUtils.showToast(context, getString(R.string.change_error));
                });
            }
        });
    }

    public void logHuanXin(String userName, String password) {
        EMClient.getInstance().login(userName, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                // Loads the groups and conversations for the new user before the group check.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                // Passes the uid, since logHuanXin received the chosen account's uid as userName.
                joinGroup(userName);
            }

            @Override
            public void onError(int i, String s) {
                dissmiss();
                ToastUtils.showToast(context, getString(R.string.change_error));
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    public void joinGroup(String userName) {
        OkHttpNewUtils.post(NewConfig.VALID_ADD_GROUP, HttpSend.isJoinGroup(userName), new OkHttpNewUtils.HttpCallBack() {
            @Override
            public void success(String data) {
                JsonObject get = (JsonObject) JsonParser.parseString(data);
                // Any reply ends the switch, whatever its content.
                dissmiss();
                runOnUiThread(() -> {
                    // Tells the screens listening for these events to reload for the new account
                    // before this screen closes.
                    EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_ME));
                    EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_RENZHENG));
                    EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_YICUN));
                    finish();
                });
            }

            @Override
            public void fild() {
                // On a network failure the dialog closes, but the screen stays open and no toast
                // is shown.
                runOnUiThread(() -> dissmiss());
            }
        });
    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }

}
