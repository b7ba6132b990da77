/*
 * Runs the host side of a live broadcast: it pushes camera video to an RTMP address through
 * TXLivePusher and joins a chat room whose messages, like commands and member changes are shown
 * over the video. onCreate binds the views, then sets up the pusher, message list and zoom bar in
 * init, then reads the push URL, room id and starting member count from the Intent, and then joins
 * the room. Chat callbacks and the room-fetch thread never touch views directly; they post typed
 * messages to the shared handler, which adds chat lines, starts like animations or starts a
 * count-and-avatar refresh. Buttons toggle pushing, mute, flash and orientation through paired
 * boolean flags, and onDestroy removes the listeners, leaves the room and stops the pusher.
 */
package com.teldera.FengRuiNong.ui.main.live;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.MsgListAdapter;
import com.teldera.FengRuiNong.bean.LiveMembersBean;
import com.teldera.FengRuiNong.bean.LiveMsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyLog;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.PublicUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.popview.LiveMembersPop;
import com.google.gson.JsonObject;
import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.database.DBHelper;
import com.hyphenate.easeui.database.GroupVoice;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.jaygoo.widget.VerticalRangeSeekBar;
import com.lxj.xpopup.XPopup;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class LiveActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_startorstop)
    Button btnStartorstop;
    @BindView(R.id.btn_switchCamera)
    Button btnSwitchCamera;
    @BindView(R.id.btn_voice)
    Button btnVoice;
    @BindView(R.id.btn_turnOnFlashLight)
    Button btnTurnOnFlashLight;
    @BindView(R.id.btn_setHomeOrientation)
    Button btnSetHomeOrientation;
    @BindView(R.id.seek_bar)
    VerticalRangeSeekBar seekBar;
    @BindView(R.id.video_view)
    TXCloudVideoView videoView;
    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;
    @BindView(R.id.rl_heart)
    RelativeLayout rlHeart;
    @BindView(R.id.tv_members)
    TextView tvMembers;
    @BindView(R.id.iv_look1)
    ImageView ivLook1;
    @BindView(R.id.iv_look2)
    ImageView ivLook2;
    @BindView(R.id.iv_look3)
    ImageView ivLook3;
    @BindView(R.id.rl_members)
    RelativeLayout rlMembers;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    /**
     * Created in init and used by the click handler, the zoom listener and onDestroy; changes made
     * to mLivePushConfig reach the pusher only through the setConfig calls that follow them.
     */
    private TXLivePusher mLivePusher;
    private TXLivePushConfig mLivePushConfig;
    /**
     * Each flag records the state last sent to the pusher and picks which branch its button runs;
     * isVoice starts true, so the first tap on the voice button mutes.
     */
    private boolean isStart;// 是否开始推流
    private boolean isVoice = true;// 是否开麦
    private boolean isOrientation;// 是否横屏推流
    private boolean isLight;// 是否开启闪光灯

    /**
     * All three are replaced in onCreate from the Intent extras "url", "chat_id" and "members";
     * members is later read with Integer.parseInt, so it must hold a decimal integer.
     */
    private String liveUrl = "";// 推流地址
    private String chat_id = "";// 聊天室id
    private String members = "0";// 直播间人数

    private MsgListAdapter adapter;
    /**
     * Backing list for the message adapter; it is only appended to inside the handler, so every
     * change happens on the main thread.
     */
    private List<LiveMsgBean> msgBeans = new ArrayList<>();// 消息集合
    /**
     * Refilled by refreshMembers and handed to LiveMembersPop as the same list instance, so the
     * popup shows whatever the last successful refresh stored.
     */
    List<LiveMembersBean.DataBean.ListBean> membersBean = new ArrayList<>();// 直播间成员

    /**
     * The listener fields keep the exact instances registered in joinRoom so onDestroy can remove
     * those same objects.
     */
    private EMChatRoom room;// 环信聊天室
    private EMChatRoomChangeListener roomChangeListener;
    private EMMessageListener messageListener;

    /**
     * Matched with exact string equality against the parsed body of command messages, so senders
     * must use these spellings as they stand.
     */
    private final static String ACTION_HEART = "live_heart";
    private final static String ACTION_JOIN = "live_jion";
    private final static String ACTION_FOCUS = "live_focus";
    /**
     * What-codes for the handler; each handler branch is chosen by one of these four distinct
     * values.
     */
    private final static int ON_NEW_MSG = 33;
    private final static int ON_CMD_HEART = 333;
    private final static int ON_NEW_MEMBER = 12;
    private final static int ON_REFRESH_MEMBER = 13;

    // like
    private List<Integer> mLikeRes = new ArrayList<>();

    private Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before init because init reads the bound videoView, rvMsg and
        // seekBar; the Intent is read before joinRoom because joinRoom uses chat_id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        ButterKnife.bind(this);
        init();
        liveUrl = getIntent().getStringExtra("url");
        chat_id = getIntent().getStringExtra("chat_id");
        members = getIntent().getStringExtra("members");
        addListener();
        joinRoom();
    }

    /**
     * 初始化视频
     */

    public void init() {
        mLivePusher = new TXLivePusher(this);
        mLivePusher.setVideoQuality(800, false, false);
        // The watermark and bitrate settings go into the config object and take effect only when
        // setConfig applies it to the pusher below.
        mLivePushConfig = new TXLivePushConfig();
        videoView.setKeepScreenOn(true);
        mLivePushConfig.setAutoAdjustBitrate(true);
        Bitmap watermark = BitmapFactory.decodeResource(this.getResources(), R.mipmap.logo_36);
        mLivePushConfig.setWatermark(watermark, PublicUtils.getWidth(this), 20);
        mLivePusher.setConfig(mLivePushConfig);
        // 聊天列表
        ViewGroup.LayoutParams layoutParams = rvMsg.getLayoutParams();
        // The chat list takes 70% of window width and 40% of window height; on a 1080 by 1920
        // window that is 756 by 768 pixels after the int casts.
        layoutParams.width = (int) (MyUtils.getWindowWith(this) * 0.7);
        layoutParams.height = (int) (MyUtils.getWindowHeight(this) * 0.4);
        rvMsg.setLayoutParams(layoutParams);
        rvMsg.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MsgListAdapter(this, R.layout.item_live_msg, msgBeans);
        rvMsg.setAdapter(adapter);

        // change zoom
        seekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Treats leftValue as a percentage of the pusher's maximum zoom, truncated and
                // kept at least 1; with a maximum of 5, values 30, 50 and 100 give zoom 1, 2 and
                // 5, and 0 or less gives 1.
                if (leftValue <= 0)
                    mLivePusher.setZoom(1);
                else
                    mLivePusher.setZoom(Math.max(1, (int) (mLivePusher.getMaxZoom() * (leftValue / 100f))));
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });
        // 点赞
        mLikeRes.addAll(Arrays.asList(
                R.mipmap.live_huangua,
                R.mipmap.live_ji,
                R.mipmap.live_lajiao,
                R.mipmap.live_luobo,
                R.mipmap.live_nangua,
                R.mipmap.live_niu,
                R.mipmap.live_qiezi,
                R.mipmap.live_tudou,
                R.mipmap.live_xiaomai,
                R.mipmap.live_xigua,
                R.mipmap.live_xihongshi,
                R.mipmap.live_yazi,
                R.mipmap.live_yumi,
                R.mipmap.live_zhu
        ));
    }

    /**
     * Built as a field initializer while the activity is constructed on the main thread, so this
     * callback runs on the main looper and may touch views.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @SuppressLint("SetTextI18n")
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == ON_NEW_MSG) {
                // The message listener passes each new message in msg.obj; it is appended here and
                // the whole list is rebound to the adapter on the handler thread.
                msgBeans.add((LiveMsgBean) msg.obj);
                adapter.setNewData(msgBeans);
                // Scrolls toward the end of the list so the newly added line comes into view.
                rvMsg.smoothScrollToPosition(msgBeans.size());
            } else if (msg.what == ON_CMD_HEART) {
                // One animated image view is added to the heart layer for each like command
                // received.
                rlHeart.addView(MyUtils.getAnimationImageView(LiveActivity.this, mLikeRes, random));
            } else if (msg.what == ON_NEW_MEMBER) {
                // Join success and every member join or exit all send this code; it changes no
                // count itself but starts getRoom, which answers with ON_REFRESH_MEMBER.
                getRoom();// 获取当前人数
            } else if (msg.what == ON_REFRESH_MEMBER) {
                refreshMembers();// 获取参与用户信息
                // The shown count is the Intent's starting value plus the room's member count;
                // members "5" and a room count of 3 display 当前人数：8.
                tvMembers.setText("当前人数：" + (Integer.parseInt(members) + (int) msg.obj));
            }
            return true;
        }
    });

    /**
     * 获取聊天室对象
     */
    protected void getRoom() {

        // The room fetch from the server runs on a new thread, and its count comes back through
        // the handler; if it throws, the trace is printed, no message is sent and the shown count
        // stays as it was.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    room = EMClient.getInstance().chatroomManager().fetchChatRoomFromServer(chat_id);
                    Message message = new Message();
                    // The member count is autoboxed into an Integer here and unboxed by the (int)
                    // cast in the handler.
                    message.obj = room.getMemberCount();// 获取聊天室中的人数
                    message.what = ON_REFRESH_MEMBER;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 获取参与人的头像
     */
    public void refreshMembers() {
        // 参与人的头像
        OkHttpUtils.post(Config.PERSION, "para",
                HttpSend.getChatInfo(chat_id, pref.getUserId())
                , new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                // The response text is parsed on the callback's thread, and only the view updates
                // are moved to the UI thread.
                JsonObject jsonObject = (JsonObject) parser.parse(result);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(jsonObject)) {
                        // Clearing before addAll makes the list mirror only the latest response
                        // instead of piling up earlier ones.
                        membersBean.clear();
                        LiveMembersBean membersBeans = gson.fromJson(jsonObject, LiveMembersBean.class);
                        membersBean.addAll(membersBeans.getData().getList());
                        // One, two, or three-or-more members show that many avatars (capped at
                        // three), and the count label is shifted right 20, 40 or 60 dp to clear
                        // them; five members show indexes 0 to 2 with a 60 dp margin.
                        if (membersBean != null && membersBean.size() > 0) {
                            rlMembers.setVisibility(View.VISIBLE);
                            if (membersBean.size() == 1) {
                                ivLook1.setVisibility(View.VISIBLE);
                                ivLook2.setVisibility(View.GONE);
                                ivLook3.setVisibility(View.GONE);
                                // The image load is skipped once the activity is destroyed, but
                                // visibility and margin are still set.
                                if (!MyUtils.isDestroy(LiveActivity.this))
                                    MyGlide.showImage(LiveActivity.this,
                                            membersBean.get(0).getHeadimg(), ivLook1);
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                                        tvMembers.getLayoutParams();
                                params.leftMargin = MyUtils.dp2px(LiveActivity.this, 20);
                                tvMembers.setLayoutParams(params);
                            } else if (membersBean.size() == 2) {
                                ivLook1.setVisibility(View.VISIBLE);
                                ivLook2.setVisibility(View.VISIBLE);
                                ivLook3.setVisibility(View.GONE);
                                if (!MyUtils.isDestroy(LiveActivity.this)) {
                                    MyGlide.showImage(LiveActivity.this,
                                            membersBean.get(0).getHeadimg(), ivLook1);
                                    MyGlide.showImage(LiveActivity.this,
                                            membersBean.get(1).getHeadimg(), ivLook2);
                                }
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                                        tvMembers.getLayoutParams();
                                params.leftMargin = MyUtils.dp2px(LiveActivity.this, 40);
                                tvMembers.setLayoutParams(params);
                            } else if (membersBean.size() >= 3) {
                                ivLook1.setVisibility(View.VISIBLE);
                                ivLook2.setVisibility(View.VISIBLE);
                                ivLook3.setVisibility(View.VISIBLE);
                                if (!MyUtils.isDestroy(LiveActivity.this)) {
                                    MyGlide.showImage(LiveActivity.this,
                                            membersBean.get(0).getHeadimg(), ivLook1);
                                    MyGlide.showImage(LiveActivity.this,
                                            membersBean.get(1).getHeadimg(), ivLook2);
                                    MyGlide.showImage(LiveActivity.this,
                                            membersBean.get(2).getHeadimg(), ivLook3);
                                }
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                                        tvMembers.getLayoutParams();
                                params.leftMargin = MyUtils.dp2px(LiveActivity.this, 60);
                                tvMembers.setLayoutParams(params);
                            }
                        } else {
                            // An empty member list hides the whole avatar and count row.
                            rlMembers.setVisibility(View.GONE);// 隐藏直播间人数
                        }
                    } else {
                        // A response that MyUtils.isSuccess rejects also hides the row, leaving
                        // membersBean already cleared.
                        rlMembers.setVisibility(View.GONE);// 隐藏直播间人数
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    /**
     * 加入聊天室
     */
    public void joinRoom() {
        // 加入环信聊天室
        EMClient.getInstance().chatroomManager().joinChatRoom(chat_id, new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom emChatRoom) {
                MyLog.d("EMClient=加入聊天室成功");
                handler.sendEmptyMessage(ON_NEW_MEMBER);
            }

            @Override
            public void onError(int i, String s) {
                MyLog.d("EMClient=加入聊天室失败");
                ToastUtils.Toast(LiveActivity.this, "创建直播失败，请重新创建");
                finish();
            }
        });

        //聊天室的事件监听，重写onMemberJoined()和onMemberExited()
        // 方法可以监控到与环信通讯的成员加入和退出
        EMClient.getInstance().chatroomManager().addChatRoomChangeListener(roomChangeListener = new EMChatRoomChangeListener() {
            @Override
            public void onChatRoomDestroyed(String roomId, String roomName) {

            }

            @Override
            public void onMemberJoined(String roomId, String participant) {
                handler.sendEmptyMessage(ON_NEW_MEMBER);
            }

            @Override
            public void onMemberExited(String roomId, String roomName, String participant) {
                handler.sendEmptyMessage(ON_NEW_MEMBER);
            }

            @Override
            public void onRemovedFromChatRoom(String roomId, String roomName, String participant) {

            }
        });

        // 保存该聊天室的语音设置（关闭）
        GroupVoice voice = new GroupVoice();
        // Each call writes a GroupVoice row for this room with isOpen set to false through
        // DBHelper.
        voice.setId(chat_id);
        voice.setIsOpen(false);
        DBHelper.getInstance(this).addVoice(voice);
        // 接收消息
        EMClient.getInstance().chatManager().addMessageListener(messageListener = new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> list) {
                // 普通消息
                for (int i = 0; i < list.size(); i++) {
                    MyLog.d("body=" + list.get(i).getBody());
                    // 群聊
                    if (list.get(i).getChatType() == EMMessage.ChatType.ChatRoom) {
                        // 判断是否是当前群
                        if (list.get(i).getTo().equals(chat_id)) {
                            // 消息
                            handler.obtainMessage(ON_NEW_MSG, new LiveMsgBean(list.get(i).getBody().toString(),
                                    list.get(i).getStringAttribute("nickname", ""),
                                    list.get(i).getStringAttribute("headimg", ""))).sendToTarget();
                        }
                    }
                }
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> list) {
                // 透传消息
                MyLog.d("onCmdMessageReceived");
                // Each command body goes through MyUtils.paseCmd; a heart action starts an
                // animation, join and follow actions become chat lines with an empty avatar
                // through the same ON_NEW_MSG path, and any other action is only logged.
                for (int i = 0; i < list.size(); i++) {
                    MyLog.d("action=" + MyUtils.paseCmd(list.get(i).getBody().toString()));
                    MyLog.d("name=" + list.get(i).getStringAttribute("nickname", ""));
                    MyLog.d("img=" + list.get(i).getStringAttribute("headimg", ""));
                    String name = list.get(i).getStringAttribute("nickname", "");
                    if (MyUtils.paseCmd(list.get(i).getBody().toString()).equals(ACTION_HEART)) {
                        handler.sendEmptyMessage(ON_CMD_HEART);// 爱心
                    } else if (MyUtils.paseCmd(list.get(i).getBody().toString()).equals(ACTION_JOIN)) {
                        handler.obtainMessage(ON_NEW_MSG, new LiveMsgBean("txt::加入直播间:", name, "")).sendToTarget();// 进入直播间（消息
                    } else if (MyUtils.paseCmd(list.get(i).getBody().toString()).equals(ACTION_FOCUS)) {
                        handler.obtainMessage(ON_NEW_MSG, new LiveMsgBean("txt::关注了主播:", name, "")).sendToTarget();// 关注了直播间（消息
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
        });
    }

    @OnClick({R.id.btn_back, R.id.btn_startorstop, R.id.btn_switchCamera, R.id.btn_voice, R.id.btn_turnOnFlashLight,
            R.id.btn_setHomeOrientation, R.id.rl_members})
    public void onViewClicked(View view) {
        // Each button flips its flag and its background image together, so the icon always
        // reflects the flag.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_startorstop:
                // Stopping ends the preview and the pusher, clears the push listener, shows the
                // ivBg cover and hides the zoom bar, so zoom is only adjustable while pushing.
                if (isStart) {
                    mLivePusher.stopCameraPreview(true);
                    mLivePusher.stopPusher();
                    mLivePusher.setPushListener(null);
                    isStart = false;
                    btnStartorstop.setBackgroundResource(R.mipmap.push_push);
                    ivBg.setVisibility(View.VISIBLE);
                    seekBar.setVisibility(View.GONE);
                } else {
                    String rtmpUrl = liveUrl;
                    // Pushing does not start when PublicUtils.isString rejects the URL; the user
                    // gets a toast and every flag stays as it was.
                    if (!PublicUtils.isString(rtmpUrl)) {
                        ToastUtils.Toast(this, "直播地址获取不到");
                        return;
                    }
                    mLivePusher.startPusher(rtmpUrl);
                    mLivePusher.startCameraPreview(videoView);
                    isStart = true;
                    btnStartorstop.setBackgroundResource(R.mipmap.push_stop);
                    ivBg.setVisibility(View.GONE);
                    seekBar.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_switchCamera:
                mLivePusher.switchCamera();
                break;
            case R.id.btn_voice:
                // Mute changes only the audio sent by the pusher; the camera preview and pushing
                // carry on.
                if (isVoice) {
                    mLivePusher.setMute(true);
                    btnVoice.setBackgroundResource(R.mipmap.jingyin_open);
                    isVoice = false;
                } else {
                    mLivePusher.setMute(false);
                    isVoice = true;
                    btnVoice.setBackgroundResource(R.mipmap.jingyin_close);
                }
                break;
            case R.id.btn_turnOnFlashLight:
                if (isLight) {
                    mLivePusher.turnOnFlashLight(false);
                    btnTurnOnFlashLight.setBackgroundResource(R.mipmap.push_lightoff);
                    isLight = false;
                } else {
                    // turnOnFlashLight reports failure by returning false, and isLight is set only
                    // on success, so the flag is never true while the light failed to turn on.
                    if (!mLivePusher.turnOnFlashLight(true)) {
                        Toast.makeText(LiveActivity.this, "打开闪光灯失败:绝大部分手机不支持前置闪光灯!", Toast.LENGTH_SHORT).show();
                    } else {
                        isLight = true;
                        btnTurnOnFlashLight.setBackgroundResource(R.mipmap.push_lighton);
                    }
                }
                break;
            case R.id.btn_setHomeOrientation:
                // Landscape pairs VIDEO_ANGLE_HOME_RIGHT with a render rotation of 90, portrait
                // pairs HOME_DOWN with 0, and setConfig is called each time so the new home
                // orientation reaches the pusher.
                if (isOrientation) {
                    mLivePushConfig.setHomeOrientation(TXLiveConstants.VIDEO_ANGLE_HOME_DOWN);
                    mLivePusher.setRenderRotation(0);
                    mLivePusher.setConfig(mLivePushConfig);
                    btnSetHomeOrientation.setBackgroundResource(R.mipmap.push_phone1);
                    isOrientation = false;
                } else {
                    mLivePushConfig.setHomeOrientation(TXLiveConstants.VIDEO_ANGLE_HOME_RIGHT);
                    mLivePusher.setRenderRotation(90);
                    mLivePusher.setConfig(mLivePushConfig);
                    btnSetHomeOrientation.setBackgroundResource(R.mipmap.push_phone2);
                    isOrientation = true;
                }
                break;
            case R.id.rl_members:
                // The popup shows the shared membersBean list from the last successful
                // refreshMembers call.
                new XPopup.Builder(this)
                        .asCustom(new LiveMembersPop(this, membersBean))
                        .show();
                break;
        }
    }

    /**
     * 释放内存
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyUtils.setNull();
        // Removes the same listener instances that joinRoom registered, leaves the room, and then
        // stops the camera preview and the pusher.
        EMClient.getInstance().chatroomManager().removeChatRoomChangeListener(roomChangeListener);
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        EMClient.getInstance().chatroomManager().leaveChatRoom(chat_id);
        mLivePusher.stopCameraPreview(true);
        mLivePusher.stopPusher();
        mLivePusher.setPushListener(null);// 销毁时记得置null
    }

}
