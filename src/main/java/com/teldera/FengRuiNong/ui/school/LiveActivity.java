/*
 * Runs the broadcaster's side of a live session. It pushes camera video to the address passed as
 * the "url" extra, joins the chat room named by the "id" extra, and shows that room's messages and
 * command notices over the preview. Chat callbacks arrive through EMClient listeners registered in
 * init(). They add entries to msgBeans on the UI thread and post codes to handler, which then
 * refreshes the list, adds a like animation or re-fetches the member count. onCreate binds views,
 * reads the extras and calls init() before joinRoom(), because joinRoom's success path relies on
 * the handler and views that init() prepares.
 */
package com.teldera.FengRuiNong.ui.school;

import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.MsgListAdapter;
import com.teldera.FengRuiNong.beans.LiveMembersBean;
import com.teldera.FengRuiNong.beans.LiveMsgBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.DataUtils;
import com.teldera.FengRuiNong.utils.MyLog;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.jaygoo.widget.VerticalRangeSeekBar;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The activity is itself the chat-room, message and seek-bar listener, so init() registers this
 * same instance and onDestroy() must unregister it. Most of the interface callbacks below are left
 * empty.
 */
public class LiveActivity extends BaseActivity implements EMChatRoomChangeListener, EMMessageListener, OnRangeChangedListener {
    //点赞的请求码
    private static final int ON_CMD_HEART = 333;
    //刷新房间人数的请求码
    private static final int ON_REFRESH_MEMBER = 13;
    //新消息的请求码
    private static final int ON_NEW_MSG = 33;
    //房间加入房间的请求码
    private static final int ON_NEW_MEMBER = 12;
    //加入房间的标示
    private static final String ACTION_JOIN = "live_jion";
    //关注主播的标示
    private static final String ACTION_FOCUS = "live_focus";
    //点赞的标示
    private static final String ACTION_HEART = "live_heart";

