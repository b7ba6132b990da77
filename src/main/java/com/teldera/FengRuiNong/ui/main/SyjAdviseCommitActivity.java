/*
 * A form screen that checks the user's entries and posts them as one advice submission. A click on
 * the commit button reads and trims all eight fields. It stops at the first required field that
 * fails PublicUtils.isString and shows a toast naming that field; if none fails, it calls commit.
 * commit shows the buffer dialog and posts the request, and handler closes the dialog and, on a
 * reply, the screen.
 */
package com.teldera.FengRuiNong.ui.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.PublicUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

@SuppressLint({"ClickableViewAccessibility", "InflateParams"})
public class SyjAdviseCommitActivity extends BaseActivity implements View.OnClickListener {
	private BufferDialog mBufferDialog;
	private RelativeLayout rlBack;
	// Name, phone, ID card, title and content are required; email, address and zip code are sent
	// as typed, even when empty.
	private EditText edName, edPhone, edCard, edEmail, edAddress, edCode, edTitle, edContent;
	private Button btnCommit;
	private Gson gson = new Gson();
	private com.google.gson.JsonParser parser = new com.google.gson.JsonParser();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_syj_advise_commit);
		initView();
		addListener();
	}


	public void initView() {
		mBufferDialog = new BufferDialog(SyjAdviseCommitActivity.this);
		edAddress = findViewById(R.id.ed_address);
		edCard = findViewById(R.id.ed_card);
		edCode = findViewById(R.id.ed_code);
		edContent = findViewById(R.id.ed_content);
		edEmail = findViewById(R.id.ed_email);
		edName = findViewById(R.id.ed_name);
		edPhone = findViewById(R.id.ed_phone);
		edTitle = findViewById(R.id.ed_title);
		btnCommit = findViewById(R.id.btn_commit);
		rlBack = findViewById(R.id.rl_back);
	}

	// Parameters follow the order of HttpSend.putAdvise, which builds the "para" form value; the
	// handler expects the answer tagged HTTP_MEG_GET_SYJ_ADVISE_COMMIT, or HTTP_MEG_ERROR on
	// failure.
	public void commit(String name, String phone, String email, String id_no, String address, String zip_code, String title, String content) {
		mBufferDialog.show();
		String msg = HttpSend.putAdvise(name, phone, email, id_no, address, zip_code, title, content);
		OkHttpUtils.post_Form(Config.FDA, "para", msg, handler, HttpMsgType.HTTP_MEG_GET_SYJ_ADVISE_COMMIT);
	}

	// Created on the main thread with the activity, so the toast and finish calls in handleMessage
	// run there.
	private android.os.Handler handler = new android.os.Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == HttpMsgType.HTTP_MEG_GET_SYJ_ADVISE_COMMIT) {
				mBufferDialog.dismiss();
				String json = (String) msg.obj;
				JsonObject jsonObject = (JsonObject) parser.parse(json);
				MsgBean msgBean = gson.fromJson(jsonObject, MsgBean.class);
				// A result of "0" counts as success; any other value becomes the toast text, and
				// the screen closes in both cases, so a rejected submission leaves no filled form
				// behind.
				if (msgBean.getResult().equals("0")) {
					ToastUtils.Toast(SyjAdviseCommitActivity.this, "发布成功");
					finish();
				} else {
					ToastUtils.Toast(SyjAdviseCommitActivity.this, msgBean.getResult());
					finish();
				}
			} else if (msg.what == HttpMsgType.HTTP_MEG_ERROR) {
				mBufferDialog.dismiss();
			}
		}

		;
	};


	public void addListener() {
		rlBack.setOnClickListener(this);
		btnCommit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_back:
				finish();
				break;
			case R.id.btn_commit:
				// Required fields are checked in screen order, and the first failure returns
				// before any request, so each click shows at most one toast.
				String name = edName.getText().toString().trim();
				if (!PublicUtils.isString(name)) {
					ToastUtils.Toast(SyjAdviseCommitActivity.this, "请输入姓名");
					return;
				}
				String phone = edPhone.getText().toString().trim();
				if (!PublicUtils.isString(phone)) {
					ToastUtils.Toast(SyjAdviseCommitActivity.this, "请输入电话号码");
					return;
				}

				String card = edCard.getText().toString().trim();
				if (!PublicUtils.isString(card)) {
					ToastUtils.Toast(SyjAdviseCommitActivity.this, "请输入身份证号码");
					return;
				}
				String email = edEmail.getText().toString().trim();
				String address = edAddress.getText().toString().trim();
				String code = edCode.getText().toString().trim();
				String title = edTitle.getText().toString().trim();
				if (!PublicUtils.isString(title)) {
					ToastUtils.Toast(SyjAdviseCommitActivity.this, "请输入内容主题");
					return;
				}
				String content = edContent.getText().toString().trim();
				if (!PublicUtils.isString(content)) {
					ToastUtils.Toast(SyjAdviseCommitActivity.this, "请输入留言内容");
					return;
				}

				// The ID card text goes into the id_no slot, and the zip code field into zip_code.
				commit(name, phone, email, card, address, code, title, content);
				break;
		}
	}
}
