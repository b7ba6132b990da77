/*
 * Plays one channel's live stream and adds a chat-room layer on top of it: chat text, join and
 * follow notices, floating hearts, a viewer count and avatars. onCreate reads the channel bean
 * from the "data" extra and then, in order, builds the views, starts the player, joins the
 * EMClient chat room and posts a viewing record with state "1". onDestroy posts "0", removes the
 * listeners, leaves the room and stops playback. Chat and command messages from the SDK are passed
 * to the main-thread handler as numeric codes, and the handler redraws the lists, notices, hearts
 * and member area. Like and follow send an HTTP request and, on success, flip the string flags and
 * counts held in the shared bean.
 */
package com.teldera.FengRuiNong.ui.main.live;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.LiveNoticeAdapter;
import com.teldera.FengRuiNong.adapter.MsgListAdapter;
import com.teldera.FengRuiNong.bean.LiveListBean;
import com.teldera.FengRuiNong.bean.LiveMembersBean;
import com.teldera.FengRuiNong.bean.LiveMsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.ShairType;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyLog;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.PublicUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.ScrollSpeedLinearLayoutManger;
import com.teldera.FengRuiNong.view.popview.LiveInputPop;
import com.teldera.FengRuiNong.view.popview.LiveMembersPop;
import com.teldera.FengRuiNong.view.popview.MeSharePop;
import com.google.gson.JsonObject;
import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.database.DBHelper;
import com.hyphenate.easeui.database.GroupVoice;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Uses gson, parser, pref and loading without declaring them, so it depends on BaseActivity to
 * provide them. Every view listed below is bound by ButterKnife in onCreate and is only safe to
 * touch after that call.
 */
public class LookLiveActivity extends BaseActivity {

