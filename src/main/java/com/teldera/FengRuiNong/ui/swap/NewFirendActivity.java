/*
 * Lists pending friend requests and accepts one when a "FENGRUINONGADD_FRIEND" broadcast arrives
 * with that request's list position. The receiver stores the position in index and posts the
 * accept request. On success the Handler accepts the invitation in the chat SDK, reloads the list,
 * broadcasts a friend refresh and sends a greeting message. The greeting's success callback stores
 * the new friend's nickname and avatar on the conversation. index must still point to the same
 * entry in entities when the reply arrives.
 */
package com.teldera.FengRuiNong.ui.swap;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.NewFriendListAdapter;
import com.teldera.FengRuiNong.bean.MsgBean;
import com.teldera.FengRuiNong.bean.NewFriendEntity;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.utils.DebugLog;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.JsonUtil;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;

public class NewFirendActivity extends BaseActivity
{
	private ListView lView;
	private NewFriendListAdapter adapter;
	private RelativeLayout rlBack;
	private Gson gson = new Gson();
	private JsonParser parser = new JsonParser();
	private ArrayList<NewFriendEntity> entities;
	private MyBroadcastReceiver receiver;
	private MyPreference pref = MyPreference.getInstance(this);
	private BufferDialog mBufferDialog;
	/**
	 * The position of the request being accepted, written by the receiver and read again when the
	 * server replies.
	 */
	private  int index;
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler()
	{
		public void handleMessage(android.os.Message msg)
		{
			if(msg.what == HttpMsgType.HTTP_MEG_GET_NEW_FRIEND)
			{
				mBufferDialog.dismiss();
				String json = (String) msg.obj;
				JsonObject itemObject = (JsonObject) parser.parse(json);
				JsonPrimitive jsonPrimitive = itemObject.getAsJsonPrimitive("result");
				String type = gson.fromJson(jsonPrimitive, String.class);
				if(type.equals("0"))
				{
					JsonArray data = itemObject.getAsJsonArray("data");
					if(data!=null && data.size()>0)
					{
						// The list is cleared and refilled in place, so the adapter keeps getting
						// the same list object. A missing or empty array leaves the old entries in
						// place.
						entities.clear();
						for( int i = 0 ; i< data.size() ; i++)   
						{   
							JsonElement itemElement = data.get(i);   
							NewFriendEntity entity = gson.fromJson(itemElement, NewFriendEntity.class);
							entities.add(entity);
						}
						adapter.upDada(entities);
					}
				}
			}
			else if(msg.what == HttpMsgType.HTTP_MEG_DO_ADD_FRIEND)
			{
				mBufferDialog.dismiss();
				String json = (String) msg.obj;
				JsonObject itemObject = (JsonObject) parser.parse(json);
				MsgBean msgBean = gson.fromJson(itemObject, MsgBean.class);
				if(msgBean.getResult().equals("0"))
				{
					ToastUtils.Toast(NewFirendActivity.this, "添加成功");
					// Kept aside because the message callback runs later, possibly after the
					// reload started below has replaced the list's contents.
					final NewFriendEntity accepted = entities.get(index);
					try {
						// If the SDK accept fails, the error is only printed, and the reload,
						// broadcast and greeting still go ahead.
						EMClient.getInstance().contactManager().acceptInvitation(entities.get(index).getId());
					} catch (HyphenateException e) {
						e.printStackTrace();
					}
					// initData only sends a request, so entities.get(index) below still reads the
					// old list.
					initData();
					Intent intent = new Intent("FENGRUINONGREFRESH_FRIEND");
					sendBroadcast(intent);
					EMMessage message = EMMessage.createTxtSendMessage("我们已经是好友了，开始聊天吧！", entities.get(index).getId());
					// Once the greeting is delivered, the conversation is found by the friend's id
					// and gets a JSON extra holding their nickname and avatar. Progress and errors
					// are ignored.
					message.setMessageStatusCallback(new EMCallBack() {
						@Override
						public void onSuccess() {
							DebugLog.d("onSuccess");
							EMConversation conversation = EMClient.getInstance().chatManager().getAllConversations().get(accepted.getId());
							conversation.setExtField(JsonUtil.getJson(accepted.getNickname(),accepted.getHeadimg()));
						}
						@Override
						public void onProgress(int progress, String status) {

						}
						@Override
						public void onError(int code, String error) {

						}
					});
					// Adds the sender's own name and avatar from preferences to the outgoing
					// greeting.
					message.setAttribute("nickname",pref.getUserName());
					message.setAttribute("headimg",pref.getHeadUrl());
					EMClient.getInstance().chatManager().sendMessage(message);

				}
				else 
				{
					ToastUtils.Toast(NewFirendActivity.this, msgBean.getMsg());
				}
			}
			else if(msg.what == HttpMsgType.HTTP_MEG_ERROR)
			{
				mBufferDialog.dismiss();
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_friend);
		initView();
		initData();
		addListener();
		addFilter();
	}
	@Override
	protected void initView()
	{
		super.initView();
		// Opening this screen clears the stored new-friend flag.
		pref.setIsHaveNewFriend(false);
		receiver = new MyBroadcastReceiver();
		mBufferDialog = new BufferDialog(this);
		// Created here, before any reply can arrive, because the Handler clears and fills this
		// list rather than replacing it.
		entities = new ArrayList<NewFriendEntity>();
		lView = findViewById(R.id.lv_friend);
		rlBack = findViewById(R.id.rl_left);
		adapter = new NewFriendListAdapter(this, null);
		lView.setAdapter(adapter);
	}
	@Override
	protected void initData()
	{
		super.initData();
		mBufferDialog.show();
		String getNewFriend = HttpSend.getNewFriend(pref.getUserId());
		OkHttpUtils.post_Form(Config.EAB, "para", getNewFriend, handler, HttpMsgType.HTTP_MEG_GET_NEW_FRIEND);
	}
	public void addFriend(int i)
	{
		mBufferDialog.show();
		String addFriend = HttpSend.doAddFriend(pref.getUserId(), entities.get(i).getId());
		OkHttpUtils.post_Form(Config.EAB, "para", addFriend, handler, HttpMsgType.HTTP_MEG_DO_ADD_FRIEND);
	}
	@Override
	protected void addListener()
	{
		super.addListener();
		rlBack.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
	}
	public void addFilter()
	{
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("FENGRUINONGADD_FRIEND");
		// From Android 13 a runtime receiver must be marked exported or not; RECEIVER_NOT_EXPORTED
		// keeps it to broadcasts from this app.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(receiver, intentFilter);
		}
	}


	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Matches the registration made in onCreate through addFilter.
		unregisterReceiver(receiver);
	}
	class MyBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("FENGRUINONGADD_FRIEND")) {
				// The position is saved to the field before the request goes out, so the reply
				// handler looks up the same entry.
				index = intent.getIntExtra("index",-1);
				addFriend(index);
			}
		}
	}
}
