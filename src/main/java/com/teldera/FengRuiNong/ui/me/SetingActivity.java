/*
 * On create the screen binds its views, registers with EventBus, fills the rows from the
 * preference store and the cache folder, and starts the version request. The log out, cancellation
 * and log upload calls post through OkHttpNewUtils with the loading dialog and handle their
 * answers inside runOnUiThread. Log out and cancellation both end in leave(), which waits for the
 * chat client's logout callback before done() finishes. The screen also listens for the
 * password-change event, so the EventBus registration lasts until onDestroy.
 */
package com.teldera.FengRuiNong.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.beans.UpDataBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BackPwdActivity;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.UpdateAppHttpUtil;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.vector.update_app.UpdateAppManager;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 设置: notification switches, cache size and clearing, version check, change password, feedback,
 * about / protocol / privacy pages, log out and account cancellation. Log out and cancellation
 * clear the stored user, log out of the chat server, post event 22 (HomeActivity goes back to the
 * home tab and refreshes) and close.
 */
public class SetingActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_feed_back)
    LinearLayout llFeedBack;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.ll_cache)
    LinearLayout llCache;
    @BindView(R.id.tv_app_code)
    TextView tvAppCode;
    @BindView(R.id.ll_version)
    LinearLayout llVersion;
    @BindView(R.id.ll_about)
    LinearLayout llAbout;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.btn_logout)
    FancyButton btnLogout;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.ll_cancellation)
    LinearLayout llCancellation;
    @BindView(R.id.sb_notice)
    SwitchButton sbNotice;
    @BindView(R.id.ll_upload)
    LinearLayout llUpload;
    /**
     * The push notice switch, stored apart from sbNotice's message notice flag.
     */
    @BindView(R.id.sb_tongzhi)
    SwitchButton sbTongzhi;
    @BindView(R.id.sb_personalized)
    SwitchButton sbPersonalized;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seting);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        update();
    }

    public void initView() {
        tvTitle.setText("设置");
        btnTopRight.setVisibility(View.GONE);
        showCacheSize();
        // Shows the installed version until update() answers and replaces this text.
        tvAppCode.setText("V" + MyUtils.getVersionName(this));

        // Each switch shows its stored flag (all on until the user turns one off) and stores a
        // change at once.
        sbNotice.setChecked(pref.getMessageNotice());
        // setChecked runs before the listener is attached, so showing the stored value neither
        // stores it again nor shows a toast; the same order holds for the other two switches.
        sbNotice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            pref.setMessageNotice(isChecked);
            ToastUtils.showToast(context, isChecked ? "消息提醒已打开" : "消息提醒已关闭");
        });
        sbTongzhi.setChecked(pref.getPushNotice());
        sbTongzhi.setOnCheckedChangeListener((buttonView, isChecked) -> {
            pref.setPushNotice(isChecked);
            ToastUtils.showToast(context, isChecked ? "通知已打开" : "通知已关闭");
        });
        sbPersonalized.setChecked(pref.getPersonalized());
        sbPersonalized.setOnCheckedChangeListener((buttonView, isChecked) -> {
            pref.setPersonalized(isChecked);
            ToastUtils.showToast(context, isChecked ? "个性化推荐已打开" : "个性化推荐已关闭");
        });
    }

    /**
     * The cache shown and cleared is the app's cache folder (downloaded images and web data).
     */
    public void showCacheSize() {
        // Also called after the cache is cleared, so the row shows the new size.
        tvCache.setText(MyUtils.getFormatSize(MyUtils.getFolderSize(getCacheDir())));
    }

    /**
     * Asks the update address whether a newer version is out. When there is one, the version row
     * says so and a tap on it opens the update dialog.
     */
    public void update() {
        // The current version name is appended to the update address so the server answers for
        // this version; this request shows no loading dialog.
        OkHttpNewUtils.get(NewConfig.UPDATA + MyUtils.getVersionName(this), json -> {
            JsonObject object = (JsonObject) JsonParser.parseString(json);
            UpDataBean bean = gson.fromJson(object, UpDataBean.class);
            runOnUiThread(() -> {
                // Only the exact string "Yes" counts as an update; any other value, null included,
                // is treated as up to date.
                if ("Yes".equals(bean.getUpdate())) {
                    tvAppCode.setText("最新版V" + bean.getNew_version() + "(点击下载最新版)");
                    // The click listener is set only when an update exists, so the version row
                    // does nothing otherwise.
                    llVersion.setOnClickListener(v -> new UpdateAppManager
                            .Builder()
                            .setActivity(this)
                            .setThemeColor(getResources().getColor(R.color.project_color))
                            .setTopPic(R.mipmap.update_bg)
                            .setUpdateUrl(NewConfig.UPDATA + MyUtils.getVersionName(this))
                            .handleException(Throwable::printStackTrace)
                            .setHttpManager(new UpdateAppHttpUtil())
                            .build()
                            .update());
                } else {
                    tvAppCode.setText("V" + MyUtils.getVersionName(this) + "(已是最新版)");
                }
            });
        });
    }

    /**
     * The user id is read here, so this runs before the stored user is cleared.
     */
    public void logOut() {
        OkHttpNewUtils.post(loading, NewConfig.LOG_OUT, HttpSend.logout(pref.getUserId()), response -> {
            JsonObject object = (JsonObject) JsonParser.parseString(response);
            runOnUiThread(() -> {
                // On failure the server's message is shown and the user stays logged in.
                if (MyUtils.isSuccess(object)) {
                    leave();
                } else {
                    ViewUtils.showMsg(object, context);
                }
            });
        });
    }

    public void cancellation() {
        // Unlike logOut, this shows the server's message on success too, before leave() closes the
        // screen.
        OkHttpNewUtils.post(loading, NewConfig.DELETE_USER, HttpSend.cancellation(pref.getUserId()), response -> {
            JsonObject object = (JsonObject) JsonParser.parseString(response);
            runOnUiThread(() -> {
                ViewUtils.showMsg(object, context);
                if (MyUtils.isSuccess(object)) {
                    leave();
                }
            });
        });
    }

    public void uploadLog() {
        // Only the server's message is shown; nothing else on the screen changes.
        OkHttpNewUtils.post(loading, NewConfig.DO_UPLOAD_BUG_FILE, HttpSend.doUploadBugFile(), response -> {
            JsonObject object = (JsonObject) JsonParser.parseString(response);
            runOnUiThread(() -> ViewUtils.showMsg(object, context));
        });
    }

    /**
     * Clears the stored user, logs out of the chat server and, whatever the chat server answers,
     * posts event 22 and closes: the app is logged out either way.
     */
    private void leave() {
        // The stored login fields are cleared before the chat logout starts, so they are empty
        // even if that call fails.
        pref.setIsLog(false);
        pref.setUserName("");
        pref.setUserPhone("");
        pref.setUserPwd("");
        pref.setUserId("");
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                // Both outcomes hand done() to the UI thread before it finishes the activity.
                runOnUiThread(() -> done());
            }

            @Override
            public void onError(int code, String message) {
                runOnUiThread(() -> done());
            }

            // Progress reports are ignored.
            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    private void done() {
        // This activity's own onEvent ignores this event type.
        EventBus.getDefault().post(new MyEvent(MyEvent.LOG_OUT));
        finish();
    }

    @OnClick({R.id.btn_top_left, R.id.ll_feed_back, R.id.ll_cache, R.id.ll_about, R.id.ll_pwd,
            R.id.btn_logout, R.id.tv_protocol, R.id.tv_privacy, R.id.ll_cancellation, R.id.ll_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.ll_feed_back:
                PageUtils.goPage(context, FeedBackActivity.class);
                break;
            case R.id.ll_cache:
                // The size is read again from disk right after deleting, so the row shows what
                // remains.
                MyUtils.deleteFolderFile(getCacheDir().getAbsolutePath(), false);
                showCacheSize();
                ToastUtils.showToast(context, "缓存已清除");
                break;
            case R.id.ll_about:
                // The about page is built from the server domain and opened with the title 关于我们.
                PageUtils.goWebArticle(context, NewConfig.DOMAN + "/Public/about", "关于我们", "0");
                break;
            case R.id.ll_pwd:
                // BackPwdActivity posts event 23 after a successful change; onEvent closes this
                // screen then.
                PageUtils.goPage(context, BackPwdActivity.class);
                break;
            case R.id.btn_logout:
                logOut();
                break;
            case R.id.tv_protocol:
                PageUtils.goWebArticle(context, NewConfig.protocol, getString(R.string.yicun_protocol), "0");
                break;
            case R.id.tv_privacy:
                PageUtils.goWebArticle(context, NewConfig.PRIVACY, getString(R.string.Privacy_policy), "0");
                break;
            case R.id.ll_cancellation:
                // Only the positive button sends the cancellation.
                ViewUtils.showDialog(context, "注销账户后将无法使用，您确定要注销此账户吗？", new ViewUtils.DialogCallBack() {
                    @Override
                    public void onYes() {
                        cancellation();
                    }
                });
                break;
            case R.id.ll_upload:
                uploadLog();
                break;
        }
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        // Other event types also arrive here and are ignored.
        if (event.getType() == MyEvent.CHANGE_PWD_OK) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Because unregistering waits for onDestroy, a password-change event still closes this
        // screen while it sits in the background.
        EventBus.getDefault().unregister(this);
    }
}
