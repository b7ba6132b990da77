/*
 * Streams the camera with TXLivePusher to the URL passed in the intent, while joining the chat
 * room named by chat_id to show its messages, hearts and member count. onCreate builds the views
 * and the pusher config in init, reads the url, chat_id and members extras, then wires the buttons
 * and joins the room. Chat SDK callbacks only post codes to the handler, which updates the list,
 * hearts and count on the main thread. Joining, or a member entering or leaving, posts code 12,
 * which runs getRoom on a worker thread. getRoom sends the fetched member count back as code 13.
 * onDestroy leaves the room, removes both listeners and stops the pusher.
 */
package com.teldera.FengRuiNong.ui.main;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.LiveMessageAdapter;
import com.teldera.FengRuiNong.bean.LiveMessageEntity;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.DebugLog;
import com.teldera.FengRuiNong.utils.PublicUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.LoveLayout;
import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.database.DBHelper;
import com.hyphenate.easeui.database.GroupVoice;
import com.orhanobut.logger.Logger;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播界面
 *
 */
@SuppressLint("HandlerLeak")
public class LiveActivity extends BaseActivity implements View.OnClickListener {

    private Button btnSetHomeOrientation, btnStopOrStart, btnSwitchCamera, btnTurnOnFlashLight, btnBack;
    private ImageView ivBg;
    /**
     * All three toggles start false, so the first tap on each button takes its else branch:
     * rotate, start pushing, or try to turn the flash on.
     */
    private boolean isOrientation, isStart, isLight;
    private TXCloudVideoView mCaptureView;
    private TXLivePusher mLivePusher;
    private TXLivePushConfig mLivePushConfig;
    private TextView tvMembers;

