/*
 * Settings screen that shows the cache size, checks for a newer app version, clears the cache,
 * opens the about page and feedback, and logs out. onCreate runs initView, then initData (cache
 * size), then update (version request), then addListener. The handler passes a version reply to
 * handVersion, which compares the server's version number with the installed versionCode. Logout
 * posts a logout request, clears the stored account fields and signs out of the EMClient chat
 * client; on success it broadcasts a refresh action and closes.
 */
package com.teldera.FengRuiNong.ui.myself;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.VersionEntity;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.ui.other.WebActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.UpdateManager;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.io.File;

/**
 * Suppresses the lint warning for the anonymous Handler subclass held in a field.
 */
@SuppressLint("HandlerLeak")
public class SetingActivity extends BaseActivity implements View.OnClickListener {

    //控件区域
    private TextView tvCode, tvCache;
    private Button btnLogOut;
    private LinearLayout llCache, llVersion, llAbout, llFeedBack;
    private RelativeLayout rlBack;
    private View gView;


    /**
     * Supplies the user id for requests, and is cleared on logout.
     */
    private MyPreference pref = MyPreference.getInstance(this);
    private Gson gson = new Gson();
    private JsonParser parser = new JsonParser();

    //添加动画
    private BufferDialog mBufferDialog;

    /**
     * A logout reply only dismisses the dialog, and its body is not read.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == HttpMsgType.HTTP_MEG_LOG_OUT) {
                mBufferDialog.dismiss();
            } else if (msg.what == HttpMsgType.HTTP_MEG_GET_VERSION) {
                mBufferDialog.dismiss();
                String result = (String) msg.obj;
                JsonObject jsobj = (JsonObject) parser.parse(result);
                JsonPrimitive code = jsobj.getAsJsonPrimitive("result");
                String code_Str = gson.fromJson(code,String.class);

                // handVersion is called only for result "0" with a non-null data object; otherwise
                // tvCode keeps its layout text.
                if (code_Str.equals("0")) {
                    JsonObject dataObj = jsobj.getAsJsonObject("data");
                    VersionEntity versionEntity = gson.fromJson(dataObj, VersionEntity.class);
                    if (versionEntity != null) {
                        handVersion(versionEntity);
                    }
                }
            } else if (msg.what == HttpMsgType.HTTP_MEG_ERROR) {
                mBufferDialog.dismiss();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seting);
        initView();
        initData();
        // Called after initView so mBufferDialog exists when update shows it.
        update();
        addListener();
    }

    @Override
    public void initView() {
        mBufferDialog = new BufferDialog(this);
        gView = findViewById(R.id.gone_view);
        tvCache = findViewById(R.id.tv_cache);
        tvCode = findViewById(R.id.tv_app_code);
        btnLogOut = findViewById(R.id.btn_logout);

        llCache = findViewById(R.id.ll_cache);
        llVersion = findViewById(R.id.ll_version);
        llAbout = findViewById(R.id.ll_about);
        llFeedBack = findViewById(R.id.ll_feed_back);
        rlBack = findViewById(R.id.rl_left);
    }

    @Override
    public void initData() {
        // Measures everything under Config.ROOT_PATH and shows it through MyUtils.getFormatSize.
        double size = MyUtils.getFolderSize(new File(Config.ROOT_PATH));
        tvCache.setText(MyUtils.getFormatSize(size));
    }

    public void handVersion(final VersionEntity versionEntity) {
        // version_num must parse as an int. For example, server 12 against installed 11 shows the
        // download label and makes llVersion clickable, while 11 shows the installed name.
        // addListener never sets a listener on llVersion, so it responds only in this case.
        if (Integer.parseInt(versionEntity.getVersion_num()) > getVersionCode(SetingActivity.this)) {
            tvCode.setText("最新版V" + versionEntity.getVersion_name() + "(点击下载最新版)");
            llVersion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // gView is handed to UpdateManager, which shows its popup when the row is
                    // tapped.
                    UpdateManager upm = new UpdateManager(SetingActivity.this, SetingActivity.this, versionEntity, gView);
                    upm.showPopupWindon();
                }
            });
        } else {
            tvCode.setText("V" + getVersionName(SetingActivity.this) + "(已是最新版)");
        }
    }

    //退出
    public void logout() {
        mBufferDialog.show();
        // The user id is read here, so logout() must run before onClick clears it in pref.
        String para =  HttpSend.logout( pref.getUserId());
        OkHttpUtils.post_Form(Config.USER , "para", para, handler, HttpMsgType.HTTP_MEG_LOG_OUT);
    }

    //版本更新接口
    public void update() {
        mBufferDialog.show();
        String para = HttpSend.getVersion();
        OkHttpUtils.post_Form(Config.USER , "para", para, handler, HttpMsgType.HTTP_MEG_GET_VERSION);
    }

    @Override
    public void addListener() {
        btnLogOut.setOnClickListener(this);
        llCache.setOnClickListener(this);
        rlBack.setOnClickListener(this);
        llFeedBack.setOnClickListener(this);
        llAbout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.btn_logout:

                // Called before the pref fields are cleared, so the request still carries the
                // current user id.
                logout();
                pref.setIsLog(false);
                pref.setUserName("");
                pref.setUserPhone("");
                pref.setUserPwd("");
                pref.setUserId("");
                EMClient.getInstance().logout(true, new EMCallBack() {
                    @Override
                    public void onSuccess() {

                        // Receivers registered for this action refresh the main page; the dialog
                        // is dismissed and the screen closed only after the chat sign-out
                        // succeeds.
                        Intent refreshIntent = new Intent("FENGRUINONGUPDATE_PAGE_MAIN");
                        sendBroadcast(refreshIntent);
                        mBufferDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onError(int code, String error) {

                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }

                });
                break;
            case R.id.ll_cache:
                // Deletes cached files under Config.ROOT_PATH and sets the label to "0kb"
                // directly, without measuring again.
                MyUtils.deleteFolderFile(Config.ROOT_PATH, false);
                tvCache.setText("0kb");
                break;
            case R.id.ll_about:
                // WebActivity reads the url, title and type extras.
                intent = new Intent(SetingActivity.this, WebActivity.class);
                intent.putExtra("url", "http://web.app-host.example/Public/about");
                intent.putExtra("title", "关于我们");
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            case R.id.ll_feed_back:
                intent = new Intent(SetingActivity.this, FeedBackActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 返回应用的版本名称
     */
    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    /**
     * 返回应用程序的版本号
     */
    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    /**
     * Looks up the package by its fixed name and returns null if PackageManager throws
     * NameNotFoundException.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo("com.teldera.FengRuiNong",
                    PackageManager.GET_CONFIGURATIONS);

            return pi;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }
}
