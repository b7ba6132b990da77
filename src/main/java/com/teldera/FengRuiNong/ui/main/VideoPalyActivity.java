/*
 * Shows one video chosen by the "id" extra of the launching intent. onCreate binds the views and
 * registers the WeChat API, then calls initData, which posts the id and the user id to the server.
 * On a successful reply it parses the reply into bean on the UI thread and calls initView, which
 * fills the text fields, decides whether the pay button shows and configures the player. The pay,
 * share and shair paths all read bean. isPlay and isPause are set by player and lifecycle
 * callbacks and decide whether a rotation switches to full screen and whether the player is
 * released.
 */
package com.teldera.FengRuiNong.ui.main;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.VideoBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.config.ShairType;
import com.teldera.FengRuiNong.utils.ImageUitl;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.teldera.FengRuiNong.view.popview.ShairPop;
import com.teldera.FengRuiNong.view.popview.VideoIntegralPop;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lxj.xpopup.XPopup;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Activity for a single loaded video; ButterKnife.bind in onCreate fills the annotated view fields
 * below through the generated binding class.
 */
public class VideoPalyActivity extends AppCompatActivity {


    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_shair)
    Button btnShair;
    @BindView(R.id.detail_player)
    StandardGSYVideoPlayer detailPlayer;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.tv_video_info)
    TextView tvVideoInfo;
    @BindView(R.id.tv_video_from)
    TextView tvVideoFrom;
    @BindView(R.id.tv_video_time)
    TextView tvVideoTime;
    @BindView(R.id.tv_video_expert)
    TextView tvVideoExpert;
    @BindView(R.id.btn_pay)
    Button btnPay;
    /**
     * Set true once the player reports onPrepared; gates full-screen rotation in
     * onConfigurationChanged and player release in onDestroy.
     */
    private boolean isPlay;
    /**
     * True between onPause and onResume, so configuration changes while the activity is in the
     * background do not switch to full screen.
     */
    private boolean isPause;

    /**
     * Created in initView, so it stays null until the video info has loaded; the null checks in
     * onBackPressed, onDestroy and the player callbacks rely on that.
     */
    private OrientationUtils orientationUtils;

    private String videoId;
    /**
     * Parsed server reply; null until initData succeeds, which is why the share callback returns
     * early when it is still unset.
     */
    VideoBean bean;
    public Gson gson = new Gson();
    public JsonParser parser = new JsonParser();
    public BufferDialog loading;
    public MyPreference pref;
    private ImageView imageView;

    // IWXAPI 是第三方app和微信通信的openApi接口
    private IWXAPI api;
    // APP_ID 替换为你的应用从官方网站申请到的合法appId
    private String app_id = "YOUR_WECHAT_APP_ID";

    /**
     * Scene codes passed to shair: friend selects a chat session, and any other value selects the
     * timeline.
     */
    private static final int friend = 1;
    private static final int circle = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        ButterKnife.bind(this);
        // Video id from the intent; sent with the user id in both the info request and the
        // integral deduction request.
        videoId=getIntent().getStringExtra("id");
        pref=MyPreference.getInstance(this);
        loading = new BufferDialog(this);
        // Registers the app id on this api instance so that later sendReq calls in shair go
        // through it.
        api = WXAPIFactory.createWXAPI(this, app_id, true);
        api.registerApp(app_id);
        getSupportActionBar().hide();
        initData();
    }

    public void initData(){
        // Posts the request under the form key "para" and hands the loading dialog to the helper;
        // the failure callback does nothing.
        OkHttpUtils.post(loading, Config.VIDEO, "para", HttpSend.getVideoInfo(videoId,pref.getUserId()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String msg) {
                // initView touches views, so the success check, the bean assignment and initView
                // all run inside runOnUiThread.
                JsonObject object = (JsonObject) parser.parse(msg);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        // Gson maps the whole reply object onto VideoBean; getData() on the result
                        // holds every field read below.
                        bean = gson.fromJson(object,VideoBean.class);
                        initView();
                    }
                });
            }

            @Override
            public void fild() {

            }
        });

    }

    /**
     * 扣除积分
     */
    public void deductIntegrate(){
        // Sends the user id and the video id to the user endpoint; it is called from the pay
        // dialog's onYes after playback has already started, so the reply only decides whether the
        // success toast appears.
        OkHttpUtils.post(loading, Config.USER, "para", HttpSend.deductIntegrate(pref.getUserId(),videoId), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String msg) {
                JsonObject object = (JsonObject) parser.parse(msg);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        ToastUtils.Toast(VideoPalyActivity.this,"积分扣除成功");
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    public void initView(){
        tvVideoInfo.setText("视频简介 ： "+bean.getData().getVideo_des());
        tvVideoTime.setText("发布日期 ： "+bean.getData().getCreatetime());
        tvVideoExpert.setText("指导专家 ： "+bean.getData().getExpert_name());
        tvVideoFrom.setText("视频来源 ： "+bean.getData().getSource());
        tvVideoTitle.setText(bean.getData().getVideo_name());
        tvHot.setText(bean.getData().getHot());

        // The pay button shows only when winnow is "1" and is_browse is "0"; for example, winnow
        // "1" with is_browse "1" hides it.
        if (bean.getData().getWinnow().equals("1")&&bean.getData().getIs_browse().equals("0")){
            btnPay.setVisibility(View.VISIBLE);
        }else {
            btnPay.setVisibility(View.GONE);
        }

        // 视频控件
        imageView = new ImageView(this);
        // A fresh thumbnail view is made on each load and Glide fills it from imgurl; the player
        // shows it until playback begins.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(bean.getData().getImgurl()).into(imageView);
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, detailPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        // Options: touch gestures on, no automatic rotation, full-screen orientation chosen by
        // video size, a lock button in full screen, and the stream is not cached while it plays.
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(bean.getData().getVideo_url())
                .setCacheWithPlay(false)
                .setVideoTitle(bean.getData().getVideo_name())
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        // Recorded so that onConfigurationChanged and onDestroy act only on a
                        // player that has actually prepared.
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            // Returns the screen to portrait when the player leaves full screen.
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // Locking turns orientation listening off, so rotations while locked are ignored
                // until the lock is released.
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(detailPlayer);

        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                getSupportActionBar().hide();
                // Rotates the screen first, then moves the player into window full screen.
                orientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionBar，第二个true是否需要隐藏statusBar
                detailPlayer.startWindowFullscreen(VideoPalyActivity.this, true, true);
            }
        });

    }

    @OnClick({R.id.btn_back, R.id.btn_shair, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_pay:
                // Both integral values arrive as strings and are compared as ints. For example,
                // current "30" against cost "20" opens the confirm dialog, while current "10"
                // against cost "20" shows the not-enough toast and closes the screen.
                if (Integer.parseInt(bean.getData().getCurrent_integrate())>=Integer.parseInt(bean.getData().getDeduct_integrate())){
                    new XPopup.Builder(this).asCustom(new VideoIntegralPop(this, new VideoIntegralPop.PopCallBack() {
                        @Override
                        public void onYes() {
                            // Playback starts before deductIntegrate replies; hiding the pay
                            // button keeps the dialog from being opened again.
                            detailPlayer.getCurrentPlayer().startPlayLogic();
                            btnPay.setVisibility(View.GONE);
                            deductIntegrate();
                        }

                        @Override
                        public void onNo() {
                            // Declining closes the screen, while onCancle leaves the screen as it
                            // is.
                            finish();
                        }

                        @Override
                        public void onCancle() {

                        }
                    })).show();
                }else {
                    ToastUtils.Toast(this,"积分不足，无法观看");
                    finish();
                }
                break;
            case R.id.btn_shair:
                new XPopup.Builder(this).asCustom(new ShairPop(VideoPalyActivity.this, new ShairPop.PopCallBack() {
                    @Override
                    public void submit(int id) {
                        // The share dialog can be opened before initData succeeds; without bean
                        // there is no image url or video data to send.
                        if (bean == null) {
                            return;
                        }
                        // Choice 0 shares to a chat session and any other id to the timeline; the
                        // two branches differ only in the scene passed to shair.
                        if (id==0) {
                            // A Handler built with no arguments uses the current thread's looper,
                            // so handleMessage, and therefore shair, runs back on this thread
                            // after the worker finishes.
                            Handler mHandler = new Handler() {
                                @Override
                                public void handleMessage(Message msg) {
                                    super.handleMessage(msg);
                                    byte[] data = (byte[]) msg.obj;
                                    shair(data, friend);
                                }
                            };
                            new Thread() {
                                @Override
                                public void run() {
                                    // loadImageSync blocks, so loading and compressing the image
                                    // run on a worker thread; the compressed bytes become the
                                    // share thumbnail.
                                    byte[] data = ImageUitl.compressImage(ImageUitl.getImageLoader().loadImageSync(bean.getData().getImgurl()));
                                    Message msg = new Message();
                                    msg.obj = data;
                                    mHandler.sendMessage(msg);
                                }
                            }.start();
                        } else {
                            Handler mHandler = new Handler() {
                                @Override
                                public void handleMessage(Message msg) {
                                    super.handleMessage(msg);
                                    byte[] data = (byte[]) msg.obj;
                                    shair(data, circle);
                                }
                            };
                            new Thread() {
                                @Override
                                public void run() {
                                    byte[] data = ImageUitl.compressImage(ImageUitl.getImageLoader().loadImageSync(bean.getData().getImgurl()));
                                    Message msg = new Message();
                                    msg.obj = data;
                                    mHandler.sendMessage(msg);
                                }
                            }.start();
                        }
                    }
                })).show();
                break;
        }
    }

    /**
     * Builds a video share message from bean's url, name and description with the given thumbnail
     * and sends it; type 1 (friend) targets a chat session and any other value targets the
     * timeline.
     */
    public void shair(byte[] thumbData,int type){
        // Records the share type on the ShairType singleton before the request is sent.
        ShairType.getInstance().setType("SHAIR_ARTICLE_VIDEO");
        WXVideoObject video = new WXVideoObject();
        video.videoUrl =bean.getData().getVideo_url();
        WXMediaMessage msg = new WXMediaMessage(video);
        msg.title = bean.getData().getVideo_name();
        msg.description = bean.getData().getVideo_des();
        msg.thumbData = thumbData;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction tag for this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = type == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }


    @Override
    public void onBackPressed() {
        // Portrait is restored first; if the player was in window full screen, backFromWindowFull
        // leaves it and the back press ends there instead of closing the activity.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Pauses whichever player is current, including a full-screen one, before the activity
        // itself pauses.
        detailPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        // Resumes the current player; clearing isPause lets rotations switch to full screen again.
        detailPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a player that reached onPrepared is released, and orientation listeners are
        // released only if initView created orientationUtils.
        if (isPlay) {
            detailPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            // A rotation changes full screen only while the video is playing and the activity is
            // not paused; the two true arguments hide the action bar and the status bar.
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }
}
