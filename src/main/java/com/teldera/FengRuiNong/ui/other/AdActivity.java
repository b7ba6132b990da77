/*
 * Shows a splash advert with a countdown, then opens HomeActivity. A Timer ticks once a second and
 * posts to a main-thread Handler, which updates the label and navigates when the count runs out;
 * tapping the skip area cancels the timer and navigates at once. Meanwhile it fetches the current
 * advert image and hands it to MyUtils.saveAdBitmap, and stores the raw colour response in
 * preferences.
 */
package com.teldera.FengRuiNong.ui.other;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.AdBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.HomeActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.PermissionUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class AdActivity extends BaseActivity {
    private TextView tvTime;
    /**
     * Next number to display. It counts down from 3, and reaching -1 ends the splash.
     */
    private int index = 3;
    private Timer mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        initView();
        initData();
        getGray();
    }

    public void initView() {
        tvTime = findViewById(R.id.tv_time);
        ImageView ivAd = findViewById(R.id.iv_ad);
        RelativeLayout rlGo = findViewById(R.id.rl_go);
        // Cancels the timer before leaving so that a later tick cannot open the home screen a
        // second time.
        rlGo.setOnClickListener(v -> {
            closeTimer();
            PageUtils.goPage(context, HomeActivity.class);
            finish();
        });
        loadStart();
        // Shows the stored advert only when the file exists and storage permission is granted;
        // otherwise the bundled start image is used.
        File file = new File(NewConfig.AD_PATH);
        if (file.exists()) {
            if (PermissionUtils.checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Bitmap bitmap = BitmapFactory.decodeFile(NewConfig.AD_PATH);
                ivAd.setImageBitmap(bitmap);
            } else {
                ivAd.setBackgroundResource(R.mipmap.start);
            }
        } else {
            ivAd.setBackgroundResource(R.mipmap.start);
        }


    }

    public void initData() {
        // Downloads and saves the image only with storage permission; without it the fetched
        // advert is ignored.
        OkHttpNewUtils.post(NewConfig.GET_START_ADVERT, HttpSend.getAd("0"), json -> {
            JsonObject object = (JsonObject) JsonParser.parseString(json);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    AdBean bean = gson.fromJson(object, AdBean.class);
                    // 拉取图片
                    if (PermissionUtils.checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        OkHttpNewUtils.loadImage(bean.getData().getAd_image(), new OkHttpNewUtils.LoadCallBack() {
                            @Override
                            public void success(Bitmap bitmap) {
                                MyUtils.saveAdBitmap(bitmap);
                            }
                        });
                    }

                }
            });
        });
    }

    public void getGray() {
        // Saves the response as received, with no success check.
        OkHttpNewUtils.post(NewConfig.GET_COLOR, HttpSend.getColor(), json -> {
            runOnUiThread(() -> {
                pref.setGrayData(json);
            });
        });
    }

    public void loadStart() {
        mTimer = new Timer();
        // Created on the UI thread in onCreate, so tick messages run there and may touch views.
        Handler handler = new Handler(msg -> {
            if (msg.what == 1) {

                // With the first tick at 0 ms and then every 1000 ms, the label shows 3, 2, 1 and
                // 0 at about 0 s, 1 s, 2 s and 3 s, and the home screen opens at about 4 s.
                if (index == -1) {
                    closeTimer();
                    PageUtils.goPage(context, HomeActivity.class);
                    finish();
                } else {
                    tvTime.setText(String.format(getString(R.string.cout_time), index));
                    index--;
                }
            }
            return false;
        });
        // Ticks run on the Timer's own thread, so they only send a message instead of changing
        // views.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        }, 0, 1000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving during the countdown stops it, so it opens no home screen afterwards.
        closeTimer();
    }

    /**
     * Cancelling an already cancelled Timer has no effect, so both the skip path and onDestroy can
     * call this.
     */
    public void closeTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
