/*
 * Shows one group's name, description, member count and member grid, and lets the user edit,
 * delete or leave the group and toggle its voice setting. onCreate reads the group id, builds the
 * views, requests the group details, wires the listeners and registers a receiver. This order
 * matters: initData needs mBufferDialog and id, and addListener needs the views. The handler fills
 * the shared entity and entities from the reply, and the grid listener, the edit button and the
 * delete result read them later. The FENGRUINONGREFRESH_GROUP_INFO broadcast from
 * EditGroupActivity updates the labels in place, while FENGRUINONGREFRESH_GROUP_MEMBER reloads
 * everything through initData.
 */
package com.teldera.FengRuiNong.ui.swap;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.GroupInfoAdapter;
import com.teldera.FengRuiNong.bean.GroupEntity;
import com.teldera.FengRuiNong.bean.GroupUserEntity;
import com.teldera.FengRuiNong.bean.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.main.ExpertInfoActivity;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.teldera.FengRuiNong.view.MyGridView;
import com.teldera.FengRuiNong.view.SlipButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.hyphenate.easeui.database.DBHelper;
import com.hyphenate.easeui.database.GroupVoice;

import java.util.ArrayList;

/**
 * 群组信息
 *
 */
@SuppressLint("HandlerLeak")
public class GroupInfoActivity extends BaseActivity {
	private BufferDialog mBufferDialog;
	/**
	 * 成员列表
	 */
	private MyGridView gView;
	private TextView tvName;
	private TextView tvDes;
	private TextView tvCount;
	private SlipButton slipBtn;
	private RelativeLayout rlBack;
	private RelativeLayout rlEdit;
	private String id;
	private Button btnDel;
	/**
	 * Flag values that choose which profile opens from the grid: "0" opens MyFriendInfoActivity
	 * and "1" opens ExpertInfoActivity.
	 */
	private static final String FLAG_USER = "0";
	private static final String FLAG_EXPERT = "1";
	/**
	 * Group from the last successful detail reply; it stays null until one arrives.
	 */
	private GroupEntity entity;
	/**
	 * Grid rows: the members in reply order, then an "add" tile, then a "less" tile only when the
	 * current user created the group.
	 */
	private ArrayList<GroupUserEntity> entities;
	private GroupInfoAdapter adapter;
	private Gson gson = new Gson();
	private MyBroadcastReceiver receiver;
	private JsonParser parser = new JsonParser();
	private MyPreference pref = MyPreference.getInstance(this);
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what==HttpMsgType.HTTP_MEG_GET_GROUP_INFO){//群组详情
				mBufferDialog.dismiss();
				String json = (String)msg.obj;
				JsonObject rootObj = (JsonObject) parser.parse(json);
				JsonPrimitive jsonPri = rootObj.getAsJsonPrimitive("result");
				String result = gson.fromJson(jsonPri, String.class);
				if(result.equals("0")){
					JsonObject jsonObject = rootObj.getAsJsonObject("data");
					if(jsonObject!=null){
						entity = gson.fromJson(jsonObject, GroupEntity.class);
						// The grid is rebuilt only when the reply lists members; an empty member
						// list leaves the previous rows and adapter as they were.
						if(entity.getMembers()!=null&&entity.getMembers().size()>0){
							entities.clear();
							for (int i = 0; i < entity.getMembers().size(); i++) {
								// Each member is tagged "member" so the grid click handler can
								// tell real members from the add and less tiles.
								GroupUserEntity userEntity = (GroupUserEntity) entity.getMembers().get(i);
								userEntity.setTag("member");
								entities.add(userEntity);
							}
							String userId = pref.getUserId();
							// Example: a group with three members, viewed by its creator, gives
							// five tiles (member, member, member, add, less); viewed by anyone
							// else it gives four.
							entities.add(new GroupUserEntity("", "", "", "", "", "", "add", ""));
							if(entity.getCreateby().equals(userId)){
								entities.add(new GroupUserEntity("", "", "", "", "", "", "less", ""));
							}
							// A new adapter is set on every load instead of refreshing the old
							// one.
							adapter = new GroupInfoAdapter(GroupInfoActivity.this, entities);
							gView.setAdapter(adapter);
						}
						tvCount.setText(entity.getCounts());
						tvDes.setText(entity.getDes());
						tvName.setText(entity.getGroup_name());
						String userId = pref.getUserId();
						// The creator sees the edit button and 删除群组; other users see 退出群组 and no
						// edit button.
						if(entity.getCreateby().equals(userId)){
							rlEdit.setVisibility(View.VISIBLE);
							btnDel.setText("删除群组");
						}else{
							btnDel.setText("退出群组");
							rlEdit.setVisibility(View.GONE);
						}
					}
				}else if(result.equals("1")){
					ToastUtils.Toast(GroupInfoActivity.this, "无数据");
				}else if(result.equals("2")){
					MsgBean entity2 = gson.fromJson(rootObj, MsgBean.class);
					ToastUtils.Toast(GroupInfoActivity.this, entity2.getMsg());
				}
			}else if(msg.what==HttpMsgType.HTTP_MEG_DEL_GROUP){
				mBufferDialog.dismiss();
				String json = (String)msg.obj;
				JsonObject rootObj = (JsonObject) parser.parse(json);
				JsonPrimitive jsonPri = rootObj.getAsJsonPrimitive("result");
				String result = gson.fromJson(jsonPri, String.class);
				if(result.equals("0")){
					String userId = pref.getUserId();
					// The success toast is picked by comparing the creator again, using the entity
					// from the last group-info load; without one it says the user left.
					if(entity != null && entity.getCreateby().equals(userId)){
						ToastUtils.Toast(GroupInfoActivity.this, "删除成功");
					}else{
						ToastUtils.Toast(GroupInfoActivity.this, "退出成功");
					}
					finish();
				}else if(result.equals("2")){
					MsgBean entity2 = gson.fromJson(rootObj, MsgBean.class);
					ToastUtils.Toast(GroupInfoActivity.this, entity2.getMsg());
				}
			}else if(msg.what==HttpMsgType.HTTP_MEG_ERROR){
				mBufferDialog.dismiss();
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_info);
		id = getIntent().getStringExtra("id");
		initView();
		initData();
		addListener();
		addFilter();
	}

	@Override
	public void initView() {
		mBufferDialog = new BufferDialog(this);
		// The receiver is created here, but it is registered only later in addFilter, after the
		// listeners are wired.
		receiver = new MyBroadcastReceiver();
		gView = findViewById(R.id.gv_user);
		entities = new ArrayList<>();
		
		tvName = findViewById(R.id.tv_group_name);
		tvCount = findViewById(R.id.tv_group_member);
		tvDes = findViewById(R.id.tv_group_des);
		slipBtn = findViewById(R.id.slipButton_tishi);
		
		rlBack = findViewById(R.id.rl_left);
		rlEdit = findViewById(R.id.rl_right);
		btnDel = findViewById(R.id.btn_delete);
		//voice
		GroupVoice voice = DBHelper.getInstance(this).getVoice(id);
		if(voice!=null){
			if(voice.getIsOpen()){//打开
				slipBtn.setCheck(true);
			}else{
				slipBtn.setCheck(false);
			}
		}else{//数据未保存过
			slipBtn.setCheck(true);
		}
	}
	@Override
	public void initData() {
		// Also rerun by the member-refresh broadcast. Each run shows the buffer dialog, which the
		// handler dismisses on the detail reply or an error.
		mBufferDialog.show();
		String para = HttpSend.getGroup(id);
		OkHttpUtils.post_Form(Config.GROUP, "para", para, handler, HttpMsgType.HTTP_MEG_GET_GROUP_INFO);
	}
	public void delGroup(){
		mBufferDialog.show();
		// The same request serves both deleting and leaving; only the button label and the success
		// toast depend on whether the user is the creator.
		String para = HttpSend.delGroup(id,pref.getUserId());
		OkHttpUtils.post_Form(Config.GROUP, "para", para, handler, HttpMsgType.HTTP_MEG_DEL_GROUP);
	}
	@Override
	public void addListener() {
		
		rlBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		btnDel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				delGroup();
			}
		});
		rlEdit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(GroupInfoActivity.this,EditGroupActivity.class);
				intent.putExtra("id", entity.getGroup_id());
				intent.putExtra("des", entity.getDes());
				intent.putExtra("name", entity.getGroup_name());
				startActivity(intent);
			}
		});
		slipBtn.SetOnChangedListener(new SlipButton.OnChangedListener() {
			
			@Override
			public void OnChanged(boolean checkState) {
				// Each change writes a new record with the switch state through addVoice, and
				// initView reads it back the next time the screen opens.
				if(checkState){
					GroupVoice voice = new GroupVoice();
					voice.setId(id);
					voice.setIsOpen(true);
					DBHelper.getInstance(GroupInfoActivity.this).addVoice(voice);
				}else{
					GroupVoice voice = new GroupVoice();
					voice.setId(id);
					voice.setIsOpen(false);
					DBHelper.getInstance(GroupInfoActivity.this).addVoice(voice);
				}
			}
		});
		gView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The add and less tiles are matched first by tag; only real members reach the
				// flag check, and a flag other than "0" or "1" does nothing.
				if(entities.get(position).getTag().equals("less")){
					Intent intent = new Intent(GroupInfoActivity.this,DelMemberActivity.class);
					intent.putExtra("id",entity.getGroup_id());
					startActivity(intent);
				}else if(entities.get(position).getTag().equals("add")){
					Intent intent = new Intent(GroupInfoActivity.this,AddMemberActivity.class);
					intent.putExtra("id", entity.getGroup_id());
					startActivity(intent);
				}else{
					if(entities.get(position).getFlag().equals(FLAG_USER)){
						Intent intent = new Intent(GroupInfoActivity.this,MyFriendInfoActivity.class);
						intent.putExtra("id", entities.get(position).getUid());
						startActivity(intent);
					}else if(entities.get(position).getFlag().equals(FLAG_EXPERT)){
						Intent intent = new Intent(GroupInfoActivity.this,ExpertInfoActivity.class);
						intent.putExtra("id", entities.get(position).getUid());
						startActivity(intent);
					}
				}
				
			}
		});
	}
	public void addFilter(){
		IntentFilter filter = new IntentFilter();
		filter.addAction("FENGRUINONGREFRESH_GROUP_INFO");
		filter.addAction("FENGRUINONGREFRESH_GROUP_MEMBER");
		registerReceiver(receiver, filter);
	}
	class MyBroadcastReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			// Name and description come straight from the broadcast extras, so an edit makes no
			// new request.
			if(intent.getAction().equals("FENGRUINONGREFRESH_GROUP_INFO")){
				tvDes.setText(intent.getStringExtra("des"));
				tvName.setText(intent.getStringExtra("name"));
			}
			else if(intent.getAction().equals("FENGRUINONGREFRESH_GROUP_MEMBER")){
				initData();
			}
		}
		
	}
}
