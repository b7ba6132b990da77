package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Plays the video of a circle post or a task, whose address comes in the "url" extra
 * (PageUtils.circleVideoPlay). Playback starts at once, stops while the screen is in the
 * background and ends when it closes.
 */
public class CircleVideoActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.detail_player)
    StandardGSYVideoPlayer detailPlayer;

    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_video);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        initView();
    }

    public void initView() {
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
        detailPlayer.getFullscreenButton().setVisibility(View.GONE);
        // Rotation is off: the video plays inside this screen only.
        OrientationUtils orientationUtils = new OrientationUtils(this, detailPlayer);
        orientationUtils.setEnable(false);
        if (url == null) {
            return;
        }
        // A path without a scheme is on the app's server, as on the other video screens.
        if (!url.contains("http")) {
            url = NewConfig.DOMAN + url;
        }
        new GSYVideoOptionBuilder()
                .setIsTouchWiget(true)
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
    protected void onPause() {
        super.onPause();
        detailPlayer.getCurrentPlayer().onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        detailPlayer.getCurrentPlayer().onVideoResume(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        detailPlayer.getCurrentPlayer().release();
    }
}
