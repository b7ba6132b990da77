/*
 * Lets the user change a group's name and description. onCreate reads the group id, name and
 * description from the launching intent and fills two fields with them. The submit button checks
 * both trimmed values with PublicUtils.isString and posts them through OkHttpUtils, and the
 * handler receives the reply. A result of "0" broadcasts FENGRUINONGREFRESH_GROUP_INFO with the
 * current field texts and closes the screen; any other result shows the server's message. The
 * buffer dialog is shown before the request and dismissed on either the edit reply or the error
 * message.
 */
package com.teldera.FengRuiNong.ui.swap;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.PublicUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * 编辑群组
 */

public class EditGroupActivity extends BaseActivity {

	private BufferDialog mBufferDialog;
	private RelativeLayout rlBack;
	private RelativeLayout rlSubmit;
	private EditText edName;
	private EditText edDes;
	/**
	 * Group id taken from the intent; edit() sends it with every request.
	 */
	private String id;
	/**
	 * Starting values, used only to fill the two fields in initView.
	 */
	private String name;
	private String des;
	private Gson gson = new Gson();
	private JsonParser parser = new JsonParser();
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what==HttpMsgType.HTTP_MEG_EDIT_GROUP){//编辑群组
				mBufferDialog.dismiss();
				String json = (String)msg.obj;
				JsonObject rootObj = (JsonObject) parser.parse(json);
				MsgBean entity  = gson.fromJson(rootObj, MsgBean.class);
				// On success the broadcast reads the trimmed field texts again, so the group info
				// screen can update its labels without a new request.
				if(entity.getResult().equals("0")){
					ToastUtils.Toast(EditGroupActivity.this, "修改成功");
					Intent intent = new Intent("FENGRUINONGREFRESH_GROUP_INFO");
					intent.putExtra("name", edName.getText().toString().trim());
					intent.putExtra("des", edDes.getText().toString().trim());
					sendBroadcast(intent);
					finish();
				}else{
					ToastUtils.Toast(EditGroupActivity.this, entity.getMsg());
				}
			}else if(msg.what==HttpMsgType.HTTP_MEG_ERROR){
				mBufferDialog.dismiss();
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_group);
		// The extras must be read before initView runs, because initView writes name and des into
		// the fields.
		id = getIntent().getStringExtra("id");
		name = getIntent().getStringExtra("name");
		des = getIntent().getStringExtra("des");
		initView();
		addListener();
	}

	@Override
	public void initView() {
		mBufferDialog = new BufferDialog(this);
		
		rlBack = findViewById(R.id.rl_left);
		rlSubmit = findViewById(R.id.rl_right);
		edDes = findViewById(R.id.ed_des);
		edDes.setText(des);
		edName = findViewById(R.id.ed_name);
		edName.setText(name);
	}
	/**
	 * 编辑
	 * @param name
	 * @param des
	 */
	public void edit(String name,String des){
		mBufferDialog.show();
		// HttpSend builds the form value, and the reply comes back to handler tagged
		// HTTP_MEG_EDIT_GROUP.
		String para = HttpSend.editGroup(id,name,des);
		OkHttpUtils.post_Form(Config.GROUP, "para", para, handler, HttpMsgType.HTTP_MEG_EDIT_GROUP);
	}
	@Override
	protected void addListener() {
		
		rlBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		rlSubmit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String strDes = edDes.getText().toString().trim();
				String strName = edName.getText().toString().trim();
				// The name is checked first, so when both values fail only the name toast appears.
				if(PublicUtils.isString(strName)){
					if(PublicUtils.isString(strDes)){
						edit(strName, strDes);
					}else{
						ToastUtils.Toast(EditGroupActivity.this, "请输入正确的群组简介");
					}
				}else{
					ToastUtils.Toast(EditGroupActivity.this, "请输入正确的群组名称");
				}
			}
		});
	}

}
