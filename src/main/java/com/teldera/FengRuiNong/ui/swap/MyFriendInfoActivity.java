/*
 * Shows one other user's profile, picked by the "id" intent extra, and lets the current user chat
 * with them, delete them, or open screens for shared friends and adding them. onCreate builds the
 * views, posts a profile request and then wires the clicks. Every server reply comes back through
 * one Handler, which tells replies apart by message type. It dismisses the wait dialog and, when
 * "result" is "0", either fills the views through setData or carries out the steps that follow a
 * deletion. The entity field is only set by a successful profile reply, and the chat button reads
 * it.
 */
package com.teldera.FengRuiNong.ui.swap;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.FrinedInfoEntity;
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.chat.AddFriendActivity;
import com.teldera.FengRuiNong.ui.chat.im.ChatActivity;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.ImageUitl;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.hyphenate.chat.EMClient;

@SuppressLint("HandlerLeak")
public class MyFriendInfoActivity extends BaseActivity implements View.OnClickListener
{
	private RelativeLayout  rlBack;
	private ImageView ivHead;
	private TextView tvSex;
	private TextView tvName;
	private Button btnDelete;
	private Button btnChat;
	private Button btnAdd;
	private Gson gson = new Gson();
	private JsonParser parser = new JsonParser();
	/**
	 * Preferences give the current user's id, which goes into every request this screen sends.
	 */
	private MyPreference pref = MyPreference.getInstance(this);
	private BufferDialog mBufferDialog;
	/**
	 * Stays null until a profile reply with result "0" arrives; the chat click reads its nickname
	 * and avatar.
	 */
	private FrinedInfoEntity entity;
	private LinearLayout llFriend;
	private LinearLayout llNoFriend;
	private LinearLayout llIsFriend;
	/**
	 * The target user's id from the launching intent; it goes into each request and is passed on
	 * to the chat, shared-friends and add-friend screens.
	 */
	private String id;
	/**
	 * The Handler is created along with the activity, so handleMessage runs on that thread and can
	 * touch views; msg.what picks the branch and msg.obj holds the response body as a string.
	 */
	private Handler handler = new Handler()
	{
		public void handleMessage(android.os.Message msg)
		{
			if(msg.what == HttpMsgType.HTTP_MEG_GET_FRIEND_INFO)
			{
				mBufferDialog.dismiss();
				String json = (String) msg.obj;
				JsonObject itemObject = (JsonObject) parser.parse(json);
				JsonPrimitive jsonPrimitive = itemObject.getAsJsonPrimitive("result");
				String type = gson.fromJson(jsonPrimitive, String.class);
				// Only "0" counts as success; any other result just closes the dialog and leaves
				// the views as they were.
				if(type.equals("0"))
				{
					JsonObject object = itemObject.getAsJsonObject("data");
					entity = gson.fromJson(object, FrinedInfoEntity.class);
					setData(entity);
				}
			}
			else if(msg.what == HttpMsgType.HTTP_MEG_DELETE_FRIEND)
			{
				mBufferDialog.dismiss();
				String json = (String) msg.obj;
				JsonObject itemObject = (JsonObject) parser.parse(json);
				MsgBean msgBean = gson.fromJson(itemObject, MsgBean.class);
				if(msgBean.getResult().equals("0"))
				{
					ToastUtils.Toast(MyFriendInfoActivity.this, "删除成功");
					// After a successful delete, one broadcast carries the removed id to other
					// screens. A second asks for the unread count to be refreshed, because the
					// local chat conversation is then deleted with its messages before the screen
					// closes.
					Intent intent = new Intent("FENGRUINONGDELETE_FRIEND");
					intent.putExtra("id", id);
					sendBroadcast(intent);
					Intent updateUnreadIntent = new Intent("FENGRUINONGUPDATE_UNREAD_MSG");
					sendBroadcast(updateUnreadIntent);
					EMClient.getInstance().chatManager().deleteConversation(id, true);
					finish();
				}
				else 
				{
					ToastUtils.Toast(MyFriendInfoActivity.this, msgBean.getMsg());
				}
			}
			else if(msg.what == HttpMsgType.HTTP_MEG_ERROR)
			{
				// A network error only closes the wait dialog; the user sees no message.
				mBufferDialog.dismiss();
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friend_inof);
		id = getIntent().getStringExtra("id");
		initView();
		initData();
		addListener();
	}
	protected void initView()
	{
		mBufferDialog = new BufferDialog(this);
		rlBack = findViewById(R.id.rl_left);
		btnChat = findViewById(R.id.btn_chat);
		btnDelete = findViewById(R.id.btn_delete);
		btnAdd = findViewById(R.id.btn_add);
		ivHead = findViewById(R.id.iv_head);
		tvName = findViewById(R.id.tv_name);
		tvSex = findViewById(R.id.tv_sex);
		llFriend = findViewById(R.id.ll_friend);
		llNoFriend = findViewById(R.id.ll_noFriend);
		llIsFriend = findViewById(R.id.ll_isFriend);
	}
	public void setData(FrinedInfoEntity entity)
	{
		// "0" shows the not-friend panel; any other value shows the friend panel, so each reply
		// makes exactly one of the two visible.
		if(entity.getIsfriend().equals("0"))
		{
			llIsFriend.setVisibility(View.GONE);
			llNoFriend.setVisibility(View.VISIBLE);
		}
		else {
			llIsFriend.setVisibility(View.VISIBLE);
			llNoFriend.setVisibility(View.GONE);
		}
		ImageUitl.getImageLoader().displayImage(entity.getHeadimg(), ivHead,
				ImageUitl.optionFriend);
		tvName.setText(entity.getNickname());
		// An empty sex leaves the label as the layout set it; "0" shows male and any other value
		// shows female.
		if (!entity.getSex().equals("")) {
			tvSex.setText(entity.getSex().equals("0") ? "性别：男" : "性别：女");
		}
	}
	protected void initData()
	{
		mBufferDialog.show();
		// Every request posts the form field "para" to Config.EAB, with a payload built by
		// HttpSend and its own message type so the Handler can tell the replies apart.
		String getInfo = HttpSend.getUserInfo(pref.getUserId(), id);
		OkHttpUtils.post_Form(Config.EAB, "para", getInfo, handler, HttpMsgType.HTTP_MEG_GET_FRIEND_INFO);
	}
	public void deleteFriend()
	{
		mBufferDialog.show();
		String delete = HttpSend.deleteFriend(pref.getUserId(), id);
		OkHttpUtils.post_Form(Config.EAB, "para", delete, handler, HttpMsgType.HTTP_MEG_DELETE_FRIEND);
	}
	public void addFirend()
	{
		mBufferDialog.show();
		String apply = HttpSend.applyAddFriend(pref.getUserId(), id,"您好");
		OkHttpUtils.post_Form(Config.EAB, "para", apply, handler, HttpMsgType.HTTP_MEG_ADD_FRIEND);
	}
	protected void addListener()
	{
		rlBack.setOnClickListener(this);
		btnDelete.setOnClickListener(this);
		btnChat.setOnClickListener(this);
		llFriend.setOnClickListener(this);
		btnAdd.setOnClickListener(this);
	}
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.rl_left:
			finish();
			break;
		case R.id.btn_delete:
			deleteFriend();
			break;
		case R.id.btn_chat:
			// chatType 1 opens a one-to-one chat, compared with 2 for groups in MyGroupActivity.
			// The profile screen finishes after starting the chat, so going back skips it.
			Intent intent = new Intent(this,ChatActivity.class);
			intent.putExtra("chatType", 1);
			intent.putExtra("userId", id);
			intent.putExtra("type", "swap");
			intent.putExtra("groupName", entity.getNickname());
			intent.putExtra("headimg", entity.getHeadimg());
			startActivity(intent);
			finish();
			break;
		case R.id.ll_friend:
			Intent intent1 = new Intent(this,TogetherFriendActivity.class);
			intent1.putExtra("id", id);
			startActivity(intent1);
			break;
		// The add button opens AddFriendActivity with the same id rather than calling addFirend
		// here.
		case R.id.btn_add:
			Intent intent2 = new Intent(this,AddFriendActivity.class);
			intent2.putExtra("id", id);
			startActivity(intent2);
			break;
		default:
			break;
		}
	}
}
