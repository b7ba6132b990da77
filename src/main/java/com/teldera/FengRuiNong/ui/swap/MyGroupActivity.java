/*
 * Lists the current user's groups and opens the chat for the group that is tapped. initData posts
 * a group-list request to Config.GROUP. The Handler turns the reply's "data" array into
 * ContactsEntity objects, keeps them in entities and passes them to the adapter. Item clicks read
 * entities by position, so they rely on the adapter showing the list in the same order.
 */
package com.teldera.FengRuiNong.ui.swap;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.CotactsAdapter;
import com.teldera.FengRuiNong.bean.ContactsEntity;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.hyphenate.easeui.adapter.EaseConversationAdapter;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public class MyGroupActivity extends BaseActivity
{
	private ListView lView;
	private CotactsAdapter adapter;
	private RelativeLayout  rlBack;
	private RelativeLayout  rlCrete;
	private Gson gson = new Gson();
	private JsonParser parser = new JsonParser();
	private MyPreference pref = MyPreference.getInstance(this);
	private BufferDialog mBufferDialog;
	/**
	 * Stays null until a reply with a non-empty list arrives; item clicks index into it by their
	 * position.
	 */
	private ArrayList<ContactsEntity> entities;
	private Handler handler = new Handler()
	{
		public void handleMessage(android.os.Message msg)
		{
			if(msg.what == HttpMsgType.HTTP_MEG_GET_CONTACTS)
			{
				mBufferDialog.dismiss();
				String json = (String) msg.obj;
				JsonObject itemObject = (JsonObject) parser.parse(json);
				JsonPrimitive jsonPrimitive = itemObject.getAsJsonPrimitive("result");
				String type = gson.fromJson(jsonPrimitive, String.class);
				if(type.equals("0"))
				{
					JsonArray data = itemObject.getAsJsonArray("data");
					// A missing or empty array leaves both the field and the adapter as they were.
					if(data!=null && data.size()>0)
					{
						// Each successful load builds a new list instead of adding to the old one.
						entities = new ArrayList<ContactsEntity>();
						for( int i = 0 ; i< data.size() ; i++)   
						{   
							JsonElement itemElement = data.get(i);   
							ContactsEntity entity = gson.fromJson(itemElement, ContactsEntity.class);
								entities.add(entity);
						}
						adapter.upDada(entities);
					}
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
		setContentView(R.layout.activity_my_group);
		initView();
		initData();
		addListener();
	}
	@Override
	protected void initView()
	{
		super.initView();
		mBufferDialog = new BufferDialog(this);
		lView = findViewById(R.id.lv_contacts);
		rlBack = findViewById(R.id.rl_left);
		rlCrete = findViewById(R.id.rl_right);
		// The adapter starts with no data and is filled later through upDada.
		adapter = new CotactsAdapter(MyGroupActivity.this, null);
		lView.setAdapter(adapter);
	}
	@Override
	protected void initData()
	{
		super.initData();
		mBufferDialog.show();
		String getGroupList = HttpSend.getGroupList(pref.getUserId());
		OkHttpUtils.post_Form(Config.GROUP, "para", getGroupList, handler, HttpMsgType.HTTP_MEG_GET_CONTACTS);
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
		rlCrete.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				// The right-hand header button opens the member selection screen.
				Intent intent = new Intent(MyGroupActivity.this, SelectMemberActivity.class);
				startActivity(intent);
			}
		});
		lView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id)
			{
				Intent intent = new Intent(MyGroupActivity.this, ChatActivity.class);
				// chatType 2 marks a group chat; the group id is sent under the "userId" key that
				// one-to-one chats also use.
				intent.putExtra("chatType", 2);
				intent.putExtra("groupName", entities.get(position).getGroup_name());
				intent.putExtra("type", "contacts");
				intent.putExtra("userId", entities.get(position).getGroup_id());
				startActivity(intent);
				// Records the group's id and name with the conversation adapter, then closes this
				// list.
				EaseConversationAdapter.setGroup(entities.get(position).getGroup_id(), entities.get(position).getGroup_name());
				finish();
			}
		});
	}
}
