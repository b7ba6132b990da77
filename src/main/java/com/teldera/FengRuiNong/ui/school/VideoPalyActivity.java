/*
 * Shows one video's details and plays it, looked up by the id passed in the intent. onCreate reads
 * the extras, initView creates the loading dialog and preferences, and initData posts the info
 * request; when the request succeeds, the parsed bean feeds setData, which builds the description
 * and comment tabs and configures the player. The fields bean, tabs, orientationUtils, isPlay and
 * isPause are shared between setData, the click handlers, the player callbacks and the lifecycle
 * methods. For training plays, a status record is posted when the screen opens and again when it
 * is destroyed. When a video needs points and has not been watched, playback is started only after
 * the user confirms a points deduction.
 */
package com.teldera.FengRuiNong.ui.school;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.TabLayout.SlidingTabLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.FragmentPageAdapter;
import com.teldera.FengRuiNong.beans.VideoBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.utils.DataUtils;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.xuexiang.xui.widget.dialog.LoadingDialog;

import java.util.ArrayList;

public class VideoPalyActivity extends AppCompatActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_shair)
    Button btnShair;
    @BindView(R.id.detail_player)
    StandardGSYVideoPlayer detailPlayer;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Read from the "id" extra and sent with the info request, the deduction request and the
     * record request.
     */
    private String videoId;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Holds two titles: the description label and the comment count label. They are rewritten in
     * place and pushed to the tab strip with updateTitle whenever the count changes.
     */
    private String[] tabs = new String[2];

    /**
     * Compared with is_browse. NO_WATCH together with VIDEO_FINE makes the pay button visible.
     */
    public static final String IS_WATCH = "0";
    public static final String NO_WATCH = "1";

    public MyPreference pref;
    private VideoBean bean;

    public Gson gson = new Gson();

    /**
     * Taken from the "type" extra and defaults to TYPE_TRAINING. Only training plays post start
     * and end records.
     */
    private int playType;
    public static final int TYPE_TRAINING = 0;
    public static final int TYPE_PUBLIC = 1;

    /**
     * Compared with the winnow field of the loaded video.
     */
    public static final String VIDEO_PUBLIC = "0";
    public static final String VIDEO_FINE = "1";

    public static final String VIDEO_OUT = "0";
    public static final String VIDEO_IN = "1";//校内视频

    public LoadingDialog loading;

    public String pid = "0";
    public JsonParser parser = new JsonParser();

    /**
     * Null until setData runs, which is why onDestroy and the player callbacks check it before
     * use.
     */
    private OrientationUtils orientationUtils;
    /**
     * Becomes true on the first onPrepared callback. It gates releasing the player in onDestroy
     * and rotating in onConfigurationChanged.
     */
    private boolean isPlay;
    /**
     * Toggled by onPause and onResume so that a configuration change while paused does not trigger
     * fullscreen.
     */
    private boolean isPause;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        ButterKnife.bind(this);

        videoId = getIntent().getStringExtra("id");
        playType = getIntent().getIntExtra("type", TYPE_TRAINING);
        // initView must run first, because initData and record both read pref, and initData also
        // uses loading.
        initView();
        initData();

        // Posted before the info response arrives, so the record depends only on videoId and the
        // user id.
        if (playType == TYPE_TRAINING) {
            record("1");//开始播放
        }
    }

    public void initView() {
        loading = ViewUtils.getLoadingDialog(this);
        pref = MyPreference.getInstance(this);
    }

    public void initData() {
        // The response is parsed inside the callback. The result handling is moved to the UI
        // thread because setData touches views.
        OkHttpNewUtils.post(loading, NewConfig.GET_VIDEO_INFO, HttpSend.getVideoInfo(videoId, pref.getUserId()),
                response -> {
                    JsonObject json = (JsonObject) JsonParser.parseString(response);
                    runOnUiThread(() -> {
                        // When the request fails, nothing happens: bean stays null, and the tabs
                        // and player are never set up.
                        if (MyUtils.isSuccess(json)) {
                            bean = gson.fromJson(json, VideoBean.class);
                            setData();
                        }
                    });
                });
    }

    /**
     * Called only from the pay dialog's confirm branch, after playback has already been started.
     * Success only shows a toast.
     */
    public void deductIntegrate() {
        OkHttpNewUtils.post(loading, NewConfig.DEDUCT_INTEGRATE, HttpSend.deductIntegrate(pref.getUserId(), videoId),
                response -> {
                    JsonObject json = (JsonObject) JsonParser.parseString(response);
                    runOnUiThread(() -> {
                        if (MyUtils.isSuccess(json)) {
                            ToastUtils.Toast(this, getString(R.string.points_deduction_successful));
                        }
                    });
                });
    }

    /**
     * Sends a status record without a loading dialog and ignores the response.
     */
    public void record(String status) {
        OkHttpNewUtils.post(NewConfig.RECORD_VIDEO, HttpSend.recordVideo(pref.getUserId(), status, videoId),
                response -> {
                });
    }

    public void setData() {
        // The description fragment's callback closes this screen.
        VideoDesFragment desFragment = VideoDesFragment.newInstance(bean, new VideoDesFragment.DesCallBack() {
            @Override
            public void onFinish() {
                finish();
            }
        });
        VideoCommentFragment commentFragment = VideoCommentFragment.newInstance(bean.getData().getId(),
                new VideoCommentFragment.commentCallBack() {
                    @Override
                    public void onComment() {
                        // Increments the count stored as text, so "12" becomes "13".
                        // Integer.parseInt throws if the stored count is not numeric.
                        bean.getData().setComment_num(String.valueOf(Integer.parseInt(bean.getData().getComment_num()) + 1));
                        tabs[0] = getString(R.string.des);
                        tabs[1] = String.format(getString(R.string.video_comment_count), bean.getData().getComment_num());
                        tab.updateTitle(tabs);
                    }

                    @Override
                    public void OnRefreshComment(String count) {
                        // Takes the server's count string as it is, with no parsing.
                        bean.getData().setComment_num(count);
                        tabs[0] = getString(R.string.des);
                        tabs[1] = String.format(getString(R.string.video_comment_count), count);
                        tab.updateTitle(tabs);
                    }
                });
        // Appends to the list. setData runs once for each successful info response, and each run
        // adds two more pages.
        fragments.add(desFragment);
        fragments.add(commentFragment);
        // The adapter receives titles from DataUtils, while the tab strip shows the tabs array set
        // just below.
        FragmentPageAdapter adapter = new FragmentPageAdapter(getSupportFragmentManager(), fragments, DataUtils.getVideoInfoTabs());
        vp.setAdapter(adapter);
        tabs[0] = getString(R.string.des);
        tabs[1] = String.format(getString(R.string.video_comment_count), bean.getData().getComment_num());
        // Binds the strip to the pager with the computed titles, so the comment tab shows the
        // count from the response.
        tab.setViewPager(vp, tabs);
        vp.setCurrentItem(0);

        // Example: winnow "1" and is_browse "1" show the pay button; any other pair hides it.
        if (bean.getData().getWinnow().equals(VIDEO_FINE) && bean.getData().getIs_browse().equals(NO_WATCH)) {//精品视频
            btnPay.setVisibility(View.VISIBLE);
        } else {
            btnPay.setVisibility(View.GONE);
        }

        // Thumbnail view built in code and filled from imgurl. The builder shows it before
        // playback.
        ImageView ivImage = new ImageView(this);
        ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        MyGlide.showImage(this, bean.getData().getImgurl(), ivImage);

        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);

        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, detailPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);

        String url;
        // Any address containing "http" is used unchanged. A relative path such as "/v/a.mp4"
        // becomes NewConfig.DOMAN + "/v/a.mp4".
        if (bean.getData().getVideo_url().contains("http") || bean.getData().getVideo_url().contains("https")) {
            url = bean.getData().getVideo_url();
        } else {
            url = NewConfig.DOMAN + bean.getData().getVideo_url();
        }

        // Enables touch gestures, turns off automatic rotation and caching, sizes fullscreen to
        // the video and shows a lock button in fullscreen. Nothing in setData starts playback.
        new GSYVideoOptionBuilder()
                .setThumbImageView(ivImage)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(url)
                .setCacheWithPlay(false)
                .setVideoTitle(bean.getData().getVideo_name())
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        // Rotation stays disabled until the stream is prepared. isPlay also tells
                        // onDestroy that there is a player to release.
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        // Returns to portrait after fullscreen is left.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // While locked, orientation following is switched off, so tilting the device does
                // not leave the locked view.
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(detailPlayer);

        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rotates through the helper first, then opens the player's fullscreen window.
                orientationUtils.resolveByClick();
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
            case R.id.btn_shair:
                // Share clicks are ignored until the video info has loaded.
                if (bean == null) {
                    break;
                }
                VideoBean.DataBean dataBean = bean.getData();
                ViewUtils.shareVideo(this, dataBean.getImgurl(), dataBean.getVideo_url(), dataBean.getVideo_name(), dataBean.getVideo_des());
                break;
            case R.id.btn_pay:
                // Both point values are compared as integers. Example: 50 against a cost of 30
                // opens the confirm dialog; 20 against 30 shows a toast and closes the screen.
                if (Integer.parseInt(bean.getData().getCurrent_integrate()) >= Integer.parseInt(bean.getData().getDeduct_integrate())) {
                    ViewUtils.showDialog(this, getString(R.string.video_boutique_watch_consume), getString(R.string.watch), getString(R.string.quit), new ViewUtils.DialogCallBackWithNo() {
                        @Override
                        public void onYes() {
                            // Playback starts and the button is hidden at once; the deduction
                            // request follows without waiting for its result.
                            detailPlayer.getCurrentPlayer().startPlayLogic();
                            btnPay.setVisibility(View.GONE);
                            deductIntegrate();
                        }

                        @Override
                        public void onNo() {
                            //返回上一页
                            finish();
                        }
                    });
                } else {
                    ToastUtils.Toast(this, getString(R.string.integral_not_enough_cant_watch));
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        // The player is paused before the activity's own pause handling.
        detailPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        // Resumes the player with false before super.onResume.
        detailPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts the end record for training plays.
        if (playType == TYPE_TRAINING) {
            record("0");//播放结束
        }
        // The player is released only if it ever reached onPrepared.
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
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }
}