    /**
     * The int codes here and below are the message.what values read by the handler field. Each one
     * is distinct, and a new code needs its own branch in handleMessage or it is silently ignored.
     */
    public static final int ON_NEW_MSG = 32;
    public static final int ON_CMD_HEART = 0x14c;
    /**
     * Share-scene selectors passed to shair. The wx callback passes 1 and the circle callback
     * passes 2. shair only tests for friend, so any value other than 1 goes to the timeline scene.
     */
    private static final int circle = 2;
    private static final int friend = 1;
    /**
     * The three action strings are sent as EMCmdMessageBody actions and compared exactly against
     * MyUtils.paseCmd of incoming command bodies. Changing a literal, including the "live_jion"
     * spelling, changes which received commands match.
     */
    private static final String ACTION_HEART = "live_heart";
    private static final String ACTION_JOIN = "live_jion";
    private static final String ACTION_FOCUS = "live_focus";
    public static final int ON_CMD_FOCUS = 333;
    public static final int ON_CMD_OFFLINE = 0x14e;
    public static final int ON_CMD_JOIN = 0x14f;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.video_view)
    TXCloudVideoView videoView;
    @BindView(R.id.btn_back)
    Button btnBack;
    /**
     * REFRESH_MEMBER carries the room member count in message.obj. MEMBER_JOIN_LEAVE triggers both
     * the count fetch and the avatar refresh. ON_JOIN_ROOM makes this client announce its own
     * arrival.
     */
    public static final int REFRESH_MEMBER = 13;
    public static final int MEMBER_JOIN_LEAVE = 12;
    public static final int ON_JOIN_ROOM = 121;
    @BindView(R.id.btn_follow)
    FancyButton btnFollow;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.btn_like)
    Button btnLike;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_members)
    TextView tvMembers;
    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;
    @BindView(R.id.rv_notice)
    RecyclerView rvNotice;
    @BindView(R.id.btn_heart)
    Button btnHeart;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.rl_heart)
    RelativeLayout rlHeart;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.view_window)
    View viewWindow;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_look1)
    ImageView ivLook1;
    @BindView(R.id.iv_look2)
    ImageView ivLook2;
    @BindView(R.id.iv_look3)
    ImageView ivLook3;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.rl_members)
    RelativeLayout rlMembers;
    /**
     * Backing list shared with MsgListAdapter. Entries are only added on the main thread (through
     * runOnUiThread or a UI callback), and the ON_NEW_MSG branch of the handler then pushes the
     * list to the adapter.
     */
    private List<LiveMsgBean> msgBeans=new ArrayList<>();
    /**
     * Lines shown in the notice strip. initView seeds it with the user's own join line, so it
     * holds at least one entry before any remote notice arrives through refNotice.
     */
    private List<String> notice=new ArrayList<>();
    private MsgListAdapter adapter;
    private LiveNoticeAdapter noticeAdapter;
    /**
     * Custom scroll-speed manager used only by rvNotice, so new notices glide into view rather
     * than jump.
     */
    private ScrollSpeedLinearLayoutManger layoutManger = new ScrollSpeedLinearLayoutManger(this);
    private EMChatRoom room;
    /**
     * Overlay toggle state read by clickTask. When it is false the overlays are visible and the
     * next single tap hides them; when it is true the next single tap shows them again.
     */
    private boolean isDissmiss;
    private TXLivePlayer mLivePlayer;
    /**
     * Set to true by a double tap on the video window so that the pending clickTask skips its
     * overlay toggle.
     */
    private boolean isCoiled;
    private EMMessageListener msgListener;
    private EMChatRoomChangeListener roomListener;

    /**
     * Channel data parsed from the launch intent. Counts and flags are strings: issupport and
     * isattention use "0" for off, and the numeric counts are parsed with Integer.parseInt
     * whenever they change.
     */
    LiveListBean.DataBean.ChannelListBean bean;
    List<LiveMembersBean.DataBean.ListBean> membersBean=new ArrayList<>();


    /**
     * Time of the previous tap on view_window. CLICK_SPACER is the double-tap window and
     * WAIT_SPACER is the delay before a single tap acts. Example: a tap at t=0 schedules clickTask
     * for t=200ms. A second tap at t=150ms is within 500ms, so it becomes a like and sets
     * isCoiled, and clickTask then does nothing.
     */
    private long clickTime=0;
    private static int WAIT_SPACER = 200, CLICK_SPACER = 500;
    /**
     * Image resources for floating hearts. Each heart passes this list and random to
     * MyUtils.getAnimationImageView. The list is filled once in initView.
     */
    private List<Integer> mLikeRes = new ArrayList<>();
    private Random random = new Random();
    /**
     * Press feedback for the heart button. It is built in initView and reused for local taps,
     * double taps and remote ACTION_HEART commands.
     */
    private Animation scale1;
    private IWXAPI api;
    /**
     * Used both to create the IWXAPI and to register the app before any share request is sent.
     */
    private String app_id = "YOUR_WX_APP_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_live);
        ButterKnife.bind(this);
        bean = gson.fromJson(getIntent().getStringExtra("data"), LiveListBean.DataBean.ChannelListBean.class);
        initView();
        initLive();
        joinRoom();
        record("1");
        addListener();
    }

    /**
     * 初始化
     */
    @Override
    public void initView() {
        // The loading dialog stays up until the player reports PLAY_EVT_PLAY_BEGIN, and its title
        // is updated by later play events.
        loading.showTitle("正在连接...");

        // The WX API is created and registered here so that shair can call sendReq later without
        // further setup.
        api = WXAPIFactory.createWXAPI(this, app_id, true);
        api.registerApp(app_id);

        // The background image covers the video until playback begins; the play listener hides it.
        ivBg.setVisibility(View.VISIBLE);
        videoView.setKeepScreenOn(true);
        Glide.with(this)
                .load(bean.getHeadimg())
                .into(ivHead);
        tvName.setText(bean.getChannel_name());

        tvLike.setText(bean.getSupport_num());
        tvFollow.setText(bean.getAttention_num());
        // Only the exact string "0" counts as not liked or not followed; any other value shows the
        // liked icon or the "已关注" label.
        btnLike.setBackgroundResource(bean.getIssupport().equals("0") ? R.mipmap.live_dislike : R.mipmap.live_like);
        btnFollow.setText(bean.getIsattention().equals("0") ? "关注" : "已关注");
        // Resizes the chat list to half the window width and 40% of its height. For a 1080×1920
        // window it becomes 540×768 pixels; the casts truncate fractional pixels.
        ViewGroup.LayoutParams layoutParams = rvMsg.getLayoutParams();
        rvMsg.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MsgListAdapter(this, R.layout.item_live_msg, msgBeans);
        rvMsg.setAdapter(adapter);

        layoutParams.width = (int) (MyUtils.getWindowWith(this) * 0.5);
        layoutParams.height = (int) (MyUtils.getWindowHeight(this) * 0.4);
        rvMsg.setLayoutParams(layoutParams);

        // The user's own join line is shown first, before the join command has been sent to the
        // room.
        notice.add(pref.getUserName()+"加入直播间");
        rvNotice.setLayoutManager(layoutManger);
        noticeAdapter = new LiveNoticeAdapter(R.layout.item_live_notice, notice);
        rvNotice.setAdapter(noticeAdapter);

        // Shrinks from full size to half size around the view centre over 100 ms. Its fill
        // settings are left at the default, so the view snaps back after each run.
        scale1 = new ScaleAnimation(1, 0.5f, 1, 0.5f
                , Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale1.setDuration(100);
        mLikeRes.addAll(Arrays.asList(
                R.mipmap.live_huangua
                , R.mipmap.live_ji, R.mipmap.live_lajiao, R.mipmap.live_luobo
                , R.mipmap.live_nangua, R.mipmap.live_niu, R.mipmap.live_qiezi
                , R.mipmap.live_tudou, R.mipmap.live_xiaomai, R.mipmap.live_xigua
                , R.mipmap.live_xihongshi, R.mipmap.live_yazi, R.mipmap.live_yumi, R.mipmap.live_zhu));

    }


    /**
     * 初始化直播控件
     */
    public void initLive() {

        //新建 TXLivePlayConfig 对象
        TXLivePlayConfig config = new TXLivePlayConfig();

        //自动调整模式
        config.setAutoAdjustCacheTime(false);
        //最小缓冲时间
        config.setMinAutoAdjustCacheTime(5);
        //最大缓冲时间
        config.setMaxAutoAdjustCacheTime(5);

        //新建 LivePlayer 对象
        mLivePlayer = new TXLivePlayer(this);
        //绑定自己的prview
        mLivePlayer.setPlayerView(videoView);
        //设置渲染模式
        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);

        //关联配置
        mLivePlayer.setConfig(config);
        // Playback starts only when PublicUtils.isString accepts playurl. Otherwise the user just
        // gets a toast, and the cover image and loading dialog stay on screen because no play
        // event ever arrives.
        if (PublicUtils.isString(bean.getPlayurl())){
            String lebFlv = bean.getPlayurl();
            mLivePlayer.startPlay(lebFlv, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
        }else {
            ToastUtils.Toast(this,"直播地址不正确");
        }
        // The listener is attached after startPlay is called. Its callbacks use the outer
        // activity's views and dialog and drive all visible playback state.
        mLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle bundle) {
                MyLog.d("ITXLivePlayListener="+event);
                // The first frame hides the cover and dismisses the loading dialog. This is the
                // only place where either of them is cleared.
                if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {//直播开始
                    ivBg.setVisibility(View.GONE);
                    loading.dismiss();
                } else if (event == 2001) {//已连接服务器
                    loading.setTitle("已经连接服务器...");
                } else if (event == TXLiveConstants.PLAY_WARNING_RECONNECT) {
                    // A reconnect warning reopens the loading dialog with a new title. The next
                    // play-begin event dismisses it again.
                    loading.showTitle("网络断开连接，正在重连...");
                } else if (event == 3001 || event == 3002 || event == 3003) {//DNS、连接或握手失败
                    ToastUtils.Toast(LookLiveActivity.this,"连接服务器失败");
                } else if (event == 2101 || event == 2102) {//视频或音频解码失败
                    ToastUtils.Toast(LookLiveActivity.this,"解码失败");
                } else if (event == TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION) {
                    // Picks the render rotation by comparing the two event parameters. For
                    // example, 1280 against 720 selects landscape, while 720 against 1280, or two
                    // equal values, selects portrait.
                    if (bundle.getInt(TXLiveConstants.EVT_PARAM1) > bundle.getInt(TXLiveConstants.EVT_PARAM2))
                        mLivePlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_LANDSCAPE);
                    else mLivePlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
                } else if (event == -2301) {
                    // When this event arrives the viewer is told the stream has ended, the
                    // FENGRUINONGREFRESH_LIVE broadcast is sent for any registered receiver, and
                    // the activity finishes, which runs the onDestroy cleanup.
                    ToastUtils.showToast(LookLiveActivity.this, "直播已结束");
                  Intent intent=new Intent("FENGRUINONGREFRESH_LIVE");
                  sendBroadcast(intent);
                    finish();
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });

    }

    /**
     * Joins the room asynchronously. On success, myTask runs on a new thread and only posts
     * MEMBER_JOIN_LEAVE and ON_JOIN_ROOM to the handler. On failure the activity finishes. The
     * message and room listeners are registered right away, whatever the outcome of the join.
     */
    public void joinRoom(){
        EMClient.getInstance().chatroomManager().joinChatRoom(bean.getChat_id(), new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom emChatRoom) {
                MyLog.d("EMClient=加入聊天室成功");
                new Thread(myTask).start();
            }

            @Override
            public void onError(int i, String s) {
                MyLog.d("EMClient=加入聊天室失败");
                ToastUtils.Toast(LookLiveActivity.this,"加入直播间失败，请重试");
                finish();
            }
        });
        // Stores a GroupVoice entry for this chat id with isOpen set to false in the easeui
        // database, keyed by the same id used for the room.
        GroupVoice voice=new GroupVoice();
        voice.setId(bean.getChat_id());
        voice.setIsOpen(false);
        DBHelper.getInstance(this).addVoice(voice);

        // The listener is kept in msgListener so onDestroy can remove the same instance. List
        // changes go through runOnUiThread and redraws go through handler, so the shared list is
        // only mutated on the main thread.
        EMClient.getInstance().chatManager().addMessageListener(msgListener = new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> list) {
                for (int i=0;i<list.size();i++){
                    MyLog.d("body="+list.get(i).getBody());
                    // Only chat-room messages addressed to this room's chat id are shown. Private
                    // messages and other rooms' traffic are ignored. The text is the body's
                    // toString, and the nickname and headimg attributes default to "".
                    if (list.get(i).getChatType()== EMMessage.ChatType.ChatRoom&&list.get(i).getTo().equals(bean.getChat_id())){
                        LiveMsgBean msgBean = new LiveMsgBean(list.get(i).getBody().toString(),list.get(i).getStringAttribute("nickname",""),list.get(i).getStringAttribute("headimg",""));
                        // Both calls run on the main looper in this order. runOnUiThread either
                        // runs the add immediately or posts it before the handler message, so the
                        // add always happens before the ON_NEW_MSG redraw.
                        runOnUiThread(() -> msgBeans.add(msgBean));
                        handler.sendEmptyMessage(ON_NEW_MSG);
                    }
                }
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> list) {
                MyLog.d("onCmdMessageReceived");
                String username ;
                // nickname is reused for join and follow texts. The parsed action is compared
                // against the three action strings in turn, and commands matching none of them are
                // dropped.
                for (int i=0;i<list.size();i++){
                    username=list.get(i).getStringAttribute("nickname","");
                    if (MyUtils.paseCmd(list.get(i).getBody().toString()).equals(ACTION_HEART)) {//更新点赞
                        handler.sendEmptyMessage(ON_CMD_HEART);
                    }else if (MyUtils.paseCmd(list.get(i).getBody().toString()).equals(ACTION_JOIN)){//新人加入
                        // Command entries carry a "cmd::" prefix, locally sent chat uses "txt::",
                        // and received chat uses the raw body string. These are the three formats
                        // that reach the message list beans.
                        LiveMsgBean joinBean = new LiveMsgBean("cmd::"+"加入直播间:",username,"");
                        runOnUiThread(() -> msgBeans.add(joinBean));
                        // A join produces two outputs: a chat-list entry and a notice line. The
                        // notice text is carried in message.obj for the handler's ON_CMD_JOIN
                        // branch to pass to refNotice.
                        Message message=new Message();
                        message.obj=username+"加入直播间";
                        message.what=ON_CMD_JOIN;
                        handler.sendMessage(message);
                        handler.sendEmptyMessage(ON_NEW_MSG);
                    }else if (MyUtils.paseCmd(list.get(i).getBody().toString()).equals(ACTION_FOCUS)){//新的关注
                        LiveMsgBean focusBean = new LiveMsgBean("cmd::"+"关注了主播:",username,"");
                        runOnUiThread(() -> msgBeans.add(focusBean));
                        Message message=new Message();
                        message.obj=username+"关注了主播";
                        message.what=ON_CMD_FOCUS;
                        handler.sendMessage(message);
                        handler.sendEmptyMessage(ON_NEW_MSG);
                    }
                }
            }

            @Override
            public void onMessageChanged(EMMessage message, Object o) {

            }

            @Override
            public void onMessageDelivered(List<EMMessage> list) {

            }

            @Override
            public void onMessageRead(List<EMMessage> list) {

            }
        });
        // Each join or exit callback triggers MEMBER_JOIN_LEAVE without checking roomId, and the
        // handler then refetches both the member count and the avatars.
        EMClient.getInstance().chatroomManager().addChatRoomChangeListener(roomListener = new EMChatRoomChangeListener() {
            @Override
            public void onChatRoomDestroyed(String chatRoomId, String roomName) {
            }

            @Override
            public void onMemberJoined(String roomId, String participant) {
                MyLog.d("chatroom=" + roomId + "   "+participant);
                handler.sendEmptyMessage(MEMBER_JOIN_LEAVE);
            }

            @Override
            public void onMemberExited(String roomId, String roomName, String participant) {
                MyLog.d("chatroom=" + roomId + "   "+roomName +"     "+participant);
                handler.sendEmptyMessage(MEMBER_JOIN_LEAVE);
            }

            @Override
            public void onRemovedFromChatRoom(String s, final String roomName, final String participant) {

            }
        });
    }

    /**
     * 点赞
     */
    public void like(){
        // Passes the loading dialog so the request shows progress. On success the local state is
        // flipped rather than read back from the server. For example, issupport "0" with
        // support_num "12" becomes "1" and "13", and the reverse path subtracts 1.
        OkHttpUtils.post(loading,Config.PERSION, "para", HttpSend.like(bean.getChannel_id(), pref.getUserId()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String json) {
                JsonObject object = (JsonObject) parser.parse(json);
                runOnUiThread(()->{
                    if (MyUtils.isSuccess(object)){
                        if (bean.getIssupport().equals("0")){
                            bean.setIssupport("1");
                            bean.setSupport_num((""+(Integer.parseInt(bean.getSupport_num())+1)));
                            btnLike.setBackgroundResource( R.mipmap.live_like);
                            tvLike.setText(bean.getSupport_num());
                        }else {
                            bean.setIssupport("0");
                            bean.setSupport_num((""+(Integer.parseInt(bean.getSupport_num())-1)));
                            btnLike.setBackgroundResource(R.mipmap.live_dislike);
                            tvLike.setText(bean.getSupport_num());
                        }

                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    /**
     * 加载成员
     */
    public void refreshMembers(){
       // Sends no loading dialog, because it runs in the background after every member join or
       // exit. On success the avatar list is rebuilt and up to three head images are shown. A
       // failed result hides the whole member area.
       OkHttpUtils.post(Config.PERSION,"para",HttpSend.getChatInfo(bean.getChat_id(),bean.getChannel_id()),new OkHttpUtils.HttpCallBack(){
           @Override
           public void success(String json) {
               JsonObject object=(JsonObject) parser.parse(json);
               runOnUiThread(()->{
                 if (MyUtils.isSuccess(object)){
                     membersBean.clear();
                     // Inside this lambda `bean` is the parsed LiveMembersBean and shadows the
                     // channel field. The channel data is not reachable by that name here.
                     LiveMembersBean bean=gson.fromJson(object,LiveMembersBean.class);
                     membersBean.addAll(bean.getData().getList());

                     tvHot.setText("本场人气值"+bean.getData().getHot());
                     if (membersBean!=null){
                         rlMembers.setVisibility(View.VISIBLE);
                         // The left margin of tvMembers moves 20 dp per visible avatar (20, 40 or
                         // 60) so the count sits after the head images. With an empty list no
                         // branch matches, and the avatars keep whatever visibility they had
                         // before.
                         if (membersBean.size()==1){
                             ivLook1.setVisibility(View.VISIBLE);
                             ivLook2.setVisibility(View.GONE);
                             ivLook3.setVisibility(View.GONE);
                             // Image loading is skipped once the activity is destroyed, because
                             // the HTTP response can arrive after the user has left. The
                             // visibility and margin changes still run.
                             if (!MyUtils.isDestroy(LookLiveActivity.this)){
                                 MyGlide.showImage(LookLiveActivity.this,membersBean.get(0).getHeadimg(),ivLook1);
                             }
                             RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) tvMembers.getLayoutParams();
                             layoutParams.leftMargin=MyUtils.dp2px(LookLiveActivity.this,20);
                             tvMembers.setLayoutParams(layoutParams);
                         }else if (membersBean.size()==2){
                             ivLook1.setVisibility(View.VISIBLE);
                             ivLook2.setVisibility(View.VISIBLE);
                             ivLook3.setVisibility(View.GONE);
                             if (!MyUtils.isDestroy(LookLiveActivity.this)){
                                 MyGlide.showImage(LookLiveActivity.this,membersBean.get(0).getHeadimg(),ivLook1);
                                 MyGlide.showImage(LookLiveActivity.this,membersBean.get(1).getHeadimg(),ivLook2);
                             }
                             RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) tvMembers.getLayoutParams();
                             layoutParams.leftMargin=MyUtils.dp2px(LookLiveActivity.this,40);
                             tvMembers.setLayoutParams(layoutParams);
                         }else if (membersBean.size()>=3){
                             ivLook1.setVisibility(View.VISIBLE);
                             ivLook2.setVisibility(View.VISIBLE);
                             ivLook3.setVisibility(View.VISIBLE);
                             if (!MyUtils.isDestroy(LookLiveActivity.this)){
                                 MyGlide.showImage(LookLiveActivity.this,membersBean.get(0).getHeadimg(),ivLook1);
                                 MyGlide.showImage(LookLiveActivity.this,membersBean.get(1).getHeadimg(),ivLook2);
                                 MyGlide.showImage(LookLiveActivity.this,membersBean.get(2).getHeadimg(),ivLook3);
                             }
                             RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) tvMembers.getLayoutParams();
                             layoutParams.leftMargin=MyUtils.dp2px(LookLiveActivity.this,60);
                             tvMembers.setLayoutParams(layoutParams);
                         }
                      }else {
                         rlMembers.setVisibility(View.GONE);
                     }
                 }else {
                     rlMembers.setVisibility(View.GONE);
                 }
               });
           }

           @Override
           public void fild() {

           }
       });
    }

    /**
     * 关注
     */
    public void follow(){
        // Toggles following in the same way as like(). Only a successful follow, not an unfollow,
        // broadcasts ACTION_FOCUS so other viewers see a "关注了主播" notice. For example,
        // attention_num "7" becomes "8".
        OkHttpUtils.post(Config.PERSION, "para", HttpSend.follow(pref.getUserId(), bean.getChannel_id()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String json) {
                JsonObject object = (JsonObject) parser.parse(json);
                runOnUiThread(()->{
                    if (MyUtils.isSuccess(object)){
                        if (bean.getIsattention().equals("0")){
                            ToastUtils.Toast(LookLiveActivity.this,"关注成功");
                            bean.setIsattention("1");
                            bean.setAttention_num((""+(Integer.parseInt(bean.getAttention_num())+1)));
                            btnFollow.setText("已关注");
                            tvFollow.setText(bean.getAttention_num());
                            sendCmdMsg(ACTION_FOCUS);
                        }else {
                            ToastUtils.Toast(LookLiveActivity.this,"取消关注成功");
                            bean.setIsattention("0");
                            bean.setAttention_num((""+(Integer.parseInt(bean.getAttention_num())-1)));
                            btnFollow.setText("关注");
                            tvFollow.setText(bean.getAttention_num());
                        }

                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    /**
     * Posts a viewing record with state "1" from onCreate and "0" from onDestroy, together with
     * the channel, room, user and session fields. The response is ignored in both callbacks.
     */
    public void record(String state){
        OkHttpUtils.post(Config.PERSION,"para",HttpSend.record(bean.getChannel_id(),bean.getChat_name(),pref.getUserId(),pref.getUserPhone(),state,bean.getLive_num(),bean.getSubject_id(),bean.getPeriods_id(),bean.getType()),new OkHttpUtils.HttpCallBack(){
            @Override
            public void success(String json) {

            }

            @Override
            public void fild() {

            }
        });
    }

    @OnClick({R.id.btn_back, R.id.btn_follow, R.id.btn_like, R.id.ll_send, R.id.btn_heart, R.id.btn_share, R.id.rl_members,R.id.view_window,R.id.iv_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                // Playback is paused while the streamer page is open. onActivityResult resumes it
                // only for result code 21, so any other result leaves the player paused.
                mLivePlayer.pause();
                Intent intent=new Intent(this,LiverIndexActivity.class);
                intent.putExtra("id",bean.getChannel_id());
                startActivityForResult(intent,20);
                break;
            case R.id.rl_members: //查看成员
                // The popup receives the live membersBean list, so it shows whatever
                // refreshMembers last loaded.
                new XPopup.Builder(this)
                        .asCustom(new LiveMembersPop(this,membersBean))
                        .show();
                break;
            case R.id.btn_back://退出
                finish();
                break;
            case R.id.btn_follow://关注
                follow();
                break;
            case R.id.btn_heart://点赞
                // A heart adds a local floating image and sends ACTION_HEART to the room. Other
                // viewers animate it through the handler's ON_CMD_HEART branch.
                rlHeart.addView(MyUtils.getAnimationImageView(this, mLikeRes, random));
                btnHeart.startAnimation(scale1);
                sendCmdMsg(ACTION_HEART);
                break;
            case R.id.btn_like:
                like();
                break;
            case R.id.btn_share://分享
                new XPopup.Builder(this)
                        .asCustom(new MeSharePop(this, new MeSharePop.PopCallBack() {
                            @Override
                            public void wx() {
                                // The Handler is created in this UI callback, so it delivers on
                                // the main thread. The worker thread decodes and compresses the
                                // square logo and hands the bytes back, and the handler passes
                                // them to shair with the friend scene.
                                Handler handler = new Handler(new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(Message message) {
                                        byte[] bit = (byte[]) message.obj;
                                        shair(bit, 1);
                                        return true;
                                    }
                                });
                                Thread thread = new Thread() {
                                    @Override
                                    public void run() {
                                        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_square);
                                        byte[] data = MyUtils.compressImage(bmp);
                                        // The bitmap is recycled after compression because only
                                        // the compressed bytes are passed on.
                                        if (bmp != null) {
                                            bmp.recycle();
                                        }
                                        Message message = new Message();
                                        message.obj = data;
                                        handler.sendMessage(message);
                                    }
                                };
                                thread.start();
                            }

                            @Override
                            public void circle() {
                                // Same flow as wx(), but it hands the bytes to shair with the
                                // circle scene (2).
                                Handler handler = new Handler(new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(Message message) {
                                        byte[] bit = (byte[]) message.obj;
                                        shair(bit, 2);
                                        return true;
                                    }
                                });
                                Thread thread = new Thread() {
                                    @Override
                                    public void run() {
                                        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_square);
                                        byte[] data = MyUtils.compressImage(bmp);
                                        if (bmp != null) {
                                            bmp.recycle();
                                        }
                                        Message message = new Message();
                                        message.obj = data;
                                        handler.sendMessage(message);
                                    }
                                };
                                thread.start();
                            }
                        }))
                        .show();
                break;
            case R.id.ll_send://底部输入
                new XPopup.Builder(this)
                        .autoOpenSoftInput(true)
                        .asCustom(new LiveInputPop(this, new LiveInputPop.PopCallBack() {
                            @Override
                            public void onCommit(String content) {
                                // Input that is empty or whitespace-only is rejected with a toast
                                // and nothing is sent.
                                if (content.trim().length() <= 0) {
                                    Toast.makeText(LookLiveActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
                                } else {
                                    // The nickname and headimg attributes are the ones receivers
                                    // read in onMessageReceived. The local echo is added directly
                                    // as "我" with a "txt::" prefix and then redrawn through
                                    // ON_NEW_MSG.
                                    EMMessage message = EMMessage.createTxtSendMessage(content, bean.getChat_id());
                                    message.setChatType(EMMessage.ChatType.ChatRoom);
                                    message.setAttribute("nickname", pref.getUserName());
                                    message.setAttribute("headimg", pref.getHeadUrl());
                                    EMClient.getInstance().chatManager().sendMessage(message);
                                    msgBeans.add(new LiveMsgBean("txt::"+content+":", "我", pref.getHeadUrl()));
                                    handler.sendEmptyMessage(ON_NEW_MSG);
                                }
                            }
                        }))
                        .show();
                break;
            case R.id.view_window://窗口双击点赞
                // A tap more than CLICK_SPACER after the previous one is treated as a possible
                // single tap and deferred by WAIT_SPACER. A closer tap counts as a double tap and
                // likes. clickTime is updated in both cases.
                if (System.currentTimeMillis() - clickTime > CLICK_SPACER) {
                    isCoiled = false;
                    handler.postDelayed(clickTask, WAIT_SPACER);
                } else {//双击了
                    btnHeart.startAnimation(scale1);
                    rlHeart.addView(MyUtils.getAnimationImageView(this, mLikeRes, random));
                    sendCmdMsg(ACTION_HEART);
                    isCoiled = true;
                }
                clickTime = System.currentTimeMillis();
                break;
        }
    }

    /**
     * Runs on the thread started after a successful join, but only posts codes. The member refresh
     * and the join command are therefore handled on the main thread.
     */
    Runnable myTask = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(MEMBER_JOIN_LEAVE);
            handler.sendEmptyMessage(ON_JOIN_ROOM);
        }
    };

    /**
     * Main-thread dispatcher for every code above. It is created in a field initializer, so it
     * binds to the looper of the thread that constructs the activity. Background callbacks route
     * all view updates through it.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @SuppressLint("SetTextI18n")
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == ON_NEW_MSG){//发现新消息
                adapter.setNewData(msgBeans);
                // Redraws the whole list and scrolls to msgBeans.size(), the count of entries, to
                // follow the newest item.
                rvMsg.smoothScrollToPosition(msgBeans.size());
            }else if (message.what == ON_CMD_JOIN){//有人加入
                refNotice((String)message.obj);
            }else if (message.what == ON_CMD_FOCUS){//有人关注
                refNotice((String)message.obj);
            }else if (message.what == ON_CMD_HEART){//有人点赞
                btnHeart.startAnimation(scale1);
                rlHeart.addView(MyUtils.getAnimationImageView(LookLiveActivity.this, mLikeRes, random));

            } else if (message.what == REFRESH_MEMBER) {//刷新当前的用户数量
               // The shown viewer count is the channel's init_num plus the room's member count.
               // For example, init_num "100" with 5 members shows "105".
               tvMembers.setText(""+(Integer.parseInt(bean.getInit_num())+(int)(message.obj)));
            }else if (message.what == MEMBER_JOIN_LEAVE){//重新更新头像成员
                // Refreshes the count from the chat server and the avatars from the HTTP API. Both
                // run asynchronously and return through the handler and runOnUiThread
                // respectively.
                getMemberCount();
                refreshMembers();
            }else if (message.what == ON_JOIN_ROOM){//发个进入消息

              // Announces this viewer to the room. This happens only after a successful join,
              // because ON_JOIN_ROOM is posted solely by myTask.
              sendCmdMsg(ACTION_JOIN);
            }
            return true;
        }
    });

    /**
     * Shows or hides the top bar, chat list, input bar, heart button and share button together,
     * then flips isDissmiss. Nothing happens if a double tap has set isCoiled first.
     */
    private Runnable clickTask = new Runnable() {
        @Override
        public void run() {
            if (!isCoiled) {
                rlTop.setVisibility(isDissmiss ? View.VISIBLE : View.GONE);
                rvMsg.setVisibility(isDissmiss ? View.VISIBLE : View.GONE);
                llSend.setVisibility(isDissmiss ? View.VISIBLE : View.GONE);
                btnHeart.setVisibility(isDissmiss ? View.VISIBLE : View.GONE);
                btnShare.setVisibility(isDissmiss ? View.VISIBLE : View.GONE);
                isDissmiss = !isDissmiss;
            }
        }
    };

  /**
   * fetchChatRoomFromServer blocks, so it runs on a new thread. The room field is overwritten with
   * the fetched room, and any exception, including a failed fetch, is only printed, so no count
   * update is sent.
   */
  protected void getMemberCount() {
    new Thread(new Runnable() {
      public void run() {
        try {
          room = EMClient.getInstance().chatroomManager().fetchChatRoomFromServer(bean.getChat_id());
          Message msg=new Message();
          msg.obj=room.getMemberCount();
          msg.what=REFRESH_MEMBER;
          handler.sendMessage(msg);

        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }).start();
  }

    /**
     * Builds a CMD message carrying the action plus this user's nickname and headimg, addressed to
     * the room. Receivers use the nickname to build join and follow notices.
     */
    public void sendCmdMsg(String cmd){
        EMMessage message= EMMessage.createSendMessage(EMMessage.Type.CMD);
        message.setAttribute("nickname", pref.getUserName());
        message.setAttribute("headimg", pref.getHeadUrl());
        message.setChatType(EMMessage.ChatType.ChatRoom);
        EMCmdMessageBody body=new EMCmdMessageBody(cmd);
        message.setTo(bean.getChat_id());
        message.addBody(body);
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * Appends a notice and scrolls to it, then resizes the strip to fit the newest text: its width
     * at 12 plus 25 dp of padding. Longer earlier lines are not taken into account.
     */
    public void refNotice(String text){
        notice.add(text);
        noticeAdapter.setNewData(notice);
        rvNotice.smoothScrollToPosition(notice.size());
        ViewGroup.LayoutParams layoutParams=  rvNotice.getLayoutParams();
        layoutParams.width=(int) MyUtils.getTextWidth(this,text,12)+MyUtils.dp2px(this,25);
        rvNotice.setLayoutParams(layoutParams);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        record("0");
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        EMClient.getInstance().chatroomManager().removeChatRoomChangeListener(roomListener);
        EMClient.getInstance().chatroomManager().leaveChatRoom(bean.getChat_id());
        mLivePlayer.stopPlay(true);
        videoView.onDestroy();
    }
    /*
   分享到微信
    {FRIEND、CIRCLE}分享到朋友圈或朋友
    bit 分享图标缩略图数据
     */
    public void shair(final byte[] bit,int SHAIR_TYPE) {
        // Sets the ShairType singleton to "SHAIR_APP" before sending the request. transaction is
        // the current millisecond time, so each request gets its own id.
        ShairType.getInstance().setType("SHAIR_APP");
        WXWebpageObject webpage=new WXWebpageObject();
        webpage.webpageUrl="http://www.farmapp.example/app/down/tip.html";
        WXMediaMessage msg=new WXMediaMessage(webpage);
        msg.title=bean.getChat_name();
        msg.description=bean.getChannel_name()+"正在直播中，快来看看吧！";
        msg.thumbData=bit;
        SendMessageToWX.Req req=new SendMessageToWX.Req();
        req.transaction=String.valueOf(System.currentTimeMillis());
        req.message=msg;
        // SHAIR_TYPE 1 targets WXSceneSession. Every other value, including 2, targets
        // WXSceneTimeline.
        req.scene=SHAIR_TYPE==friend?SendMessageToWX.Req.WXSceneSession:SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 21 is handled: playback resumes and the "isSupport" extra is compared
        // with isattention. If they differ, the follow state flips exactly as in follow()'s
        // success path, including sending ACTION_FOCUS when it becomes followed. data is read only
        // on this branch.
        if (resultCode==21){
            mLivePlayer.resume();
            String isAttent=data.getStringExtra("isSupport");
            if (bean.getIsattention().equals(isAttent)){//未改变

            }else {
                if (bean.getIsattention().equals("0")){
                    bean.setIsattention("1");
                    bean.setAttention_num((""+(Integer.parseInt(bean.getAttention_num())+1)));
                    btnFollow.setText("已关注");
                    tvFollow.setText(bean.getAttention_num());
                    sendCmdMsg(ACTION_FOCUS);
                }else {
                    bean.setIsattention("0");
                    bean.setAttention_num((""+(Integer.parseInt(bean.getAttention_num())-1)));
                    btnFollow.setText("关注");
                    tvFollow.setText(bean.getAttention_num());
                }
            }
        }
    }
}
