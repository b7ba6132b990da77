/*
 * Plays a live stream in a video view while taking part in that stream's chat room, using a
 * channel bean that onCreate parses from the intent's "data" JSON before setting up views,
 * starting the player, joining the room and posting an entry record. Chat-SDK callbacks and worker
 * threads hand their work to the handler, which updates the message list, member count, heart
 * animation and notice strip on the main thread. Like and follow taps post HTTP requests, and
 * heart, join and follow actions go out to the room as command messages. The shared bean holds the
 * like and follow flags and counts that these paths read and flip. onDestroy posts the exit
 * record, leaves the room, removes the listeners and stops playback.
 */
package com.teldera.FengRuiNong.ui.school;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.XPop.XPopup;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.LiveNoticeAdapter;
import com.teldera.FengRuiNong.adapter.MsgListAdapter;
import com.teldera.FengRuiNong.beans.LiveListBean;
import com.teldera.FengRuiNong.beans.LiveMembersBean;
import com.teldera.FengRuiNong.beans.LiveMsgBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.me.LiverIndexActivity;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.DataUtils;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyLog;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.teldera.FengRuiNong.view.ScrollSpeedLinearLayoutManger;
import com.teldera.FengRuiNong.view.popview.LiveInputPop;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *   描述：直播观看界面
 */
