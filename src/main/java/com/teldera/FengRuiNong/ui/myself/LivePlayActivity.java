/*
 * Plays the video at the "url" intent extra in a CustomVideoView, with a play/pause button, a seek
 * bar, elapsed and total time labels and a switch between portrait and landscape. onCreate finds
 * the views, starts playback only when NetworkUtil reports Wi-Fi, then registers listeners;
 * otherwise the first tap on the play button starts it. play(int) starts a background thread that
 * each second copies position and duration into the seek bar and the fields total_timev and
 * play_timev, then posts to handler, which formats them into the labels. The shared isPlaying flag
 * is the loop condition of that thread. playStatus and displayStatus carry the button and
 * orientation state across clicks, the back key and configuration changes.
 */
package com.teldera.FengRuiNong.ui.myself;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.NetworkUtil;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.CustomVideoView;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class LivePlayActivity extends BaseActivity implements OnClickListener {
    private CustomVideoView videoView;
    private Button btnBack;
    private TextView total_time, play_time;
    /**
     * Both values are in milliseconds; the progress thread writes them and handler reads them.
     */
    private int total_timev = 0, play_timev = 0;
    private SeekBar seekBar;
    /**
     * Setting this to false ends the progress loop after its current sleep finishes.
     */
    private boolean isPlaying;
    private ImageView ivPlayPaus, ivQuanPing;
    private String url;
    public static final int FIRST_PLAY = 1;
    public static final int PLAY = 2, PAUS = 3;
    /**
     * Starting at FIRST_PLAY makes the first tap load the URL instead of calling start on a view
     * with no video set.
     */
    private int playStatus = FIRST_PLAY;
    // 横屏竖屏直播标志
    public static final int DISPLAY_SHUPING = 1;
    public static final int DISPLAY_HENGPING = 2;
    private int displayStatus = DISPLAY_SHUPING;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        // initView must run before play() and addListener(), which both use the views it looks up.
        setContentView(R.layout.activity_live_play);
        initView();
        play();
        addListener();
    }

    public void initView() {
        seekBar = findViewById(R.id.seekBar);
        videoView = findViewById(R.id.vv_videoview);
        total_time = findViewById(R.id.total_time);
        play_time = findViewById(R.id.play_time);
        ivPlayPaus = findViewById(R.id.iv_play_paus);
        ivQuanPing = findViewById(R.id.is_quanping);
        btnBack = findViewById(R.id.btn_back);
    }

    public void play() {
        if (url == null || url.equals("")) {
            ToastUtils.Toast(LivePlayActivity.this, "视频错误");
            return;
        }
        // Without Wi-Fi nothing starts and playStatus stays FIRST_PLAY, so a tap on ivPlayPaus
        // begins playback through onClick.
        if (NetworkUtil.isWiFiActive(LivePlayActivity.this)) {
            play(0);
            playStatus = PLAY;
            ivPlayPaus.setBackgroundResource(R.mipmap.video_start);
        }
    }

    public void addListener() {
        ivQuanPing.setOnClickListener(this);
        ivPlayPaus.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(change);// 设置滑动块的监听器
        videoView.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The state becomes PAUS, so the next tap resumes the same video with start()
                // instead of reloading it; the progress thread keeps running.
                videoView.pause();
                ivPlayPaus.setSelected(false);
                ivPlayPaus.setBackgroundResource(R.mipmap.video_stop);
                playStatus = PAUS;
                Toast.makeText(getApplicationContext(), "播放完了", Toast.LENGTH_SHORT).show();
            }
        });
        videoView.setOnErrorListener(new OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Toast.makeText(getApplicationContext(), "视频有问题", Toast.LENGTH_SHORT).show();
                // Stops the progress thread after showing the error toast; the next tap on the
                // play button loads the stream again.
                isPlaying = false;
                playStatus = FIRST_PLAY;
                ivPlayPaus.setBackgroundResource(R.mipmap.video_stop);
                // Returning true tells the player the error was handled.
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Play button cycle: FIRST_PLAY loads the URL and moves to PLAY, then each tap alternates
        // PLAY and PAUS with a matching icon.
        switch (v.getId()) {
            case R.id.iv_play_paus:
                if (playStatus == FIRST_PLAY) {
                    if (url == null || url.equals("")) {
                        ToastUtils.Toast(LivePlayActivity.this, "视频错误");
                        break;
                    }
                    play(0);
                    playStatus = PLAY;
                    ivPlayPaus.setBackgroundResource(R.mipmap.video_start);
                } else if (playStatus == PLAY) {
                    videoView.pause();
                    playStatus = PAUS;
                    ivPlayPaus.setBackgroundResource(R.mipmap.video_stop);
                } else if (playStatus == PAUS) {
                    videoView.start();
                    playStatus = PLAY;
                    ivPlayPaus.setBackgroundResource(R.mipmap.video_start);
                }
                break;
            case R.id.is_quanping:
                // displayStatus records the orientation last requested here; the actual rotation
                // arrives later in onConfigurationChanged.
                if (displayStatus == DISPLAY_SHUPING) {
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    displayStatus = DISPLAY_HENGPING;
                } else {
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    displayStatus = DISPLAY_SHUPING;
                }
                break;
            case R.id.btn_back:
                // Same rule as the back key in onKeyDown: from landscape the first press returns
                // to portrait, and only a press in portrait finishes the activity.
                if (displayStatus == DISPLAY_HENGPING) {
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    displayStatus = DISPLAY_SHUPING;
                } else
                    finish();
                break;
            default:
                break;
        }
    }

    // 设置拖动条的监听事件
    private OnSeekBarChangeListener change = new OnSeekBarChangeListener() {
        // 停止拖动调用
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            int progress = seekBar.getProgress();// 获取当前进度条进度，
            // A drag while paused is not applied; the next tick of the progress thread moves the
            // thumb back to the current position.
            if (videoView != null && videoView.isPlaying()) // 当player不为空并且正在播放的时候进度条跳转
            {
                // Progress is in milliseconds because the progress thread sets the seek bar
                // maximum to the video duration.
                videoView.seekTo(progress);
            }
        }

        // 开始拖动调用
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        // 进度条改变时调用
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }
    };

    protected void play(final int msec) {
        // Each shown caller passes 0, so playback starts from the beginning.
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
        videoView.seekTo(msec);
        // Every call starts its own thread, and each one stops only when isPlaying is false.
        new Thread() {
            public void run() {
                try {
                    isPlaying = true;
                    while (isPlaying) {
                        int current = videoView.getCurrentPosition();// 获得 当前视频播放的进度
                        // The maximum is set again on every tick because getDuration returns -1
                        // until the video is prepared.
                        seekBar.setMax(videoView.getDuration());
                        seekBar.setProgress(current);
                        total_timev = videoView.getDuration();
                        play_timev = current;
                        // 每一秒更新一次
                        handler.sendEmptyMessage(1);
                        sleep(1000); // 调用此方法让当前线程暂停执行指定的毫秒数
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    Handler handler = new Handler() {
        public void dispatchMessage(android.os.Message msg) {
            // A duration of -1 before preparation is shown as 00:00:00.
            if (total_timev <= 0) {
                total_timev = 0;
            }
            total_time.setText(time(total_timev));
            play_time.setText(time(play_timev));
        }
    };

    @SuppressLint("SimpleDateFormat")
    public String time(int millis) {
        // The milliseconds are formatted as a time after the epoch in GMT, so 3725000 becomes
        // 01:02:05; HH wraps to 00 after 24 hours.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return simpleDateFormat.format(millis);
    }

    protected void replay() {
        // While playing, only the position is rewound; otherwise the stream is loaded again and a
        // new progress thread starts.
        if (videoView != null && videoView.isPlaying()) {
            videoView.seekTo(0);
            return;
        }
        isPlaying = false;
        play(0);
    }

    protected void stop() {
        // A paused video is not stopped, and isPlaying stays true in that case.
        if (videoView != null && videoView.isPlaying()) {
            videoView.stopPlayback();
            isPlaying = false;
        }
    }

    // 监听屏幕方向的变化
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // 当屏幕是横向的时候
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the view takes the full display size from DisplayMetrics.
            LayoutParams linearParams = (LayoutParams) videoView.getLayoutParams(); // 取控件videoView当前的布局参数
            linearParams.height = dm.heightPixels;// 控件的高强制设成dm.heightPixels
                                                  // 像素
            linearParams.width = dm.widthPixels;// 控件的宽强制设成dm.widthPixels
                                                // 像素
        } else {
            LayoutParams linearParams = (LayoutParams) videoView.getLayoutParams(); // 取控件videoView当前的布局参数
            // In portrait the height is fixed at 200 dp, converted for this screen's density.
            linearParams.height = dip2px(getApplicationContext(), 200);// 控件的高强制设成200 dp
            linearParams.width = dm.widthPixels;// 控件的宽强制设成dm.widthPixels 像素
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 15 dp at density 1.5
        // gives 22.5 + 0.5 = 23 px.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the progress loop so it stops posting to handler after the activity is gone.
        isPlaying = false;
    };

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Returns true for the back key in both branches so the default back handling does not
        // also run; other keys return false.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (displayStatus == DISPLAY_HENGPING) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                displayStatus = DISPLAY_SHUPING;
                return true;
            } else
                finish();
            return true;
        }
        return false;
    }
}
