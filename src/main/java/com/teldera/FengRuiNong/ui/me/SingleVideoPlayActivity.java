/*
 * Plays one video, whose address arrives as the "url" intent extra, in an embedded GSY player with
 * its title, back and full-screen controls hidden. onCreate binds the views and reads the extra
 * before init sets up the player and starts playback. The top-left button finishes the activity,
 * and onDestroy releases the player.
 */
package com.teldera.FengRuiNong.ui.me;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.config.NewConfig;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import mehdi.sakout.fancybuttons.FancyButton;

public class SingleVideoPlayActivity extends AppCompatActivity {


    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.detail_player)
    StandardGSYVideoPlayer detailPlayer;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_video_play);
        ButterKnife.bind(this);
        // init calls url.contains, so the "url" extra must be present; getStringExtra returns null
        // when it is absent.
        url = getIntent().getStringExtra("url");
        init();
    }

    private void init() {
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
        detailPlayer.getFullscreenButton().setVisibility(View.GONE);
        // The orientation helper is created but disabled, so turning the device does not rotate
        // the player.
        OrientationUtils orientationUtils = new OrientationUtils(this, detailPlayer);
        orientationUtils.setEnable(false);
        // A value without "http" anywhere in it is treated as a server-relative path and gets
        // NewConfig.DOMAN prepended; for example, "/video/a.mp4" becomes DOMAN + "/video/a.mp4",
        // while a full http or https address is used unchanged.
        if (!url.contains("http") && !url.contains("https")) {
            url = NewConfig.DOMAN + url;
        }
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(url)
                .setCacheWithPlay(false)
                .setVideoTitle("")
                .build(detailPlayer);
        detailPlayer.getCurrentPlayer().startPlayLogic();
    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released in onDestroy, so playback stops when the activity goes away.
        detailPlayer.getCurrentPlayer().release();
    }
}