public class LookLiveActivity extends BaseActivity implements ITXLivePlayListener, EMMessageListener,
        EMChatRoomChangeListener {

    /**
     * Compared with the bean's issupport and isattention fields, which carry "1" or "0".
     */
    private static final String LIKEED = "1";
    private static final String UN_LIKE = "0";
    private static final String FLOWED = "1";
    private static final String UN_FLOW = "0";
    /**
     * In/out flag for record(), sent from onCreate on entry and from onDestroy on exit.
     */
    private static final String RECORD_IN = "1";
    private static final String RECORD_OUT = "0";
    /**
     * Action strings sent as the body of CMD messages and matched against parsed incoming command
     * bodies, so every client in the room must use the same values.
     */
    private static final String ACTION_HEART = "live_heart";
    private static final String ACTION_FOCUS = "live_focus";
    private static final String ACTION_JOIN = "live_jion";
    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.btn_follow)
    FancyButton btnFollow;
    @BindView(R.id.btn_heart)
    Button btnHeart;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.btn_like)
    Button btnLike;
    @BindView(R.id.iv_look1)
    ImageView ivLook1;
    @BindView(R.id.iv_look2)
    ImageView ivLook2;
    @BindView(R.id.iv_look3)
    ImageView ivLook3;
    @BindView(R.id.tv_members)
    TextView tvMembers;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.rv_notice)
    RecyclerView rvNotice;
    @BindView(R.id.rl_members)
    RelativeLayout rlMembers;
    @BindView(R.id.rl_heart)
    RelativeLayout rlHeart;
    @BindView(R.id.video_view)
    TXCloudVideoView videoView;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.btn_screen_change)
    Button btnScreenChange;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    /**
     * The adapter is built over msgBeans, and each ON_NEW_MSG passes that same list back through
     * setNewData.
     */
    private MsgListAdapter adapter;
    private List<LiveMsgBean> msgBeans = new ArrayList<>();
    /**
     * Lines for the notice strip, starting with the local user's own join line added in initView.
     */
    private List<String> notice = new ArrayList<>();
    private LiveNoticeAdapter noticeAdapter;
    /**
     * Created during field initialisation with this activity as its context.
     */
    private ScrollSpeedLinearLayoutManger layoutManger = new ScrollSpeedLinearLayoutManger(this);
    private List<LiveMembersBean.DataBean.ListBean> membersBean = new ArrayList<>();
    /**
     * Time of the last tap on view_window; a tap within 500 ms of it counts as a double tap.
     */
    private long clickTime = 0;
    /**
     * True while the overlay controls are hidden; each single tap on view_window flips it.
     */
    private boolean isDissmiss;
    /**
     * Set by a double tap so that a single-tap toggle still pending on the handler does nothing
     * when it runs.
     */
    private boolean isCoiled;
    /**
     * Latest room snapshot, fetched from the server on a worker thread in the MEMBER_JOIN_LEAVE
     * case.
     */
    private EMChatRoom room;

    /**
     * Message codes handled by the handler below; background callbacks send these instead of
     * touching views.
     */
    public static final int ON_NEW_MSG = 32;
    public static final int MEMBER_JOIN_LEAVE = 12;
    public static final int REFRESH_MEMBER = 13;
    public static final int ON_JOIN_ROOM = 121;
    public static final int ON_CMD_HEART = 332;
    public static final int ON_CMD_FOCUS = 333;
    public static final int ON_CMD_JOIN = 335;
    private Animation heartAnimation;
    /**
     * Drawable ids from DataUtils.getLiveHeart, passed with random to build each floating heart
     * image.
     */
    private List<Integer> mLikeRes = new ArrayList<>();
    /**
     * Stream shape stored in screen by the resolution event: SCREEN_HENG when the first parameter
     * exceeds the second, SCREEN_SHU otherwise; screen stays 0 until the first such event, so
     * neither value matches before then.
     */
    public static final int SCREEN_HENG = 1;
    public static final int SCREEN_SHU = 2;
    private Random random = new Random();
    private TXLivePlayer mLivePlayer;
    private int screen;
    /**
     * Parsed in onCreate; nearly every method dereferences it, so they can only run after
     * onCreate.
     */
    private LiveListBean.DataBean.ChannelListBean bean;

    /**
     * Built with a callback on the thread that constructs the activity, the main thread, so every
     * case may touch views; returning true marks the message handled.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case ON_JOIN_ROOM://加入房间
                    // The join command goes out only after the server has confirmed the join, so
                    // other members see this user's join notice.
                    sendCmdMsg(ACTION_JOIN);
                    break;
                case ON_NEW_MSG://新消息
                    // The same backing list is passed again, then the list scrolls to its end so
                    // the newest line is visible.
                    adapter.setNewData(msgBeans);
                    rvMsg.smoothScrollToPosition(msgBeans.size());
                    break;
                case MEMBER_JOIN_LEAVE:
                    // Fetching the room from the server blocks, so it runs on a new thread and
                    // sends the member count back as an Integer in a REFRESH_MEMBER message.
                    new Thread(() -> {
                        try {
                            room = EMClient.getInstance().chatroomManager()
                                    .fetchChatRoomFromServer(bean.getChat_id());
                            MyLog.d("====room" + room.getMemberCount());
                            Message countMessage = new Message();
                            countMessage.obj = room.getMemberCount();
                            countMessage.what = REFRESH_MEMBER;
                            handler.sendMessage(countMessage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }).start();
                    // Runs straight away, without waiting for the room fetch started above.
                    refreshMembers();
                    break;
                case REFRESH_MEMBER:
                    // Shown count is the bean's init_num plus the live member count; for example
                    // init_num "100" with 7 members shows "107".
                    tvMembers.setText(String.valueOf(Integer.parseInt(bean.getInit_num()) + (
                            int) message.obj));
                    break;
                case ON_CMD_HEART:
                    // A heart from another member replays the local animation and floating image
                    // but sends no command back.
                    btnHeart.startAnimation(heartAnimation);
                    rlHeart.addView(MyUtils.getAnimationImageView(context, mLikeRes, random));
                    break;
                case ON_CMD_FOCUS:
                // Both cases carry a ready-made notice string in obj, built in
                // onCmdMessageReceived.
                case ON_CMD_JOIN:
                    refNotice((String) message.obj);
                    break;
            }
            return true;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_live);
        ButterKnife.bind(this);
        // gson comes from BaseActivity; every later step in onCreate reads this bean.
        bean = gson.fromJson(getIntent().getStringExtra("data"),
                LiveListBean.DataBean.ChannelListBean.class);
        // initView must run before joinRoom, because room callbacks can post ON_NEW_MSG and
        // ON_CMD_* messages that use the adapters, animation and heart resources it creates.
        initView();
        initLive();
        joinRoom();
        record(RECORD_IN);
    }

    public void initView() {
        // Paired with the unregister call in onDestroy; the subscriber is onEvent.
        EventBus.getDefault().register(this);
        mLikeRes.addAll(DataUtils.getLiveHeart());
        // The background image covers the video until PLAY_EVT_PLAY_BEGIN hides it.
        ivBg.setVisibility(View.VISIBLE);
        videoView.setKeepScreenOn(true);
        MyGlide.showImage(activity, bean.getHeadimg(), ivHead);
        tvName.setText(bean.getChannel_name());
        tvLike.setText(bean.getSupport_num());
        tvFollow.setText(bean.getAttention_num());
        // A value of "0" shows the not-liked image; any other value shows the liked one.
        btnLike.setBackgroundResource(
                bean.getIssupport().equals(UN_LIKE) ? R.mipmap.live_dislike : R.mipmap.live_like);
        btnFollow.setText(getString(
                bean.getIsattention().equals(UN_FLOW) ? R.string.flow : R.string.followed));
        rvMsg.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MsgListAdapter(context, R.layout.item_live_msg, msgBeans);
        rvMsg.setAdapter(adapter);
        ViewGroup.LayoutParams layoutParams = rvMsg.getLayoutParams();
        // Message list takes half the window width and 40% of its height; a 1080x1920 window gives
        // 540x768. btn_screen_change recomputes this on rotation.
        layoutParams.width = (int) (MyUtils.getWindowWith(context) * 0.5);
        layoutParams.height = (int) (MyUtils.getWindowHeight(context) * 0.4);
        rvMsg.setLayoutParams(layoutParams);
        // First notice line is the local user's join text, formatted with the stored user name.
        notice.add(String.format(getString(R.string.user_join_room), pref.getUserName()));
        rvNotice.setLayoutManager(layoutManger);
        noticeAdapter = new LiveNoticeAdapter(R.layout.item_live_notice, notice);
        rvNotice.setAdapter(noticeAdapter);
        // Shrinks from full to half size around the view's own centre over 100 ms, used as tap
        // feedback on the heart button.
        heartAnimation = new ScaleAnimation(1f, 0.5f, 1f, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        heartAnimation.setDuration(100);
    }

    //初始化直播
    public void initLive() {
        // The dialog stays up until onPlayEvent dismisses it on play start or on a connection
        // failure.
        showDialog(getString(R.string.connecting));
        TXLivePlayConfig mPlayConfig = new TXLivePlayConfig();
        // Automatic cache adjustment is turned off and the minimum and maximum cache times are set
        // to the same value.
        mPlayConfig.setAutoAdjustCacheTime(false);
        mPlayConfig.setMinAutoAdjustCacheTime(5);
        mPlayConfig.setMaxAutoAdjustCacheTime(5);
        mLivePlayer = new TXLivePlayer(this);
        mLivePlayer.setPlayerView(videoView);
        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        mLivePlayer.setConfig(mPlayConfig);
        // With no play URL only a toast is shown; the connecting dialog is left open and the
        // listener is still attached.
        if (MyUtils.isString(bean.getPlayurl())) {
            String flvUrl = bean.getPlayurl();
            mLivePlayer.startLivePlay(flvUrl, 0);
        } else {
            ToastUtils.Toast(context, getString(R.string.live_url_error));
        }
        mLivePlayer.setPlayListener(this);
    }

    public void joinRoom() {
        // The join is asynchronous: on success a new thread queues MEMBER_JOIN_LEAVE and then
        // ON_JOIN_ROOM on the handler; on error the activity shows a toast and closes.
        EMClient.getInstance().chatroomManager()
                .joinChatRoom(bean.getChat_id(), new EMValueCallBack<EMChatRoom>() {
                    @Override
                    public void onSuccess(EMChatRoom emChatRoom) {
                        new Thread(() -> {
                            handler.sendEmptyMessage(MEMBER_JOIN_LEAVE);
                            handler.sendEmptyMessage(ON_JOIN_ROOM);
                        }).start();
                    }

                    @Override
                    public void onError(int i, String s) {
                        ToastUtils.showToast(context, getString(R.string.join_room_error));
                        finish();
                    }
                });
        // Both listeners are registered whatever the join outcome, and onDestroy removes both.
        EMClient.getInstance().chatManager().addMessageListener(this);
        EMClient.getInstance().chatroomManager().addChatRoomChangeListener(this);
    }

    //处理点赞
    public void like() {
        // Toggles the like on the server and, on success, flips the local state; with support_num
        // "10" and issupport "0", the count becomes 11, the liked image is shown and issupport
        // becomes "1", and a second tap goes back to 10 and "0".
        OkHttpNewUtils.post(loading, NewConfig.SET_SUPPORT_LIVE,
                HttpSend.like(bean.getChannel_id(), pref.getUserId()), response -> {
                    JsonObject result = (JsonObject) JsonParser.parseString(response);
                    runOnUiThread(() -> {
                        if (MyUtils.isSuccess(result)) {
                            int likeNum = Integer.parseInt(bean.getSupport_num());
                            likeNum = bean.getIssupport().equals(UN_LIKE) ? ++likeNum : --likeNum;
                            bean.setSupport_num(String.valueOf(likeNum));
                            tvLike.setText(bean.getSupport_num());
                            // The image is chosen from the flag before it is flipped on the next
                            // line, so the check still reads the old state.
                            btnLike.setBackgroundResource(bean.getIssupport().equals(UN_LIKE) ?
                                    R.mipmap.live_like : R.mipmap.live_dislike);
                            bean.setIssupport(bean.getIssupport().equals(UN_LIKE) ? "1" : UN_LIKE);
                        }
                    });
                });
    }

    //处理关注
    public void follow() {
        // Same toggle pattern as like(): the toast, count and label are all chosen from the old
        // isattention value, and a focus command is broadcast only when going from not followed to
        // followed, so unfollowing is not announced to the room.
        OkHttpNewUtils.post(NewConfig.SET_ATTENTION_LIVE,
                HttpSend.follow(pref.getUserId(), bean.getChannel_id()), response -> {
                    JsonObject result = (JsonObject) JsonParser.parseString(response);
                    runOnUiThread(() -> {
                        if (MyUtils.isSuccess(result)) {
                            ToastUtils.Toast(context, getString(
                                    bean.getIsattention().equals(UN_FLOW) ? R.string.follow_ok :
                                            R.string.unfollow_ok));
                            int followNum = Integer.parseInt(bean.getAttention_num());
                            followNum = bean.getIsattention().equals(UN_FLOW) ? ++followNum :
                                    --followNum;
                            bean.setAttention_num(String.valueOf(followNum));
                            tvFollow.setText(bean.getAttention_num());
                            btnFollow.setText(getString(bean.getIsattention().equals(UN_FLOW) ?
                                    R.string.followed : R.string.follow));
                            if (bean.getIsattention().equals(UN_FLOW)) {
                                sendCmdMsg(ACTION_FOCUS);
                            }
                            // The flag is flipped last because every line above reads its old
                            // value.
                            bean.setIsattention(
                                    bean.getIsattention().equals(UN_FLOW) ? FLOWED : UN_FLOW);
                        }
                    });
                });
    }

    /**
     * Posts a chat-info request for this room and channel; called on each MEMBER_JOIN_LEAVE.
     */
    public void refreshMembers() {
        OkHttpNewUtils.post(NewConfig.GET_CHAT_INFO,
                HttpSend.getChatInfo(bean.getChat_id(), bean.getChannel_id()), response -> {
                    JsonObject object = (JsonObject) JsonParser.parseString(response);
                    runOnUiThread(() -> {

                    });
                });
    }

    /**
     * Posts a viewing record built from the channel bean and the stored user id and phone; in is
     * RECORD_IN or RECORD_OUT.
     */
    public void record(String in) {
        OkHttpNewUtils.post(NewConfig.VIEW_RECORD,
                HttpSend.record(bean.getChannel_id(), bean.getChat_name(), pref.getUserId(),
                        pref.getUserPhone(), in, bean.getLive_num(), bean.getSubject_id(),
                        bean.getPeriods_id(), bean.getType()), response -> {

                });
    }

    @OnClick({
            R.id.btn_back, R.id.btn_follow, R.id.btn_like, R.id.btn_heart, R.id.btn_screen_change,
            R.id.btn_share, R.id.ll_send, R.id.view_window, R.id.iv_head, 2131363064
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_follow:
                follow();
                break;
            case R.id.btn_like:
                like();
                break;
            case R.id.btn_heart:
                // A local heart shows the floating image and the button animation, and sends a
                // command so other clients show it through ON_CMD_HEART.
                rlHeart.addView(MyUtils.getAnimationImageView(context, mLikeRes, random));
                btnHeart.startAnimation(heartAnimation);
                sendCmdMsg(ACTION_HEART);
                break;
            case R.id.btn_share:
                ViewUtils.shareApp(context);
                break;
            case R.id.ll_send:
                // Opens the text input popup; the lambda runs when the user submits text.
                new XPopup.Builder(context).autoOpenSoftInput(true).isViewMode(true)
                        .isDestroyOnDismiss(true).asCustom(new LiveInputPop(context, content -> {
                    // Blank or whitespace-only input is rejected with a toast and nothing is sent.
                    if (!MyUtils.isString(content.trim())) {
                        ToastUtils.showToast(context, getString(R.string.send_content_not_null));
                        return;
                    }
                    // The nickname and headimg attributes are what receivers read in
                    // onMessageReceived to label the line.
                    EMMessage message = EMMessage.createTxtSendMessage(content, bean.getChat_id());
                    message.setChatType(EMMessage.ChatType.ChatRoom);
                    message.setAttribute("nickname", pref.getUserName());
                    message.setAttribute("headimg", pref.getHeadUrl());
                    EMClient.getInstance().chatManager().sendMessage(message);
                    // The local copy is added to the list directly, with the text wrapped in a
                    // "txt::" prefix and a trailing colon, the same shape the command lines use
                    // with "cmd::".
                    msgBeans.add(new LiveMsgBean("txt::" + content + ":",
                            "\u6211", pref.getHeadUrl()));
                    handler.sendEmptyMessage(ON_NEW_MSG);
                })).show();
                break;
            case R.id.iv_head:
                // Playback is paused while the anchor's page is open; onEvent resumes it when the
                // IS_FLLOW event comes back.
                mLivePlayer.pause();
                PageUtils.goPage(context, "id", bean.getChannel_id(),
                        LiverIndexActivity.class);
                break;
            case R.id.btn_screen_change:
                //屏幕旋转
                if (getResources().getConfiguration().orientation ==
                        Configuration.ORIENTATION_PORTRAIT) {
                    // Sizes are computed with the axes swapped, so the list is laid out for its
                    // post-rotation shape: the portrait height becomes the landscape width.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    ViewGroup.LayoutParams layoutParams = rvMsg.getLayoutParams();
                    layoutParams.width = (int) (MyUtils.getWindowHeight(context) * 0.5);
                    layoutParams.height = (int) (MyUtils.getWindowWith(context) * 0.4);
                    rvMsg.setLayoutParams(layoutParams);
                    // In landscape a horizontal stream fills the screen and any other stream keeps
                    // its aspect; the portrait branch does the reverse for vertical streams.
                    if (screen == SCREEN_HENG) {
                        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                    } else {
                        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                    }
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    ViewGroup.LayoutParams layoutParams = rvMsg.getLayoutParams();
                    layoutParams.width = (int) (MyUtils.getWindowWith(context) * 0.5);
                    layoutParams.height = (int) (MyUtils.getWindowHeight(context) * 0.4);
                    rvMsg.setLayoutParams(layoutParams);
                    if (screen == SCREEN_SHU) {
                        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                    } else {
                        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                    }
                }
                break;
            case R.id.view_window:
                // A tap more than 500 ms after the previous one schedules an overlay toggle in 200
                // ms. Taps at 0 and 150 ms send a heart and cancel the toggle. Taps at 0 and 300
                // ms toggle at 200 ms and still send a heart at 300 ms.
                if ((System.currentTimeMillis() - clickTime) > 500) {
                    isCoiled = false;
                    handler.postDelayed(() -> {
                        if (!isCoiled) {
                            // When isDissmiss is true the controls are hidden, so all five become
                            // visible, and the reverse.
                            rlTop.setVisibility(isDissmiss ? View.VISIBLE : View.GONE);
                            rvMsg.setVisibility(isDissmiss ? View.VISIBLE : View.GONE);
                            llSend.setVisibility(isDissmiss ? View.VISIBLE : View.GONE);
                            btnHeart.setVisibility(isDissmiss ? View.VISIBLE : View.GONE);
                            btnShare.setVisibility(isDissmiss ? View.VISIBLE : View.GONE);
                            isDissmiss = !isDissmiss;
                        }
                    }, 200);
                } else {
                    btnHeart.startAnimation(heartAnimation);
                    rlHeart.addView(MyUtils.getAnimationImageView(context, mLikeRes, random));
                    sendCmdMsg(ACTION_HEART);
                    isCoiled = true;
                }
                // Updated on every tap, so a third tap within 500 ms of the second also counts as
                // a double tap.
                clickTime = System.currentTimeMillis();
                break;
        }
    }

    /**
     * 发送cmd消息
     */
    public void sendCmdMsg(String action) {
        // The command carries the action as its body and the sender's nickname and avatar as
        // attributes, and is addressed to this room's chat id.
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setAttribute("nickname", pref.getUserName());
        cmdMsg.setAttribute("headimg", pref.getHeadUrl());
        cmdMsg.setChatType(EMMessage.ChatType.ChatRoom);
        EMCmdMessageBody cmdBody = new EMCmdMessageBody(action);
        cmdMsg.setTo(bean.getChat_id());
        cmdMsg.addBody(cmdBody);
        EMClient.getInstance().chatManager().sendMessage(cmdMsg);
    }

    /**
     * Appends the line, scrolls to it, then sets the strip's width to the text width of this line
     * at size 12 plus 25 dp, so the width fits only the newest line.
     */
    public void refNotice(String userName) {
        notice.add(userName);
        noticeAdapter.setNewData(notice);
        rvNotice.smoothScrollToPosition(notice.size());
        ViewGroup.LayoutParams layoutParams = rvNotice.getLayoutParams();
        layoutParams.width = (int) MyUtils.getTextWidth(context, userName, 12) +
                MyUtils.dp2px(context, 25);
        rvNotice.setLayoutParams(layoutParams);
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        // Resumes the player paused by the head tap, then, if the event's state differs from the
        // bean, applies the same count, label, command and flag steps as follow() without a
        // network call.
        if (event.getType() == MyEvent.IS_FLLOW) {
            mLivePlayer.resume();
            String state = event.getData();
            if (!bean.getIsattention().equals(state)) {//处理关注
                int followNum = Integer.parseInt(bean.getAttention_num());
                followNum = bean.getIsattention().equals(UN_FLOW) ? ++followNum : --followNum;
                bean.setAttention_num(String.valueOf(followNum));
                tvFollow.setText(bean.getAttention_num());
                btnFollow.setText(getString(bean.getIsattention().equals(UN_FLOW) ? R.string.followed :
                        R.string.follow));
                if (bean.getIsattention().equals(UN_FLOW)) {
                    sendCmdMsg(ACTION_FOCUS);
                }
                bean.setIsattention(bean.getIsattention().equals(UN_FLOW) ? FLOWED : UN_FLOW);
            }
        }
    }

    /**
     * Only room messages addressed to this channel's chat id are shown; missing sender attributes
     * fall back to empty strings.
     */
    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            if (message.getChatType() == EMMessage.ChatType.ChatRoom) {
                if (message.getTo().equals(bean.getChat_id())) {
                    // The list the adapter shows is changed on the UI thread.
                    runOnUiThread(() -> msgBeans.add(new LiveMsgBean(message.getBody().toString(),
                            message.getStringAttribute("nickname", ""),
                            message.getStringAttribute("headimg", ""))));
                    // runOnUiThread from this SDK thread and the handler both post to the main
                    // queue in order, so the add runs before the list refresh.
                    handler.sendEmptyMessage(ON_NEW_MSG);
                }
            }
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        MyLog.d("onCmdMessageReceived");
        // Each body is parsed with MyUtils.paseCmd and matched against the action constants: a
        // heart only animates, a join or focus adds a line to the chat list and the notice strip,
        // and any other action is ignored. Unlike text messages, commands are not filtered by room
        // id.
        for (int i = 0; i < messages.size(); i++) {
            String nickname = messages.get(i).getStringAttribute("nickname", "");
            if (MyUtils.paseCmd(messages.get(i).getBody().toString()).equals(ACTION_HEART)) {
                handler.sendEmptyMessage(ON_CMD_HEART);
            } else if (MyUtils.paseCmd(messages.get(i).getBody().toString()).equals(ACTION_JOIN)) {
                // The list add is queued on the main thread before the notice and refresh
                // messages, so the refresh sees the new line.
                runOnUiThread(() -> msgBeans.add(new LiveMsgBean("cmd::\u52a0\u5165\u76f4\u64ad\u95f4:", nickname, "")));
                Message noticeMessage = new Message();
                noticeMessage.obj = nickname + "\u52a0\u5165\u76f4\u64ad\u95f4";
                noticeMessage.what = ON_CMD_JOIN;
                handler.sendMessage(noticeMessage);
                handler.sendEmptyMessage(ON_NEW_MSG);
            } else if (MyUtils.paseCmd(messages.get(i).getBody().toString()).equals(ACTION_FOCUS)) {
                runOnUiThread(() -> msgBeans.add(new LiveMsgBean("cmd::\u5173\u6ce8\u4e86\u4e3b\u64ad:", nickname, "")));
                Message noticeMessage = new Message();
                noticeMessage.obj = nickname + "\u5173\u6ce8\u4e86\u4e3b\u64ad";
                noticeMessage.what = ON_CMD_FOCUS;
                handler.sendMessage(noticeMessage);
                handler.sendEmptyMessage(ON_NEW_MSG);
            }
        }
    }

    @Override
    public void onMessageChanged(EMMessage emMessage, Object o) {

    }

    @Override
    public void onMessageDelivered(List<EMMessage> list) {

    }

    @Override
    public void onMessageRead(List<EMMessage> list) {

    }

    @Override
    public void onMessageRecalled(List<EMMessage> list) {

    }

    @Override
    public void onChatRoomDestroyed(String s, String s1) {

    }

    /**
     * Joins and exits both go through MEMBER_JOIN_LEAVE, which re-fetches the member count and
     * calls refreshMembers.
     */
    @Override
    public void onMemberJoined(String s, String s1) {
        handler.sendEmptyMessage(MEMBER_JOIN_LEAVE);
    }

    @Override
    public void onMemberExited(String s, String s1, String s2) {
        handler.sendEmptyMessage(MEMBER_JOIN_LEAVE);
    }

    @Override
    public void onRemovedFromChatRoom(int i, String s, String s1, String s2) {

    }

    @Override
    public void onMuteListAdded(String s, List<String> list, long l) {

    }

    @Override
    public void onMuteListRemoved(String s, List<String> list) {

    }

    @Override
    public void onWhiteListAdded(String s, List<String> list) {

    }

    @Override
    public void onWhiteListRemoved(String s, List<String> list) {

    }

    @Override
    public void onAllMemberMuteStateChanged(String s, boolean b) {

    }

    @Override
    public void onAdminAdded(String s, String s1) {

    }

    @Override
    public void onAdminRemoved(String s, String s1) {

    }

    @Override
    public void onOwnerChanged(String s, String s1, String s2) {

    }

    @Override
    public void onAnnouncementChanged(String s, String s1) {

    }

    //腾讯直播回调
    @Override
    public void onPlayEvent(int event, Bundle param) {
        switch (event) {
            case TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION://宽高变化
                // A first parameter larger than the second marks the stream as horizontal.
                if (param.getInt(TXLiveConstants.EVT_PARAM1) >
                        param.getInt(TXLiveConstants.EVT_PARAM2)) {
                    mLivePlayer.setRenderRotation(360);
                    screen = SCREEN_HENG;
                } else {
                    mLivePlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
                    screen = SCREEN_SHU;
                }
                // The render mode depends on the device orientation and the stream shape: a shape
                // that matches the orientation fills the screen, and a mismatch keeps its aspect.
                // btn_screen_change follows the same rule.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (screen == SCREEN_HENG) {
                        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                    } else {
                        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                    }
                } else {
                    if (screen == SCREEN_SHU) {
                        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                    } else {
                        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                    }
                }
                break;
            // These codes close the loading dialog and show a toast; the player itself is not
            // stopped here.
            case 3001://连接失败
            case 3002:
            case 3003:
                dissmiss();
                ToastUtils.showToast(context, getString(R.string.connecet_error));
                break;
            // These codes only show a toast and leave any dialog as it is.
            case 2101://解码失败
            case 2102:
                ToastUtils.showToast(context, getString(R.string.decode_error));
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN://开始播放
                ivBg.setVisibility(View.GONE);
                dissmiss();
                break;
            case TXLiveConstants.PLAY_EVT_CONNECT_SUCC://已连接
                updateLoadingMsg(getString(R.string.conneced));
                break;
            // A disconnect is treated as the end of the live: a REFRESH_LIVE event is posted for
            // other subscribers and the activity closes.
            case TXLiveConstants.PLAY_ERR_NET_DISCONNECT://断开连接
                ToastUtils.showToast(context, getString(R.string.live_end));
                EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_LIVE));
                finish();
                break;
            // The dialog shown here closes on the next PLAY_EVT_PLAY_BEGIN or on a connection
            // failure code.
            case 2103://网络断连 开始重连
                showDialog(getString(R.string.reconnecting));
                break;
            default:
                break;
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleanup mirrors onCreate: the exit record, EventBus unregister, leaving the room,
        // removing both chat listeners, then stopping the player and the video view.
        record(RECORD_OUT);
        EventBus.getDefault().unregister(this);
        //离开房间
        EMClient.getInstance().chatroomManager().leaveChatRoom(bean.getChat_id());
        EMClient.getInstance().chatManager().removeMessageListener(this);
        EMClient.getInstance().chatroomManager().removeChatRoomChangeListener(this);
        mLivePlayer.stopPlay(true);
        videoView.onDestroy();
    }
}
