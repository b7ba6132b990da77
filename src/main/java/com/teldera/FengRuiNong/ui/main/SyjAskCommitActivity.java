/*
 * Collects a consultation form, checks the required fields and posts the form to the server,
 * closing the screen once the server answers. The category is picked from a popup of five fixed
 * choices that writes into tvType. The commit button reads all fields, stops with a toast at the
 * first required one that fails PublicUtils.isString, and otherwise calls commit. commit shows the
 * buffer dialog and posts the form, and handler dismisses the dialog, reads the reply's result and
 * closes the activity. While the popup is open the window is dimmed through backgroundAlpha and
 * restored when it closes.
 */
package com.teldera.FengRuiNong.ui.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.google.gson.JsonParser;

@SuppressLint({ "ClickableViewAccessibility", "InflateParams" })
public class SyjAskCommitActivity extends BaseActivity implements View.OnClickListener{

	private Gson gson = new Gson();
	private JsonParser parser = new JsonParser();
	private BufferDialog mBufferDialog;
	private PopupWindow mPopupWindow;
	private RelativeLayout rlBack;
	private EditText edAddress,edName,edCard,edCode,edContent,edEmail,edPhone,edTitle;
	private TextView tvType;
	private Button btnCommit;
	private View mpopview,mGoneView;
	private LinearLayout llType;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_syj_ask_commit);
		initView();
		addListener();
	}
	
	public void initView() {
		mBufferDialog = new BufferDialog(this);
		tvType = findViewById(R.id.tv_type);
		mGoneView = findViewById(R.id.gone_view);
		
		edAddress = findViewById(R.id.ed_address);
		edCard = findViewById(R.id.ed_card);
		edCode = findViewById(R.id.ed_code);
		edContent = findViewById(R.id.ed_content);
		edEmail = findViewById(R.id.ed_email);
		edName = findViewById(R.id.ed_name);
		edPhone = findViewById(R.id.ed_phone);
		edTitle = findViewById(R.id.ed_title);
		
		btnCommit = findViewById(R.id.btn_commit);
		rlBack= findViewById(R.id.rl_back);
		llType= findViewById(R.id.ll_type);
	}

	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == HttpMsgType.HTTP_MEG_GET_SYJ_ASK_COMMIT) {
				mBufferDialog.dismiss();
				String s = (String) msg.obj;
				JsonObject object = (JsonObject) parser.parse(s);
				MsgBean bean = gson.fromJson(object, MsgBean.class);
				// A result of "0" shows the success toast, and any other result is shown as the
				// toast text itself. Both paths finish the screen, so a rejected submission is not
				// kept for editing.
				if (bean.getResult().equals("0")) {
					ToastUtils.Toast(SyjAskCommitActivity.this, "发布成功");
					finish();
				}else {
					ToastUtils.Toast(SyjAskCommitActivity.this, bean.getResult());
					finish();
				}
			}else if (msg.what == HttpMsgType.HTTP_MEG_ERROR) {
				mBufferDialog.dismiss();
			}
		};
	};
	
	public void commit(String type,String name,String phone,String email,String card,String address,String code,String title,String content){
		mBufferDialog.show();
		// Arguments follow HttpSend.putConsult's parameter order, which differs from the order in
		// which onClick checks the fields.
		String s = HttpSend.putConsult(type,name,phone,email,card,address,code,title,content);
		OkHttpUtils.post_Form(Config.FDA, "para", s, handler, HttpMsgType.HTTP_MEG_GET_SYJ_ASK_COMMIT);
	}

	public void addListener() {
		llType.setOnClickListener(this);
		rlBack.setOnClickListener(this);
		btnCommit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back:
			finish();
			break;
		case R.id.ll_type:
			showPopupWindon();
			break;
		case R.id.btn_commit:
			// Checks run in the order category, name, phone, ID card number, title and content.
			// Each break leaves the switch at the first failure, so only one toast appears. Email,
			// address and code are read but never checked, so they may be sent empty.
			String type = tvType.getText().toString().trim();
			if (!PublicUtils.isString(type)) {
				ToastUtils.Toast(this, "请选择咨询类别");
				break;
			}
			String name = edName.getText().toString().trim();
			if (!PublicUtils.isString(name)) {
				ToastUtils.Toast(this, "请输入姓名");
				break;
			}
			String phone = edPhone.getText().toString().trim();
			if (!PublicUtils.isString(phone)) {
				ToastUtils.Toast(this, "请输入电话号码");
				break;
			}
			String card = edCard.getText().toString().trim();
			if (!PublicUtils.isString(card)) {
				ToastUtils.Toast(this, "请输入身份证号码");
				break;
			}
			String email = edEmail.getText().toString().trim();
			String address = edAddress.getText().toString().trim();
			String code = edCode.getText().toString().trim();
			String title = edTitle.getText().toString().trim();
			if (!PublicUtils.isString(title)) {
				ToastUtils.Toast(this, "请输入内容主题");
				break;
			}
			String contetn = edContent.getText().toString().trim();
			if (!PublicUtils.isString(contetn)) {
				ToastUtils.Toast(this, "请输入留言内容");
				break;
			}
			commit(type, name, phone, email, card, address, code, title, contetn);
			break;
		default:
			break;
		}
	}
	
	private void showPopupWindon() {
		// A new view and popup are built on each call, so the button listeners below belong to
		// this instance only.
		mpopview = LayoutInflater.from(this).inflate(R.layout.view_ask_type, null);
		// The true argument makes the popup focusable, so it takes input while shown.
		mPopupWindow = new PopupWindow(mpopview, WindowManager.LayoutParams.MATCH_PARENT, 
				WindowManager.LayoutParams.WRAP_CONTENT,true);
		mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
		// Giving the popup a background, here a transparent one, lets setOutsideTouchable close it
		// when the user taps outside.
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		mPopupWindow.setBackgroundDrawable(dw);
		// Dims the activity window to half opacity. The dismiss listener restores 1 however the
		// popup closes, whether by an outside tap, a content touch or a choice.
		backgroundAlpha(SyjAskCommitActivity.this, (float) 0.5);
		mPopupWindow.setFocusable(true);
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(SyjAskCommitActivity.this, (float) 1);
			}
		});
		// Touches that reach the content view itself close the popup and are consumed.
		mPopupWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				mPopupWindow.dismiss();
				return true;
			}
		});
		mPopupWindow.showAsDropDown(mGoneView);
		Button btn1 = mpopview.findViewById(R.id.btn_1);
		Button btn2 = mpopview.findViewById(R.id.btn_2);
		Button btn3 = mpopview.findViewById(R.id.btn_3);
		Button btn4 = mpopview.findViewById(R.id.btn_4);
		Button btn5 = mpopview.findViewById(R.id.btn_5);
		btn1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				// Each choice closes the popup and writes its category label into tvType, which
				// onClick later sends as the type.
				tvType.setText("药品");
			}
		});
		btn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				tvType.setText("食品");
			}
		});
		btn3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				tvType.setText("医疗器械");
			}
		});
		btn4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				tvType.setText("化妆品");
			}
		});
		btn5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				tvType.setText("其它");
			}
		});
	}
	
	// Applies the alpha to the given activity's window by editing its current attributes and
	// setting them back.
	public void backgroundAlpha(Activity context, float bgAlpha) {
		WindowManager.LayoutParams lp = context.getWindow().getAttributes();
		lp.alpha = bgAlpha; // 0.0-1.0
		// FLAG_DIM_BEHIND is added on every call and never cleared, so it stays set after alpha
		// returns to 1.
		context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		context.getWindow().setAttributes(lp);
	}
}
