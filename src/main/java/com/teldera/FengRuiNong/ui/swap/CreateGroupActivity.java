/*
 * Collects a group name and description and posts a create-group request that also carries the
 * member ids passed in the intent extra "ids". The submit click validates both fields, create
 * sends the request with the stored user id, and handler reads the reply. On success the screen
 * closes; otherwise the server's message is shown.
 */
package com.teldera.FengRuiNong.ui.swap;

import android.annotation.SuppressLint;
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
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.PublicUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * 创建群组
 */
public class CreateGroupActivity extends BaseActivity {

	private RelativeLayout rlBack, rlSubmit;

	private EditText edName, edDes;

	private BufferDialog mBufferDialog;
	private Gson gson = new Gson();
	private JsonParser parser = new JsonParser();
	private MyPreference pref = MyPreference.getInstance(this);
	/**
	 * Read from the starting intent in onCreate and forwarded unchanged in the request.
	 */
	private String ids;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_group);
		//相关id
		ids = getIntent().getStringExtra("ids");
		initView();
		addListener();
	}

	/**
	 * Set up by a field initializer, so it exists before any request is sent. A "0" result is
	 * success; any other result shows the msg field from the reply.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == HttpMsgType.HTTP_MEG_CREATE_GROUP) {
				mBufferDialog.dismiss();
				String result = (String) msg.obj;
				JsonObject fromJson = (JsonObject) parser.parse(result);
				MsgBean bean = gson.fromJson(fromJson, MsgBean.class);
				if (bean.getResult().equals("0")) {
					ToastUtils.Toast(CreateGroupActivity.this, "创建成功");
					finish();
				} else {
					ToastUtils.Toast(CreateGroupActivity.this, bean.getMsg());
				}
			} else if (msg.what == HttpMsgType.HTTP_MEG_ERROR) {
				// A failed request only dismisses the dialog, and the screen stays open for
				// another attempt.
				mBufferDialog.dismiss();
			}
		}

		;
	};

	@Override
	public void initView() {
		mBufferDialog = new BufferDialog(this);
		rlBack = findViewById(R.id.rl_left);
		rlSubmit = findViewById(R.id.rl_right);
		edDes = findViewById(R.id.ed_des);
		edName = findViewById(R.id.ed_name);
	}

	public void create(String name, String des) {
		mBufferDialog.show();
		// The "2000" and "true" arguments are fixed values, passed as they stand for every group
		// created here.
		String param = HttpSend.createGroup(name, des, "2000", "true", pref.getUserId(),ids);
		OkHttpUtils.post_Form(Config.GROUP, "para", param, handler,
				HttpMsgType.HTTP_MEG_CREATE_GROUP);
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
				String des = edDes.getText().toString().trim();
				String name = edName.getText().toString().trim();
				// The name is checked first, so when both fields are invalid only the name message
				// appears.
				if (PublicUtils.isString(name)) {
					if (PublicUtils.isString(des)) {
						create(name, des);
					} else {
						ToastUtils.Toast(CreateGroupActivity.this, "请输入正确的群组简介");
					}

				} else {
					ToastUtils.Toast(CreateGroupActivity.this, "请输入正确的群组名称");
				}

			}
		});
	}

}