    private LoveLayout mLlLove;
    private ListView lvMsg;
    private LiveMessageAdapter adapter;
    private EMChatRoom room;
    private EMChatRoomChangeListener roomChangeListener;
    private EMMessageListener messageListener;
    /**
     * Both start empty and are replaced by the intent extras in onCreate, after init has run.
     */
    private String liveUrl = "", chat_id = "";
    /**
     * The starting member count from the intent. The handler adds the fetched room count to it.
     */
    private String members = "0";
    private ArrayList<LiveMessageEntity> msgs = new ArrayList<>();
    /**
     * Created on the main thread, so every case runs there. Codes: 33 appends the message in obj
     * and refreshes messages, 333 adds a heart, 12 fetches the room again, 13 shows the member
     * count carried in obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 33) {
                msgs.add((LiveMessageEntity) msg.obj);
                adapter.upDada(msgs);
                scrollMyListViewToBottom();
            } else if (msg.what == 333) {
                mLlLove.addLoveView();
            } else  if (msg.what == 12) {
                getRoom();
            } else if (msg.what == 13) {
                // The shown count is the intent value plus the fetched count: members "5" and a
                // count of 3 display "当前人数：8".
                tvMembers.setText("当前人数：" + (Integer.parseInt(members) + (int) msg.obj));
            }
        }

        ;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        init();
        liveUrl = getIntent().getStringExtra("url");
        chat_id = getIntent().getStringExtra("chat_id");
        members = getIntent().getStringExtra("members");
        DebugLog.d("substring" + liveUrl);
        DebugLog.d("substring" + chat_id);
        DebugLog.d("substring" + members);
        addListener();
        joinRoom();
    }

    public void init() {
        mLlLove = findViewById(R.id.ll_love);
        tvMembers = findViewById(R.id.tv_members);
        mCaptureView = findViewById(R.id.video_view);
        btnStopOrStart = findViewById(R.id.btn_startorstop);
        lvMsg = findViewById(R.id.lv_message);
        adapter = new LiveMessageAdapter(this, msgs);
        lvMsg.setAdapter(adapter);
        ivBg = findViewById(R.id.iv_bg);
        btnBack = findViewById(R.id.btn_back);
        btnSetHomeOrientation = findViewById(R.id.btn_setHomeOrientation);
        btnSwitchCamera = findViewById(R.id.btn_switchCamera);
        btnTurnOnFlashLight = findViewById(R.id.btn_turnOnFlashLight);
        // Settings are collected on mLivePushConfig and take effect through setConfig. The
        // orientation toggle calls setConfig again after changing it.
        mLivePusher = new TXLivePusher(this);
        mLivePusher.setVideoQuality(800, false, false);
        mLivePushConfig = new TXLivePushConfig();
        mLivePushConfig.setAutoAdjustBitrate(true);
         mLivePushConfig.setWatermark(BitmapFactory.decodeResource(getResources(),R.mipmap.logo_36),PublicUtils.getWidth(this),20);
        mLivePusher.setConfig(mLivePushConfig);
    }
     //获取聊天室信息
    protected void getRoom() {
        // fetchChatRoomFromServer blocks, so it runs on its own thread. Its count is boxed into
        // obj and unboxed by the handler's case 13. On any exception the count is simply not
        // updated.
        new Thread(new Runnable() {
            public void run() {
                try {
                    room = EMClient.getInstance().chatroomManager().fetchChatRoomFromServer(chat_id);
                    Logger.d("===========" + room.getMemberCount() + "     " + room.getMemberList().size());
                    Message objmsg = new Message();
                    objmsg.obj = room.getMemberCount();
                    objmsg.what = 13;
                    handler.sendMessage(objmsg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    private void scrollMyListViewToBottom() {
        // Posting runs the selection after the list has handled the new rows, and getCount() - 1
        // is the newest message.
        lvMsg.post(new Runnable() {
            @Override
            public void run() {
                // Select the last row so it will scroll into view...
                lvMsg.setSelection(adapter.getCount() - 1);
            }
        });
    }

    @Override
    public void addListener() {
        btnSetHomeOrientation.setOnClickListener(this);
        btnStopOrStart.setOnClickListener(this);
        btnSwitchCamera.setOnClickListener(this);
        btnTurnOnFlashLight.setOnClickListener(this);
        btnBack.setOnClickListener(this);
    }

    /**
     * 加入chat_id房间
     */
    public void joinRoom() {
        // A successful join posts code 12 to load the first member count. A failed join shows a
        // toast and closes the screen.
        EMClient.getInstance().chatroomManager().joinChatRoom(chat_id, new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom value) {
                DebugLog.d("EMClient=加入聊天室成功");
                handler.sendEmptyMessage(12);
            }

            @Override
            public void onError(final int error, String errorMsg) {
                DebugLog.d("EMClient=加入聊天室失败");
                ToastUtils.Toast(LiveActivity.this, "创建直播失败，请重新创建");
                finish();
            }
        });
        // Member joins and exits each trigger a fresh fetch of the room instead of adjusting the
        // count locally.
        roomChangeListener = new EMChatRoomChangeListener() {

            @Override
            public void onChatRoomDestroyed(String roomId, String roomName) {

            }

            @Override
            public void onMemberJoined(String roomId, String participant) {
                DebugLog.d("chatroom=" + roomId + "   " + participant);
                handler.sendEmptyMessage(12);
            }

            @Override
            public void onMemberExited(String roomId, String roomName, String participant) {
                DebugLog.d("chatroom=" + roomId + "   " + roomName + "     " + participant);
                handler.sendEmptyMessage(12);
            }

            @Override
            public void onRemovedFromChatRoom(String roomId, String roomName, String participant) {

            }
        };
        EMClient.getInstance().chatroomManager().addChatRoomChangeListener(roomChangeListener);
        // Stores a GroupVoice record for this room in the local database with isOpen false.
        GroupVoice voice = new GroupVoice();
        voice.setId(chat_id);
        voice.setIsOpen(false);
        DBHelper.getInstance(this).addVoice(voice);
        messageListener = new EMMessageListener() {

            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                //收到消息
                for (int i = 0; i < messages.size(); i++) {
                    // Messages are compared with chat_id by their getTo value, so messages for
                    // other conversations are skipped.
                    if (!messages.get(i).getTo().equals(chat_id)) {
                        continue;
                    }
                    DebugLog.d("body=" + messages.get(i).getBody());
                    // Missing nickname or headimg attributes default to "". Each message is handed
                    // to the handler, which appends it to msgs on the main thread.
                    handler.obtainMessage(33, new LiveMessageEntity(messages.get(i).getBody().toString(),
                            messages.get(i).getStringAttribute("nickname", ""),
                            messages.get(i).getStringAttribute("headimg", "")
                    )).sendToTarget();
                }
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                //收到透传消息
                handler.sendEmptyMessage(333);
            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {
                //收到已读回执
            }

            @Override
            public void onMessageDelivered(List<EMMessage> message) {
                //收到已送达回执
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
                //消息状态变化
            }
        };
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_setHomeOrientation:
                // Each tap flips the home orientation and the render rotation together, reapplies
                // the config and swaps the button icon.
                if (isOrientation) {
                    mLivePushConfig.setHomeOrientation(1);
                    mLivePusher.setRenderRotation(0);
                    mLivePusher.setConfig(mLivePushConfig);
                    btnSetHomeOrientation.setBackgroundResource(R.mipmap.push_phone1);
                    isOrientation = false;
                } else {
                    mLivePushConfig.setHomeOrientation(0);
                    mLivePusher.setRenderRotation(90);
                    mLivePusher.setConfig(mLivePushConfig);
                    btnSetHomeOrientation.setBackgroundResource(R.mipmap.push_phone2);
                    isOrientation = true;
                }
                break;
            case R.id.btn_startorstop:
                if (isStart) {
                    // Stopping shows the ivBg cover again. The same three pusher calls run in
                    // onDestroy.
                    mLivePusher.stopCameraPreview(true);
                    mLivePusher.stopPusher();
                    mLivePusher.setPushListener(null);
                    isStart = false;
                    btnStopOrStart.setBackgroundResource(R.mipmap.push_push);
                    ivBg.setVisibility(View.VISIBLE);
                } else {
                    String url = liveUrl;
                    // Pushing and the camera preview start only when PublicUtils.isString accepts
                    // the URL; otherwise a toast is shown and isStart stays false.
                    if (PublicUtils.isString(url)) {
                        mLivePusher.startPusher(url);
                        mLivePusher.startCameraPreview(mCaptureView);
                        isStart = true;
                        btnStopOrStart.setBackgroundResource(R.mipmap.push_stop);
                        ivBg.setVisibility(View.GONE);
                    } else {
                        ToastUtils.Toast(this, "直播地址获取不到");
                    }
                }
                break;
            case R.id.btn_switchCamera:
                mLivePusher.switchCamera();
                break;
            case R.id.btn_turnOnFlashLight:
                if (isLight) {
                    mLivePusher.turnOnFlashLight(false);
                    btnTurnOnFlashLight.setBackgroundResource(R.mipmap.push_lightoff);
                    isLight = false;
                } else {
                    // isLight is set only when turning on succeeds. If it fails, the icon stays
                    // unchanged and the next tap tries to turn it on again.
                    boolean result = mLivePusher.turnOnFlashLight(true);
                    if (result) {
                        isLight = true;
                        btnTurnOnFlashLight.setBackgroundResource(R.mipmap.push_lighton);
                    } else {
                        Toast.makeText(this, "打开闪光灯失败:绝大部分手机不支持前置闪光灯!", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The room is left and both listeners are removed here, so callbacks stop posting to this
        // activity's handler.
        super.onDestroy();
        //离开聊天室
        EMClient.getInstance().chatroomManager()
                .leaveChatRoom(chat_id);
        EMClient.getInstance().chatroomManager().removeChatRoomChangeListener(roomChangeListener);
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        mLivePusher.stopCameraPreview(true);
        mLivePusher.stopPusher();
        mLivePusher.setPushListener(null);
    }
}
