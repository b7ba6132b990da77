/*
 * Plays a single video in a portrait-only player, taking its address from the "url" extra of the
 * launching intent. onCreate binds the views through ButterKnife before init runs, because init
 * works on detailPlayer. init hides the title, back and fullscreen controls, applies the options
 * to the player and starts playback at once. The top-left button finishes the screen, and
 * onDestroy releases the player.
 */
package com.teldera.FengRuiNong.ui.other;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import mehdi.sakout.fancybuttons.FancyButton;

public class PlayVideoActivity extends AppCompatActivity {
    @BindView(R.id.detail_player)
    StandardGSYVideoPlayer detailPlayer;
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    //视频的播放地址
    private String url;
    //需要横竖屏切换，使用这个类
    private OrientationUtils orientationUtils;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_video_play);
        //绑定注解
        ButterKnife.bind(this);
        //将顶部操作栏隐藏
        getSupportActionBar().hide();
        //接收上一个页面传递过来的地址
        url = getIntent().getStringExtra("url");
        // Must follow ButterKnife.bind and the read of url, since init uses both detailPlayer and
        // url.
        init();
    }

    private void init() {
        //将视频名称的文本框隐藏
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        //将返回键隐藏
        detailPlayer.getBackButton().setVisibility(View.GONE);
        //将全屏功能隐藏
        detailPlayer.getFullscreenButton().setVisibility(View.GONE);
        //横竖屏切换工具
        orientationUtils = new OrientationUtils(this, detailPlayer);
        //设置不需要旋转，保持竖屏模式
        orientationUtils.setEnable(false);
        // build applies every option to detailPlayer. The address comes from the url field filled
        // in onCreate.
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
        // Playback starts as soon as the screen is created, with no tap needed.
        detailPlayer.getCurrentPlayer().startPlayLogic();
    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player that getCurrentPlayer reports, which is the one playback was started
        // on.
        detailPlayer.getCurrentPlayer().release();
    }

}
