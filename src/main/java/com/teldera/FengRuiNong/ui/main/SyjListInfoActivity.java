/*
 * Shows the detail of one submitted item, chosen by the "type" extra, together with its reply.
 * onCreate reads the extras, builds the views and then posts one form request whose body depends
 * on type. The reply comes back on the main thread through handler, which picks the entity class
 * for the same type and fills the text views. type, seq and randomCode are set once in onCreate
 * and read again by both initData and the handler. A failed lookup hides the reply block and shows
 * a toast.
 */
package com.teldera.FengRuiNong.ui.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.SyjAdviseInfoEntity;
import com.teldera.FengRuiNong.bean.SyjAskInfoEntity;
import com.teldera.FengRuiNong.bean.SyjOpenApplyInfoEntity;
import com.teldera.FengRuiNong.bean.SyjReportInfoEntity;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

/**
 * 安全员  用于显示列表数据
 *
 */
@SuppressLint("HandlerLeak")
public class SyjListInfoActivity extends BaseActivity {
	private RelativeLayout rlBack;
	private TextView tvTitle;//标题
	private TextView tvName;//发言人 or 被申请人
	private TextView tvCreateTime;
	private TextView tvContent;
	private TextView tvResponse;
	private TextView tvResponseTime;
	private LinearLayout llText;
	
	private Gson gson = new Gson();
	private JsonParser parser = new JsonParser();
	private BufferDialog mBufferDialog;
	
