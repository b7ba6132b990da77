/*
 * Sends the user's feedback text to the user endpoint. The handler closes the wait dialog and, on
 * a known result code, shows a toast and leaves the screen.
 */
package com.teldera.FengRuiNong.ui.myself;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.PublicUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

@SuppressLint("HandlerLeak")
//意见反馈
public class FeedBackActivity extends BaseActivity {
	private Button btnCommit;
	private EditText edFeed;
	private RelativeLayout rlBack;
	private BufferDialog mBufferDialog;
	private Gson gson = new Gson();
	private JsonParser parser = new JsonParser();
	
	private MyPreference pref = MyPreference.getInstance(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feed_back);
		initView();
		addListener();
	}
	@Override
	protected void initView() {
		super.initView();
		mBufferDialog = new BufferDialog(this);
		edFeed = findViewById(R.id.ed_feed_back);
		rlBack = findViewById(R.id.rl_left);
		btnCommit = findViewById(R.id.btn_commit);
	}
	
	/**
	 * Shows the dialog first; the handler dismisses it when HTTP_MEG_FEED_BACK or HTTP_MEG_ERROR
	 * arrives.
	 */
	public void send(String str){
		mBufferDialog.show();
		String mString = HttpSend.feedBack(pref.getUserId(), str);
		OkHttpUtils.post_Form(Config.USER, "para", mString, handler, HttpMsgType.HTTP_MEG_FEED_BACK);
	}
	
	
	
	@Override
	protected void addListener() {
		super.addListener();
		btnCommit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String mString = edFeed.getText().toString().trim();
				// Trimmed text must pass PublicUtils.isString, otherwise nothing is sent.
				if(PublicUtils.isString(mString)){
					send(mString);
				}else{
					ToastUtils.Toast(FeedBackActivity.this, "请输入正确的内容");
				}
			}
		});
		rlBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			//意见反馈
			if(msg.what==HttpMsgType.HTTP_MEG_FEED_BACK){
				mBufferDialog.dismiss();
				String json = (String) msg.obj;
				JsonObject ob = (JsonObject) parser.parse(json);
				JsonPrimitive pri = ob.getAsJsonPrimitive("result");
				String result = gson.fromJson(pri, String.class);
				// "0" is success; "2" shows the server's msg and also closes the screen; any other
				// result only dismisses the dialog and leaves the text in place.
				if(result.equals("0")){
					ToastUtils.Toast(FeedBackActivity.this, "提交成功");
					finish();
				}else if(result.equals("2")){
					MsgBean mb = gson.fromJson(ob, MsgBean.class);
					ToastUtils.Toast(FeedBackActivity.this, mb.getMsg());
					finish();
				}
			}
			//异常
			else if(msg.what==HttpMsgType.HTTP_MEG_ERROR){
				// Network failure only dismisses the dialog, so the user can retry without
				// retyping.
				mBufferDialog.dismiss();
			}
		};
	};
	
}
