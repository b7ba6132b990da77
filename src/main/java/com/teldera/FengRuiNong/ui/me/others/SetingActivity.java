/*
 * Drives the settings screen: it shows the cache size and app version, and turns taps on bound
 * rows into navigation, cache clearing, logout or account cancellation. Each of the three network
 * methods posts to Config.USER through OkHttpUtils with the shared loading object and hands the
 * reply to VersionCallBack, LogoutCallBack or CancellationCallBack. Those callbacks reuse the
 * activity's parser, gson and pref fields, and the version reply comes back through handVersion.
 * ButterKnife must bind the views before any method touches them.
 */
package com.teldera.FengRuiNong.ui.me.others;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.VersionBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.me.FeedBackActivity;
import com.teldera.FengRuiNong.ui.other.ArticleWebActivity;
import com.teldera.FengRuiNong.ui.other.BackPwdActivity;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.SlipButton;
import com.teldera.FengRuiNong.view.popview.ToastPop;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lxj.xpopup.XPopup;

import java.io.File;

import mehdi.sakout.fancybuttons.FancyButton;

@SuppressLint("HandlerLeak")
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
    @BindView(R.id.btn_logout)
    FancyButton btnLogout;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.ll_cancellation)
    LinearLayout llCancellation;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.gone_view)
    View goneView;

    @BindView(R.id.slipButton_tishi)
    SlipButton slipButtonTishi;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seting);
        // Binding has to come before initView and the version request, since both lead to writes
        // on view fields that stay null until ButterKnife fills them.
        ButterKnife.bind(this);
        initView();
        // Checking the version on open lets tvAppCode be filled as soon as the reply arrives.
        update();
    }

    public void initView() {
        tvTitle.setText("设置");
        // The cache label shows the size of everything under Config.ROOT_PATH when the screen
        // opens; it is not measured again later.
        double cache = MyUtils.getFolderSize(new File(Config.ROOT_PATH));
        tvCache.setText(MyUtils.getFormatSize(cache));

        // Toggling the switch only shows a toast with its new state; nothing here stores the
        // choice.
        slipButtonTishi.SetOnChangedListener(new SlipButton.OnChangedListener() {
            @Override
            public void OnChanged(boolean checkState) {


                if (checkState == true) {
                    ToastUtils.showToast(SetingActivity.this, "通知已打开");

                } else {
                    ToastUtils.showToast(SetingActivity.this, "通知已关闭");

                }

            }
        });
    }

    @SuppressLint("SetTextI18n")
    public void handVersion(VersionBean.DataBean bean) {
        // Example: a server version_num of "12" against an installed version code of 11 takes the
        // first branch, while equal codes take the else branch. A non-numeric version_num makes
        // parseInt throw NumberFormatException.
        if (Integer.parseInt(bean.getVersion_num()) > MyUtils.getVersionCode(this)) {
            tvAppCode.setText("最新版V" + bean.getVersion_name() + "(点击下载最新版)");
            // llVersion is not in the @OnClick list, so it becomes tappable only here, and a tap
            // repeats the version request, which runs handVersion again.
            llVersion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    update();
                }
            });
        } else {
            tvAppCode.setText("V" + MyUtils.getVersionName(this) + "(已是最新版)");
        }
    }

    public void logOut() {
        // The user id is read while the request is built, which is why the logout click calls this
        // before blanking the stored id.
        OkHttpUtils.post(loading, Config.USER, "para", HttpSend.logout(pref.getUserId()), new LogoutCallBack(this));
    }

    public void cancellation() {
        // Only the confirmation popup's submit button reaches this request.
        OkHttpUtils.post(loading, Config.USER, "para", HttpSend.cancellation(pref.getUserId()), new CancellationCallBack(this));
    }

    public void update() {
        OkHttpUtils.post(loading, Config.USER, "para", HttpSend.getVersion(), new VersionCallBack(this));
    }

    @OnClick({R.id.btn_logout, R.id.btn_top_left, R.id.ll_feed_back, R.id.ll_cache,
            R.id.ll_about, R.id.tv_protocol, R.id.ll_cancellation, R.id.tv_privacy, R.id.ll_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_logout:
                // The server request goes out first so it still carries the current user id.
                logOut();
                // Local login data is wiped straight away, without waiting for the server;
                // LogoutCallBack clears the same fields again if the reply succeeds.
                pref.setIsLog(false);
                pref.setUserName("");
                pref.setUserPhone("");
                pref.setUserPwd("");
                pref.setUserId("");

                // The chat client is logged out too, and its success path sends the same two
                // broadcasts and finishes, so the screen can close before the server logout has
                // replied.
                EMClient.getInstance().logout(true, new EMCallBack() {

                    @Override
                    public void onSuccess() {
                        Intent intent = new Intent("FENGRUINONGUPDATE_PAGE_MAIN");
                        sendBroadcast(intent);

                        Intent intent2 = new Intent("FENGRUINONGREFRESH_CIRCLE");
                        sendBroadcast(intent2);
                        finish();
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                    }

                    @Override
                    public void onError(int code, String message) {

                    }
                });
                break;
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.ll_feed_back:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.ll_pwd:
                // Request code 108 tags the password screen, though onActivityResult does not
                // check it.
                startActivityForResult(new Intent(this, BackPwdActivity.class), 108);
                break;
            case R.id.ll_cache:
                MyUtils.deleteFolderFile(Config.ROOT_PATH, false);
                // The label is set to a fixed zero string rather than measured again after the
                // delete.
                tvCache.setText("0kb");
                break;
            case R.id.ll_about:
                // The about, privacy and protocol pages all open ArticleWebActivity and differ
                // only in url and title; type and flag are "0" in all three.
                Intent intent1 = new Intent(this, ArticleWebActivity.class);
                intent1.putExtra("url", "http://web.farmapp.example/Public/about");
                intent1.putExtra("title", "关于我们");
                intent1.putExtra("type", "0");
                intent1.putExtra("flag", "0");
                startActivity(intent1);
                break;
            case R.id.tv_privacy:
                Intent intent2 = new Intent(this, ArticleWebActivity.class);
                intent2.putExtra("url", "https://api.farmapp.example/Public/privacyPolicy");
                intent2.putExtra("title", "隐私政策");
                intent2.putExtra("type", "0");
                intent2.putExtra("flag", "0");
                startActivity(intent2);
                break;
            case R.id.tv_protocol:
                Intent intent3 = new Intent(this, ArticleWebActivity.class);
                intent3.putExtra("url", "https://api.farmapp.example/Public/agreement");
                intent3.putExtra("title", "使用协议");
                intent3.putExtra("type", "0");
                intent3.putExtra("flag", "0");
                startActivity(intent3);
                break;
            case R.id.ll_cancellation:
                // The confirmation cannot be dismissed by tapping outside or pressing back, so the
                // user must pick one of its two buttons.
                new XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(new ToastPop(this, "提示", "注销账户后将无法使用，您确定要注销此账户吗？", true, new ToastPop.PopCallBack() {
                            @Override
                            public void submit() {
                                cancellation();
                            }

                            @Override
                            public void cancel() {

                            }
                        })).show();
                break;
            default:
                // btn_top_right and ll_version are not routed to this handler, so none of the
                // shown bindings lands here.
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity closes the settings screen, whatever the request or result code;
        // ll_pwd is the only shown caller of startActivityForResult.
        finish();
    }
}