	/**
	 * Selects both the request built in initData and the entity class parsed in the handler; "1"
	 * to "4" each have their own branch in both places.
	 */
	private String type;
	private String seq;
	/**
	 * Read only when type is "4", where it is sent along with seq; for other types it stays null.
	 */
	private String randomCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_syj_info);
		type = getIntent().getStringExtra("type");
		if (type.equals("4")) {
			seq = getIntent().getStringExtra("seq");
			randomCode = getIntent().getStringExtra("randomCode");
		}
		else {
			seq = getIntent().getStringExtra("seq");
		}
		// initView must run before initData, since initData shows mBufferDialog, which initView
		// creates.
		initView();
		initData();
		addListener();
	}
	public void initView() {
		mBufferDialog = new BufferDialog(this);
		rlBack = findViewById(R.id.rl_back);
		llText = findViewById(R.id.ll_response_text);
		tvTitle = findViewById(R.id.tv_title);
		tvName = findViewById(R.id.tv_name);
		tvCreateTime = findViewById(R.id.tv_commit_time);
		tvContent = findViewById(R.id.tv_content);
		tvResponse = findViewById(R.id.tv_response);
		tvResponseTime = findViewById(R.id.tv_response_time);
	}

	public void initData() {
		// 动态获取网络数据
		String json = "";
		// Each known type shows the loading dialog and builds its own request from seq. For any
		// other type json stays empty, no dialog is shown, and the post below still goes out.
		if (type.equals("1")) {
			mBufferDialog.show();
			json = HttpSend.findConsult(seq);
		}
		else if (type.equals("2")) {
			mBufferDialog.show();
			json = HttpSend.findAdvise(seq);
		}
		else if (type.equals("3")) {
			mBufferDialog.show();
			json = HttpSend.findOpenApply(seq);
		}
		else if (type.equals("4")) {
			mBufferDialog.show();
			json = HttpSend.findComplain(seq,randomCode);
		}
		// The body is sent as the form field "para"; handler expects the reply with what set to
		// HTTP_MEG_GET_SYJ_INFOL.
		OkHttpUtils.post_Form(Config.FDA, "para", json, handler,HttpMsgType.HTTP_MEG_GET_SYJ_INFOL);
	}
	public void addListener() {
		rlBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	//通过Handler将子线程中的数据传递到主线程中
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == HttpMsgType.HTTP_MEG_GET_SYJ_INFOL) {
				mBufferDialog.dismiss();
				String result = (String) msg.obj;
				// The reply must be a JSON object whose "result" is "0" on success and whose
				// "data" holds the item for the current type.
				JsonObject jsonObject = (JsonObject) parser.parse(result);
				JsonPrimitive resultPrimitive = jsonObject.getAsJsonPrimitive("result");
				String resultCode = gson.fromJson(resultPrimitive, String.class);
				if (resultCode.equals("0")) {
					// Type "4" fills every field straight from the entity, including the
					// informer's name, with no flag check.
					if (type.equals("4")) {
						JsonObject entityJson = jsonObject.getAsJsonObject("data");
						SyjReportInfoEntity entity = gson.fromJson(entityJson, SyjReportInfoEntity.class);
						tvContent.setText(entity.getReportContent());
						tvCreateTime.setText("提交时间 : "+entity.getRegDate());
						tvName.setText("发言人 : "+entity.getInformer());
						tvResponse.setText(entity.getMessage());
						tvResponseTime.setText("回复时间 : "+entity.getFinishDate());
						tvTitle.setText(entity.getReportTitle());
					}
					else if (type.equals("3")) {
						JsonObject entityJson = jsonObject.getAsJsonObject("data");
						SyjOpenApplyInfoEntity entity = gson.fromJson(entityJson, SyjOpenApplyInfoEntity.class);
						// Types "1" to "3" also need flag to equal "true". Otherwise the entity's
						// message is toasted and the reply block llText is hidden, leaving the
						// other views as laid out. For these types the speaker label is shown with
						// no name after it.
						if (entity.getFlag().equals("true")) {
							tvContent.setText(entity.getContent());
							tvCreateTime.setText("提交时间 : "+entity.getSubmittime());
							tvName.setText("发言人 : ");
							tvResponse.setText(entity.getResponseInfo());
							tvResponseTime.setText("回复时间 : "+entity.getResponseTime());
							tvTitle.setText(entity.getPurpose());
						}
						else {
							ToastUtils.Toast(SyjListInfoActivity.this,entity.getMessage());
							llText.setVisibility(View.GONE);
						}
						
					}
					else if (type.equals("2")) {
						JsonObject entityJson = jsonObject.getAsJsonObject("data");
						SyjAdviseInfoEntity entity = gson.fromJson(entityJson, SyjAdviseInfoEntity.class);
						if (entity.getFlag().equals("true")) {
							tvContent.setText(entity.getContent());
							tvCreateTime.setText("提交时间 : "+entity.getSubmittime());
							tvName.setText("发言人 : ");
							tvResponse.setText(entity.getResponseInfo());
							tvResponseTime.setText("回复时间 : "+entity.getResponseTime());
							tvTitle.setText(entity.getTitle());
						}
						else {
							ToastUtils.Toast(SyjListInfoActivity.this,entity.getMessage());
							llText.setVisibility(View.GONE);
						}
					}
					else if (type.equals("1")) {
						JsonObject entityJson = jsonObject.getAsJsonObject("data");
						SyjAskInfoEntity entity = gson.fromJson(entityJson, SyjAskInfoEntity.class);
						if (entity.getFlag().equals("true")) {
							tvContent.setText(entity.getContent());
							tvCreateTime.setText("提交时间 : "+entity.getSubmittime());
							tvName.setText("发言人 : ");
							tvResponse.setText(entity.getResponseInfo());
							tvResponseTime.setText("回复时间 : "+entity.getResponseTime());
							tvTitle.setText(entity.getTitle());
						}
						else {
							ToastUtils.Toast(SyjListInfoActivity.this,entity.getMessage());
							llText.setVisibility(View.GONE);
						}
					}
				}
				else {
					// Any result other than "0" gives a generic toast and hides the reply block.
					ToastUtils.Toast(SyjListInfoActivity.this, "数据获取失败!");
					llText.setVisibility(View.GONE);
				}
				
				
				
			}
			else if (msg.what == HttpMsgType.HTTP_MEG_ERROR) {
				// On a network error only the dialog is closed, and the views keep their layout
				// text.
				mBufferDialog.dismiss();
			}
		}
	};
}