    @BindView(R.id.video_view)
    TXCloudVideoView videoView;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_startorstop)
    Button btnStartorstop;
    @BindView(R.id.btn_switchCamera)
    Button btnSwitchCamera;
    @BindView(R.id.btn_turnOnFlashLight)
    Button btnTurnOnFlashLight;
    @BindView(R.id.btn_setHomeOrientation)
    Button btnSetHomeOrientation;
    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;
    @BindView(R.id.seek_bar)
    VerticalRangeSeekBar seekBar;
    @BindView(R.id.rl_heart)
    RelativeLayout rlHeart;
    @BindView(R.id.iv_look3)
    ImageView ivLook3;
    @BindView(R.id.iv_look2)
    ImageView ivLook2;
    @BindView(R.id.iv_look1)
    ImageView ivLook1;
    @BindView(R.id.tv_members)
    TextView tvMembers;
    @BindView(R.id.rl_members)
    RelativeLayout rlMembers;
    @BindView(R.id.btn_voice)
    Button btnVoice;
    @BindView(R.id.iv_bg)
    ImageView ivBg;

    private String liveUrl = "";//推流地址
    private String chat_id = "";//聊天室id
    /**
     * onCreate overwrites this with the "count" extra. It is parsed with Integer.parseInt in the
     * ON_REFRESH_MEMBER case and added to the live room count.
     */
    private String members = "0";//成员个数
    //推流对象
    private TXLivePusher mLivePusher;
    private TXLivePushConfig mLivePushConfig;
    private EMChatRoom room;//本地室内对象
    //状态标示位
    private boolean isLight = false, isOrientation = false, isStart = false,isVoice = true;
    //消息列表适配器
    private MsgListAdapter adapter;
    private List<LiveMsgBean> msgBeans = new ArrayList<>();//消息集合
    private List<LiveMembersBean.DataBean.ListBean> membersBean = new ArrayList<>();//成员集合
    /**
     * init() fills this from DataUtils.getLiveHeart(). Each like passes it, with random, to
     * MyUtils.getAnimationImageView.
     */
    private List<Integer> mLikeRes = new ArrayList<>();//点赞的资源图片
    private Random random = new Random();

    /**
     * The handler is built when the activity is constructed, so it uses the main looper and its
     * callback runs on the main thread. Listener and network callbacks post codes here instead of
     * touching views directly.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case ON_NEW_MEMBER:
                    // The server fetch runs on its own thread, away from the main thread. It sends
                    // the room's member count back as message.obj under ON_REFRESH_MEMBER. If the
                    // fetch throws, the exception is only printed and the count is not updated.
                    new Thread(() -> {
                        try {
                            room = EMClient.getInstance().chatroomManager().fetchChatRoomFromServer(chat_id);
                            Message m = new Message();
                            m.obj = room.getMemberCount();
                            m.what = ON_REFRESH_MEMBER;
                            handler.sendMessage(m);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }).start();
                    break;
                case ON_REFRESH_MEMBER:
                    refreshMembers();
                    // The shown count is the intent's "count" plus the room's current member
                    // count: a count of "5" with 3 members in the room displays 8.
                    tvMembers.setText(String.format(getString(R.string.live_room_member_count), (Integer.parseInt(members) + (int) message.obj)));
                    break;
                case ON_CMD_HEART:
                    rlHeart.addView(MyUtils.getAnimationImageView(context, mLikeRes, random));
                    break;
                case ON_NEW_MSG:
                    adapter.setNewData(msgBeans);
                    // The same msgBeans list is handed back to the adapter, and the list then
                    // scrolls toward its newest entry.
                    rvMsg.smoothScrollToPosition(msgBeans.size());
                    break;
                default:
                    break;
            }
            return true;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        ButterKnife.bind(this);
        liveUrl = getIntent().getStringExtra("url");
        chat_id = getIntent().getStringExtra("id");
        // All three values come as strings from the launching intent: the push address, the chat
        // room id, and a base member count written in decimal.
        members = getIntent().getStringExtra("count");
        init();
        joinRoom();
    }

    /**
     * 初始化
     */
    public void init() {
        mLikeRes.addAll(DataUtils.getLiveHeart());
        seekBar.setOnRangeChangedListener(this);
        // These registrations are what feed onMemberJoined, onMessageReceived and the other
        // callbacks. onDestroy removes both.
        EMClient.getInstance().chatroomManager().addChatRoomChangeListener(this);
        EMClient.getInstance().chatManager().addMessageListener(this);
        videoView.setKeepScreenOn(true);
        mLivePusher = new TXLivePusher(this);
        mLivePusher.setVideoQuality(800, false, false);
        mLivePushConfig = new TXLivePushConfig();
        // The pusher takes this config only when setConfig is called, so setConfig is repeated
        // later whenever the config's home orientation changes.
        mLivePushConfig.setAutoAdjustBitrate(true);
        mLivePushConfig.setWatermark(BitmapFactory.decodeResource(getResources(), R.mipmap.logo_36), MyUtils.getWindowWith(context), 20);
        mLivePusher.setConfig(mLivePushConfig);
        ViewGroup.LayoutParams layoutParams = rvMsg.getLayoutParams();
        // The message list is sized to 70% of the window width and 40% of the window height as
        // reported by MyUtils. On a 1080x1920 window that gives 756 by 768 pixels, with the casts
        // truncating the values.
        layoutParams.width = (int) (MyUtils.getWindowWith(context) * 0.7);
        layoutParams.height = (int) (MyUtils.getWindowHeight(context) * 0.4);
        rvMsg.setLayoutParams(layoutParams);
        rvMsg.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is built over msgBeans itself, the list that the message callbacks later add
        // to.
        adapter = new MsgListAdapter(context, R.layout.item_live_msg, msgBeans);
        rvMsg.setAdapter(adapter);
    }

    /**
     * 加入聊天室
     */
    public void joinRoom() {
        // The join is asynchronous. On success, ON_NEW_MEMBER triggers the first member-count
        // fetch. On failure, the user sees a toast and the activity closes.
        EMClient.getInstance().chatroomManager().joinChatRoom(chat_id, new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom emChatRoom) {
                MyLog.d("EMClient=加入聊天室成功");
                handler.sendEmptyMessage(ON_NEW_MEMBER);
            }

            @Override
            public void onError(int i, String s) {
                MyLog.d("EMClient=加入聊天室失败");
                ToastUtils.showToast(context, getString(R.string.create_live_error));
                finish();
            }
        });
    }

    /**
     * 刷新成员信息
     */
    public void refreshMembers() {
        // Posts the room id and the signed-in user's id (from pref) to the chat-info endpoint,
        // then parses the reply as a JSON object.
        OkHttpNewUtils.post(NewConfig.GET_CHAT_INFO, HttpSend.getChatInfo(chat_id, pref.getUserId()), response -> {
            JsonObject object = (JsonObject) JsonParser.parseString(response);
            runOnUiThread(() -> {
            });

        });
    }

    /**
     * One handler serves every bound view and dispatches on the view id.
     */
    @OnClick({R.id.btn_back, R.id.rl_members, R.id.btn_setHomeOrientation, R.id.btn_startorstop, R.id.btn_switchCamera, R.id.btn_turnOnFlashLight, R.id.btn_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_voice:
                // setMute is called with the current flag before the flag flips, so successive
                // presses alternate between mute and unmute and swap the button icon each time.
                mLivePusher.setMute(isVoice);
                btnVoice.setBackgroundResource(isVoice ? R.mipmap.jingyin_open : R.mipmap.jingyin_close);
                isVoice = !isVoice;
                break;
            case R.id.rl_members:
                break;
            case R.id.btn_setHomeOrientation:
                // When isOrientation is false (its starting value), this sets home orientation 0
                // with render rotation 90, the same pair onConfigurationChanged uses for
                // landscape. When it is true, it sets 1 and 0, the portrait pair. setConfig
                // applies the changed config to the pusher.
                mLivePushConfig.setHomeOrientation(isOrientation ? 1 : 0);
                mLivePusher.setRenderRotation(isOrientation ? 0 : 90);
                mLivePusher.setConfig(mLivePushConfig);
                btnSetHomeOrientation.setBackgroundResource(isOrientation ? R.mipmap.push_phone1 : R.mipmap.push_phone2);
                isOrientation = !isOrientation;
                break;
            case R.id.btn_startorstop:
                // Stopping shows the ivBg backdrop and hides the zoom bar. Starting needs a
                // liveUrl that MyUtils.isString accepts; otherwise it only shows a toast and
                // isStart stays false.
                if (isStart) {
                    mLivePusher.stopCameraPreview(true);
                    mLivePusher.stopPusher();
                    mLivePusher.setPushListener(null);
                    isStart = false;
                    btnStartorstop.setBackgroundResource(R.mipmap.push_push);
                    ivBg.setVisibility(View.VISIBLE);
                    seekBar.setVisibility(View.GONE);
                } else {
                    if (MyUtils.isString(liveUrl)) {
                        mLivePusher.startPusher(liveUrl);
                        mLivePusher.startCameraPreview(videoView);
                        isStart = true;
                        btnStartorstop.setBackgroundResource(R.mipmap.push_stop);
                        ivBg.setVisibility(View.GONE);
                        seekBar.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.showToast(context, getString(R.string.live_url_error));
                    }
                }
                break;
            case R.id.btn_switchCamera:
                mLivePusher.switchCamera();
                break;
            case R.id.btn_turnOnFlashLight:
                // isLight becomes true only when turnOnFlashLight(true) reports success. A camera
                // that cannot light keeps the off icon and shows a toast.
                if (isLight) {
                    mLivePusher.turnOnFlashLight(false);
                    btnTurnOnFlashLight.setBackgroundResource(R.mipmap.push_lightoff);
                    isLight = false;
                } else {
                    boolean isOpenFlash = mLivePusher.turnOnFlashLight(true);
                    if (isOpenFlash) {
                        isLight = true;
                        btnTurnOnFlashLight.setBackgroundResource(R.mipmap.push_lighton);
                    } else {
                        ToastUtils.showToast(context, getString(R.string.open_light_error));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onMemberJoined(String s, String s1) {
        // Joins and exits both re-run the member-count fetch, and the callback arguments are
        // ignored.
        handler.sendEmptyMessage(ON_NEW_MEMBER);
    }

    @Override
    public void onMemberExited(String s, String s1, String s2) {
        handler.sendEmptyMessage(ON_NEW_MEMBER);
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

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        // Only chat-room messages addressed to this chat_id are shown. The body text and the
        // sender's "nickname" and "headimg" attributes, each empty if absent, make up one
        // LiveMsgBean.
        for (EMMessage m : list) {
            switch (m.getChatType()) {
                case ChatRoom:
                    if (m.getTo().equals(chat_id)) {
                        // The list the adapter shows is changed on the UI thread; views refresh
                        // through the handler rather than here.
                        runOnUiThread(() -> msgBeans.add(new LiveMsgBean(m.getBody().toString(), m.getStringAttribute("nickname", ""), m.getStringAttribute("headimg", ""))));
                        // This is posted after the add, and both land on the main thread's queue,
                        // so the add runs before the handler resets the adapter's data.
                        handler.sendEmptyMessage(ON_NEW_MSG);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {
        MyLog.d("onCmdMessageReceived");
        // Each command body goes through MyUtils.paseCmd and is matched against the three actions.
        // Any other action is only logged.
        for (int i = 0; i < list.size(); i++) {
            MyLog.d("action=" + MyUtils.paseCmd(list.get(i).getBody().toString()));
            MyLog.d("name=" + list.get(i).getStringAttribute("nickname", ""));
            MyLog.d("img=" + list.get(i).getStringAttribute("headimg", ""));
            // The nickname is copied into a local because the loop index i is not effectively
            // final and cannot be read inside the lambdas below.
            String name = list.get(i).getStringAttribute("nickname", "");
            if (MyUtils.paseCmd(list.get(i).getBody().toString()).equals(ACTION_HEART)) {
                handler.sendEmptyMessage(ON_CMD_HEART);
            } else if (MyUtils.paseCmd(list.get(i).getBody().toString()).equals(ACTION_JOIN)) {
                // Join and focus notices carry the sender's nickname and an empty image, with the
                // text built on a "txt::" prefix.
                runOnUiThread(() -> msgBeans.add(new LiveMsgBean("txt::" + "加入直播间:", name, "")));
                handler.sendEmptyMessage(ON_NEW_MSG);
            } else if (MyUtils.paseCmd(list.get(i).getBody().toString()).equals(ACTION_FOCUS)) {
                runOnUiThread(() -> msgBeans.add(new LiveMsgBean("txt::" + "关注了主播:", name, "")));
                handler.sendEmptyMessage(ON_NEW_MSG);
            }
        }
    }

    @Override
    public void onMessageDelivered(List<EMMessage> list) {

    }

    @Override
    public void onMessageRead(List<EMMessage> list) {

    }

    @Override
    public void onMessageChanged(EMMessage emMessage, Object o) {

    }

    @Override
    public void onChatRoomDestroyed(String s, String s1) {
    }

    @Override
    public void onMessageRecalled(List<EMMessage> list) {

    }

    /**
     * leftValue is treated as a percentage of getMaxZoom(), truncated to int but at least 1: 50
     * with a max of 5 gives 2, 10 gives 1; zero or below resets to 1.
     */
    @Override
    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        if (leftValue <= 0) {
            mLivePusher.setZoom(1);
        } else {
            mLivePusher.setZoom(Math.max(1, (int) ((leftValue / 100) * mLivePusher.getMaxZoom())));
        }
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Landscape gets home orientation 0 with render rotation 90; any other orientation gets 1
        // with 0. These are the same two pairs the orientation button applies.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            mLivePushConfig.setHomeOrientation(0);
            mLivePusher.setRenderRotation(90);
            mLivePusher.setConfig(mLivePushConfig);
        } else {


            mLivePushConfig.setHomeOrientation(1);
            mLivePusher.setRenderRotation(0);
            mLivePusher.setConfig(mLivePushConfig);
        }
    }

    /**
     * Removes both listeners and leaves the room so the chat SDK stops calling into this instance.
     * Then it runs the same stop sequence as the stop button, whether or not pushing was ever
     * started.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().chatroomManager().removeChatRoomChangeListener(this);
        EMClient.getInstance().chatManager().removeMessageListener(this);
        EMClient.getInstance().chatroomManager().leaveChatRoom(chat_id);
        mLivePusher.stopCameraPreview(true);
        mLivePusher.stopPusher();
        mLivePusher.setPushListener(null);
    }
}
