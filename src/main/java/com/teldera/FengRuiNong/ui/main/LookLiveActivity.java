/*
 * Plays one channel's live video stream while the viewer sits in the channel's Hyphenate chat
 * room, showing room messages, floating hearts, the member count, likes and follows. onCreate
 * reads the channel entity from the intent, then sets up views and the player, sends an entry
 * record, wires click and player listeners, and joins the room. A single main-thread Handler is
 * the hub: HTTP replies, chat callbacks and background threads post numbered messages to it, and
 * it updates the shared entity, the msgs list and the views. onDestroy sends the exit record,
 * unregisters the chat listeners, leaves the room and stops the player.
 */
package com.teldera.FengRuiNong.ui.main;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.LiveMessageAdapter;
import com.teldera.FengRuiNong.bean.LiveListEntity;
import com.teldera.FengRuiNong.bean.LiveMessageEntity;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.DebugLog;
import com.teldera.FengRuiNong.utils.ImageUitl;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.PublicUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.teldera.FengRuiNong.view.LoveLayout;
import com.teldera.FengRuiNong.view.RoundImageView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessage.ChatType;
import com.hyphenate.chat.EMMessage.Type;
import com.hyphenate.easeui.database.DBHelper;
import com.hyphenate.easeui.database.GroupVoice;
import com.orhanobut.logger.Logger;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for watching one live channel; it depends on the "data" intent extra being a JSON
 * LiveListEntity, since nearly every method reads the entity.
 */
@SuppressLint("HandlerLeak")
public class LookLiveActivity extends BaseActivity{
	private TXLivePlayer mLivePlayer;//直播播放视频
	private TXCloudVideoView mView;//直播播放视频
	private ImageView ivBg;
	private TextView tvName,tvLike,tvFollow,tvMembers;//关注点赞点击数
	private RoundImageView ivHead;
	private Button btnBack,btnLike,btnFollow;//返回 点赞  关注
	private RelativeLayout rlHeart;
	private LoveLayout mLlLove;
	/**
	 * Holds the like and follow flags ("0" or any other string) and the counts as strings; the
	 * handler rewrites these after each successful like or follow reply, so they stay the source
	 * for later toggles.
	 */
	private LiveListEntity entity;//接收传过来的数据
	/**
	 * Built in the field initializer from this activity, before onCreate runs.
	 */
	private MyPreference pref=MyPreference.getInstance(this);
	private Gson gson=new Gson();
	private JsonParser parser=new JsonParser();
	private EMChatRoom room;
	private EMMessageListener messageListener;
	private EMChatRoomChangeListener roomChangeListener;
	private LinearLayout llSend;
	private PopupWindow popupWindow;//popupwindow对话框
	@SuppressLint({ "InflateParams", "WrongConstant" })
	private EditText inputComment;
	private Button btn_submit;
	private BufferDialog mBufferDialog;
	
	/**
	 * Shared with the adapter; chat messages are appended on the UI thread and then shown when
	 * handler code 32 refreshes the adapter.
	 */
	private ArrayList<LiveMessageEntity> msgs=new ArrayList<LiveMessageEntity>();
	private ListView lvMsg;
	private LiveMessageAdapter adapter;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_look_live);
		// Deserialized once here; initView, record and joinRoom all read it, so it must be set
		// before they run.
		entity=gson.fromJson(getIntent().getStringExtra("data"), LiveListEntity.class);
		
		initView();
		// Flag "1" marks entry; onDestroy sends "0" for exit.
		record("1");
		addListener();
		joinRoom();
		
	}

	@Override
	public void initView() {
		tvMembers=findViewById(R.id.tv_members);
		// The dialog stays up until the player reports event 2004 in the play listener.
		mBufferDialog=new BufferDialog(this);
		mBufferDialog.showTitle("正在连接...");
		lvMsg=findViewById(R.id.lv_message);
		adapter=new LiveMessageAdapter(this, msgs);
		lvMsg.setAdapter(adapter);
		mLlLove=findViewById(R.id.ll_love);
		llSend=findViewById(R.id.ll_send);
		tvLike=findViewById(R.id.tv_like);
		tvName=findViewById(R.id.tv_name);
		tvFollow=findViewById(R.id.tv_follow);
		ivHead=findViewById(R.id.iv_head);
		btnBack=findViewById(R.id.btn_back);
		btnLike=findViewById(R.id.btn_like);
		rlHeart=findViewById(R.id.rl_heart);
		btnFollow=findViewById(R.id.btn_follow);
		ivBg=findViewById(R.id.iv_bg);
		ivBg.setVisibility(View.VISIBLE);
		// Auto-adjusting is off and the minimum and maximum are both 5 seconds, so the cache time
		// is fixed.
		TXLivePlayConfig mTXPlayConfig=new TXLivePlayConfig();
		mTXPlayConfig.setAutoAdjustCacheTime(false);
		mTXPlayConfig.setMinAutoAdjustCacheTime(5.0f);
		mTXPlayConfig.setMaxAutoAdjustCacheTime(5.0f);
		mView=findViewById(R.id.video_view);
		mLivePlayer=new TXLivePlayer(this);
		mLivePlayer.setPlayerView(mView);
		mLivePlayer.setRenderMode(1);
		mLivePlayer.setConfig(mTXPlayConfig);
		// The player starts only when the URL passes PublicUtils.isString; otherwise a toast is
		// shown and playback never starts.
		if (PublicUtils.isString(entity.getPlayurl())) {
			String playUrl=entity.getPlayurl();
			DebugLog.d("url="+playUrl);
			mLivePlayer.startPlay(playUrl,0);
		}else{
			ToastUtils.Toast(this, "直播地址不正确");
		}
		ImageUitl.getImageLoader().displayImage(entity.getHeadimg(), ivHead,ImageUitl.optionRound);
		tvName.setText(entity.getChannel_name());
		tvLike.setText(entity.getSupport_num());
		tvFollow.setText(entity.getAttention_num());
		//是否点赞
		if (entity.getIssupport().equals("0")) {
			btnLike.setBackgroundResource(R.mipmap.live_dislike);
		}else{
			btnLike.setBackgroundResource(R.mipmap.live_like);
		}
		//是否关注
		if (entity.getIsattention().equals("0")) {
			btnFollow.setText("关注");
		}else{
			btnFollow.setText("已关注");
		}
	}
	//网络访问点赞
	public void like(){
		// The same request is sent to like or unlike; the handler decides which way to flip the
		// local state from the current issupport flag.
		String data=HttpSend.like(entity.getChannel_id(), pref.getUserId());
		OkHttpUtils.post_Form(Config.PERSION, "para", data, handler, HttpMsgType.HTTP_MEG_LIKE);
	}

	//网络访问关注
	public void follow(){
		String data=HttpSend.follow(pref.getUserId(), entity.getChannel_id());
		OkHttpUtils.post_Form(Config.PERSION, "para", data, handler, HttpMsgType.HTTP_MEG_FOLLOW);
	}
	//记录       是否是进入   
	public void record(String flag){
		// Sends chat room id and name, user id and phone, plus the entry or exit flag; the reply
		// comes back as HTTP_MEG_LIVE_RECORD.
		String data=HttpSend.record(entity.getChat_id(),entity.getChat_name() ,pref.getUserId(), pref.getUserPhone(), flag);
		OkHttpUtils.post_Form(Config.PERSION, "para", data, handler, HttpMsgType.HTTP_MEG_LIVE_RECORD);
	}
	/**
	 * Created during construction on the main thread, so every branch runs there. Codes 32, 332,
	 * 13, 12 and 121 are posted from this class's chat listeners and worker threads; the HTTP
	 * codes come from OkHttpUtils.
	 */
	private Handler handler=new Handler(){
@Override
public void handleMessage(Message msg) {  
	if (msg.what==HttpMsgType.HTTP_MEG_FOLLOW) {
		String json=(String)msg.obj;
		JsonObject jo=(JsonObject)parser.parse(json);
		JsonPrimitive pri=jo.getAsJsonPrimitive("result");
		String result=gson.fromJson(pri, String.class);
		// Only result "0" changes state; any other result leaves the button, count and flag
		// untouched.
		if (result.equals("0")) {
			if (entity.getIsattention().equals("0")) {
				//关注
				ToastUtils.Toast(LookLiveActivity.this, "关注成功");
				entity.setIsattention("1");
				// The count is kept as a string, so it is parsed, changed and turned back into
				// text, for example "12" becomes "13" on follow and "11" on unfollow.
				entity.setAttention_num((Integer.parseInt(entity.getAttention_num())+1)+"");
				btnFollow.setText("已关注");
				tvFollow.setText(entity.getAttention_num());
			}else{
				//取消关注
				ToastUtils.Toast(LookLiveActivity.this, "取消关注成功");
				entity.setIsattention("0");
				entity.setAttention_num((Integer.parseInt(entity.getAttention_num())-1)+"");
				btnFollow.setText("关注");
				tvFollow.setText(entity.getAttention_num());
			}
		}
	}else if (msg.what==HttpMsgType.HTTP_MEG_LIKE) {
		String json=(String)msg.obj;
		JsonObject jo=(JsonObject)parser.parse(json);
		JsonPrimitive pri=jo.getAsJsonPrimitive("result");
		String result=gson.fromJson(pri, String.class);
		if (result.equals("0")) {
			if (entity.getIssupport().equals("0")) {
				entity.setIssupport("1");
				// Same toggle as follow: with support_num "40", a like gives "41" and a later
				// unlike gives "40" again.
				entity.setSupport_num((Integer.parseInt(entity.getSupport_num())+1)+"");
				btnLike.setBackgroundResource(R.mipmap.live_like);
				tvLike.setText(entity.getSupport_num());
			}else {
				entity.setIssupport("0");
				entity.setSupport_num((Integer.parseInt(entity.getSupport_num())-1)+"");
				btnLike.setBackgroundResource(R.mipmap.live_dislike);
				tvLike.setText(entity.getSupport_num());
			}
		}
	}else if (msg.what==HttpMsgType.HTTP_MEG_LIVE_RECORD) {
		String json=(String)msg.obj;
		JsonObject jo=(JsonObject)parser.parse(json);
		JsonPrimitive pri=jo.getAsJsonPrimitive("result");
	}else if (msg.what==HttpMsgType.HTTP_MEG_ERROR) {
		
	}else if (msg.what==32) {
		// Re-binds the adapter to msgs, then scrolls to the newest row.
		adapter.upDada(msgs);
		scrollMyListViewToBottom();
	}else if (msg.what==332) {
		mLlLove.addLoveView();
	}else if (msg.what==13) {
		// The shown count is init_num plus the live room count, for example init_num "100" and 7
		// members show 107.
		tvMembers.setText("当前人数："+(Integer.parseInt(entity.getInit_num())+(int)msg.obj));
	}else if (msg.what==12) {
		// Posted after joining and on every member join or exit, so the count is refetched from
		// the server each time.
		getRoom();
	}else if (msg.what==121) {
		// Announces the viewer to the room with the same nickname and headimg attributes that
		// incoming messages are read with.
		EMMessage emMessage = EMMessage.createTxtSendMessage("加入直播间",entity.getChat_id());
		emMessage.setChatType(ChatType.ChatRoom);
		emMessage.setAttribute("nickname", pref.getUserName());
		emMessage.setAttribute("headimg", pref.getHeadUrl());
		EMClient.getInstance().chatManager().sendMessage(emMessage);
	}
};
};
@Override
public void onDestroy() {
	super.onDestroy();
	// Sends the exit record before tearing down chat and playback.
	record("0");
	 EMClient.getInstance().chatManager().removeMessageListener(messageListener);
	 EMClient.getInstance().chatroomManager().removeChatRoomChangeListener(roomChangeListener);
	 // Listeners are removed first so no callback posts to this screen's handler after it leaves
	 // the room.
	 EMClient.getInstance().chatroomManager().leaveChatRoom(entity.getChat_id());
	 mLivePlayer.stopPlay(true);
	 mView.onDestroy();
}
//获取  聊天室人数
protected void getRoom() {
	// fetchChatRoomFromServer blocks, so it runs on a worker thread and hands the count back
	// through handler code 13; on any exception the shown count is left as it was.
	new Thread(new Runnable() {
		
		@Override
		public void run() {
			try {
				room = EMClient.getInstance().chatroomManager().fetchChatRoomFromServer(entity.getChat_id());
				Logger.d("==========="+room.getMemberCount()+"     "+room.getMemberList().size());
				Message msg=new Message();
				msg.obj=room.getMemberCount();
				msg.what=13;
				handler.sendMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}).start();
}
/**
 * Run once after a successful join: code 12 fetches the member count, then code 121 sends the join
 * notice.
 */
Runnable networkTask=new Runnable() {
	@Override
	public void run() {
		handler.sendEmptyMessage(12);
		handler.sendEmptyMessage(121);
	}
};
//刷新聊天界面
private void scrollMyListViewToBottom() {
	// Posted to the list so the selection applies after the list has taken the new item count.
	lvMsg.post(new Runnable() {

		@Override
		public void run() {
			// 选择指定位置
			lvMsg.setSelection(adapter.getCount() - 1);
		}
	});
}
public void joinRoom(){
	// Joining is asynchronous; on success networkTask runs, on failure a toast is shown and the
	// screen closes.
	EMClient.getInstance().chatroomManager().joinChatRoom(entity.getChat_id(), new EMValueCallBack<EMChatRoom>() {
		@Override
		public void onSuccess(EMChatRoom room) {
			// 加入聊天室成功
			DebugLog.d("EMClient=加入聊天室成功");
			new Thread(networkTask).start();
		}

		@Override
		public void onError(int error, String errorMsg) {
			DebugLog.d("EMClient=加入聊天室失败");
			ToastUtils.Toast(LookLiveActivity.this, "加入直播间失败，请重试");
			finish();
		}
	});
	// Stores a GroupVoice row for this chat id with isOpen set to false.
	GroupVoice voice=new GroupVoice();
	voice.setId(entity.getChat_id());
	voice.setIsOpen(false);
	DBHelper.getInstance(this).addVoice(voice);
	// Registered straight after the join call, without waiting for onSuccess.
	EMClient.getInstance().chatManager().addMessageListener(messageListener = new EMMessageListener() {
		
		@Override
		public void onMessageReceived(List<EMMessage> messages) {
			for( int i=0;i<messages.size();i++){
				// Messages for other conversations are skipped; only those addressed to this
				// room's chat id are shown.
				if(!messages.get(i).getTo().equals(entity.getChat_id())){
					continue;
				}
				DebugLog.d("body="+messages.get(i).getBody());
				 // The body's toString is the displayed text; missing nickname or headimg
				 // attributes fall back to an empty string.
				 final LiveMessageEntity e=new LiveMessageEntity(messages.get(i).getBody().toString(), messages.get(i).getStringAttribute("nickname",""),messages.get(i).getStringAttribute("headimg", ""));
				 runOnUiThread(() -> msgs.add(e));
			}
			// Messages of this room are appended to msgs on the UI thread first; code 32 then
			// refreshes the adapter and scrolls.
			handler.sendEmptyMessage(32);
		}
		
		@Override
		public void onMessageRead(List<EMMessage> messages) {
			
		}
		@Override
		public void onMessageDelivered(List<EMMessage> messages) {
			
		}
		
		@Override
		public void onMessageChanged(EMMessage message, Object change) {
			
		}

		@Override
		public void onCmdMessageReceived(List<EMMessage> messages) {
			 DebugLog.d("onCmdMessageReceived");
			// Any command message triggers one floating heart, whichever conversation it came
			// from.
			handler.sendEmptyMessage(332);
		}
	});
	
	EMClient.getInstance().chatroomManager().addChatRoomChangeListener(roomChangeListener = new EMChatRoomChangeListener() {
		
		@Override
		public void onRemovedFromChatRoom(String roomId, String roomName, String participant) {
			
		}
		
		@Override
		public void onMemberJoined(String roomId, String participant) {
			DebugLog.d("chatroom="+roomId+"   "+participant);
		// Membership changes only request a fresh count through code 12; the member count is not
		// adjusted locally.
		handler.sendEmptyMessage(12);
		}
		
		@Override
		public void onMemberExited(String roomId, String roomName, String participant) {
			DebugLog.d("chatroom="+roomId+"   "+roomName+"     "+participant);
			handler.sendEmptyMessage(12);
		}
		
		@Override
		public void onChatRoomDestroyed(String roomId, String roomName) {
			
		}
	});
}
	@Override
	public void addListener() {
		rlHeart.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The heart is shown locally at once, then a "heart" command is sent to the room
				// so other viewers' onCmdMessageReceived shows one too.
				mLlLove.addLoveView();
				EMMessage message= EMMessage.createSendMessage(Type.CMD);
				message.setChatType(ChatType.ChatRoom);//设置聊天类型  单聊或者群聊
				EMCmdMessageBody body=new EMCmdMessageBody("heart");
				message.setTo(entity.getChat_id());
				message.addBody(body);
		        EMClient.getInstance().chatManager().sendMessage(message);
			}
		});
		
		llSend.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showPopupCommnet();
			}
		});
		btnBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		btnLike.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				like();
			}
		});
		
		btnFollow.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				follow();
			}
		});
		ivHead.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		mLivePlayer.setPlayListener(new ITXLivePlayListener() {
			
			@Override
			public void onPlayEvent(int event, Bundle param) {
				DebugLog.d("ITXLivePlayListener="+event);
				// Player events are matched to dialog titles and toasts; 2004 is the only event
				// that hides the cover image and closes the buffer dialog.
				if (event == 2004) {
					ivBg.setVisibility(View.GONE);
					mBufferDialog.dismiss();
				} else if (event == 2001) {
					
					mBufferDialog.setTitle("已经连接服务器...");
				} else if (event == 2007) {
					mBufferDialog.showTitle("正在缓冲...");
				} else if (event == 2103) {		
					mBufferDialog.showTitle("网络断开连接，正在重连...");
				} else if (event == 3001 || event == 3002 || event == 3003) {
					ToastUtils.Toast(LookLiveActivity.this, "连接服务器失败");
				} else if (event == 2101 || event == 2102) {
					ToastUtils.Toast(LookLiveActivity.this, "解码失败");
				} else if (event == 2009) {
					// 分辨率变化：宽大于高时旋转画面
					if (param.getInt("EVT_PARAM1") > param.getInt("EVT_PARAM2")) {
						mLivePlayer.setRenderRotation(270);
					} else {
						mLivePlayer.setRenderRotation(0);
					}
				}
			}
			
			@Override
			public void onNetStatus(Bundle status) {
				
			}
		});
	}
	@SuppressLint("WrongConstant")
	private void showPopupCommnet() {
		// A new popup and input view are built on every tap, and the fields inputComment and
		// btn_submit are pointed at them.
		View contentView=LayoutInflater.from(this).inflate(R.layout.send_popupwindow,null);
		inputComment=contentView.findViewById(R.id.comment);
		btn_submit=contentView.findViewById(R.id.submit_comment);
		btn_submit.setClickable(false);
		btn_submit.setText("发送");
		popupWindow=new PopupWindow(contentView, LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,true);
		popupWindow.setTouchable(true);
		popupWindow.setTouchInterceptor(new OnTouchListener() {
			
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popuwindow_white_bg));
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popupWindow.showAtLocation(contentView,Gravity.BOTTOM, 0, 0);
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		popupWindow.setBackgroundDrawable(dw);
		// Window alpha is set to 1 here and set back to 1.0 on dismiss, so the screen behind the
		// popup is never dimmed.
		WindowManager.LayoutParams layoutParams=getWindow().getAttributes();
		layoutParams.alpha=1;
		getWindow().setAttributes(layoutParams);
		popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
		popupWindow.update();
		// Opens the soft keyboard alongside the popup.
		popupInputMethodWindow();
		popupWindow.setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams layoutparams1=getWindow().getAttributes();
				layoutparams1.alpha=1.0f;
				getWindow().setAttributes(layoutparams1);
			}
		});
		btn_submit.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Input that is empty or only whitespace is rejected with a toast and the popup
				// stays open.
				if (inputComment.getText().toString().trim().length()<=0) {
					Toast.makeText(LookLiveActivity.this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
				}else{
					// The trimmed text goes to the room with the nickname and headimg attributes
					// that the receive side reads back.
					EMMessage message= EMMessage.createTxtSendMessage(inputComment.getText().toString().trim(),entity.getChat_id());
					message.setChatType(ChatType.ChatRoom);//设置聊天类型  单聊或者群聊
					message.setAttribute("nickname", pref.getUserName());
					message.setAttribute("headimg", pref.getHeadUrl());
			        EMClient.getInstance().chatManager().sendMessage(message);
			        // The viewer's own message is added to msgs directly, wrapped in "txt::" and
			        // ":" and shown under the name "我", then code 32 refreshes the list.
			        msgs.add(new LiveMessageEntity("txt::"+inputComment.getText().toString().trim()+":", "我", pref.getHeadUrl()));
			        handler.sendEmptyMessage(32);
			        popupWindow.dismiss();
				}
			}
		});
	
	}
	//弹出键盘
	private void popupInputMethodWindow() {
		// toggleSoftInput is called on a new thread; it flips the keyboard's current state rather
		// than forcing it open.
		new Thread() {

			@Override
			public void run() {
				super.run();
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
			}

		}.start();
	}
}
