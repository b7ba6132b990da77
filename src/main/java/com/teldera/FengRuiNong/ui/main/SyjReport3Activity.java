/*
 * Last screen of the report form. It rebuilds the report from the "json" extra, collects the
 * informer's details and three choices (anonymity, secrecy, certificate type), then posts the
 * finished report. Each choice comes from a popup that writes both a visible label and a coded
 * value into reportEntity. The Next check reads the labels, so a non-empty label shows the
 * matching code was set. initData shows a wait dialog and posts the form, and the handler
 * dismisses the dialog and, after a reply, closes the screen.
 */
package com.teldera.FengRuiNong.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.bean.SyjReportEntity;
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

/*
 * 食药监投诉举报第三步
 *
 */
public class SyjReport3Activity extends BaseActivity implements View.OnClickListener {

	private Button btnNext;
	private EditText edAddr, edCertNo, edEmail, edInformer, edPostCode, edTel;
	/**
	 * Rows that open the certificate-type popup and the two yes/no popups.
	 */
	private LinearLayout llCerttype, llIsAnon, llIsSecrecy;
	private RelativeLayout rlBack;
	/**
	 * Labels that show the current choices. The Next validation checks these, not the entity.
	 */
	private TextView tvCertType, tvIsAnon, tvIsSecrecy;
	private SyjReportEntity reportEntity;
	private Gson gson = new Gson();
	private JsonParser parser = new JsonParser();
	//dialog
	private BufferDialog mBufferDialog;
	/**
	 * Created while the activity is constructed on the main thread, so replies are handled there
	 * and can touch views.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == HttpMsgType.HTTP_MEG_GET_SYJ_REPORT) {
				SyjReport3Activity.this.mBufferDialog.dismiss();
				String result = (String) msg.obj;
				// For the report reply, msg.obj carries the response text, which is parsed into a
				// MsgBean.
				JsonObject object = (JsonObject) parser.parse(result);
				MsgBean bean = gson.fromJson(object, MsgBean.class);
				// A result of "0" means success. Any other result string is shown as is, and both
				// branches close the screen.
				if (bean.getResult().equals("0")) {
					ToastUtils.Toast(SyjReport3Activity.this, "发布成功");
					SyjReport3Activity.this.finish();
				} else {
					ToastUtils.Toast(SyjReport3Activity.this, bean.getResult());
					SyjReport3Activity.this.finish();
				}
			} else if (msg.what == HttpMsgType.HTTP_MEG_ERROR) {
				// On an error only the dialog goes away. The form stays filled, so Next can be
				// tapped again.
				SyjReport3Activity.this.mBufferDialog.dismiss();
			}
		}
	};
	/**
	 * Replaced each time a popup opens, so the listeners always reach the popup currently showing.
	 * mGoneView is the anchor that popups drop down below.
	 */
	private PopupWindow mPopupWindow;
	private View mpopview, mGoneView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report3);
		Intent intent = getIntent();
		String json = intent.getStringExtra("json");
		JsonObject object = (JsonObject) this.parser.parse(json);
		this.reportEntity = this.gson.fromJson(object, SyjReportEntity.class);
		this.initView();
		this.addListener();
	}

	public void initView() {
		// Built here so initData can show it and the handler can dismiss it.
		this.mBufferDialog = new BufferDialog(this);
		this.mGoneView = this.findViewById(R.id.gone_view);
		this.rlBack = this.findViewById(R.id.rl_back);
		this.btnNext = this.findViewById(R.id.btn_next);
		this.edAddr = this.findViewById(R.id.ed_addr);
		this.edCertNo = this.findViewById(R.id.ed_certNo);
		this.edEmail = this.findViewById(R.id.ed_email);
		this.edInformer = this.findViewById(R.id.ed_informer);
		this.edPostCode = this.findViewById(R.id.ed_postCode);
		this.edTel = this.findViewById(R.id.ed_tel);
		this.tvCertType = this.findViewById(R.id.tv_certType);
		this.tvIsAnon = this.findViewById(R.id.tv_isAnon);
		this.tvIsSecrecy = this.findViewById(R.id.tv_isSecrecy);
		this.llCerttype = this.findViewById(R.id.ll_certtype);
		this.llIsAnon = this.findViewById(R.id.ll_isAnon);
		this.llIsSecrecy = this.findViewById(R.id.ll_isSecrecy);
	}

	/**
	 * 发送申请
	 *
	 * @param bean SyjReportEntity
	 */
	public void initData(SyjReportEntity bean) {
		this.mBufferDialog.show();
		// The whole entity is encoded by HttpSend.putComplain and sent as one form field named
		// "para". The handler's reply is tagged HTTP_MEG_GET_SYJ_REPORT.
		String para = HttpSend.putComplain(bean);
		OkHttpUtils.post_Form(Config.FDA, "para", para, this.handler, HttpMsgType.HTTP_MEG_GET_SYJ_REPORT);
	}

	public void addListener() {
		this.rlBack.setOnClickListener(this);
		this.btnNext.setOnClickListener(this);
		this.llCerttype.setOnClickListener(this);
		this.llIsAnon.setOnClickListener(this);
		this.llIsSecrecy.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// One listener serves the back row, the Next button and the three choice rows, told apart
		// by view id.
		switch (v.getId()) {
			case R.id.rl_back:
				this.finish();
				break;
			case R.id.ll_certtype:
				this.showPopupWindon();
				break;
			case R.id.ll_isAnon:
				this.showPopupWindon(1);
				break;
			case R.id.ll_isSecrecy:
				this.showPopupWindon(2);
				break;
			case R.id.btn_next:
				// The check order sets which prompt shows first: anonymity, name, secrecy, phone,
				// certificate type, certificate number. A value that passed stays on the entity
				// even if a later check fails.
				String commonIsAnon = this.tvIsAnon.getText().toString().trim();
				//是否匿名不允许为空
				if (!PublicUtils.isString(commonIsAnon)) {
					ToastUtils.Toast(this, "请选择是否匿名");
					return;
				}
				String informer = this.edInformer.getText().toString().trim();
				//用户姓名不允许为空
				if (!PublicUtils.isString(informer)) {
					ToastUtils.Toast(this, "请输入用户姓名");
					return;
				}
				this.reportEntity.setInformer(informer);
				String commonIsSecrecy = this.tvIsSecrecy.getText().toString().trim();
				//是否保密不允许为空
				if (!PublicUtils.isString(commonIsSecrecy)) {
					ToastUtils.Toast(this, "请选择是否保密");
					return;
				}
				String tel = this.edTel.getText().toString().trim();
				//联系电话不允许为空
				if (!PublicUtils.isString(tel)) {
					ToastUtils.Toast(this, "请输入联系电话");
					return;
				}
				this.reportEntity.setTel(tel);
				String commonCertType = this.tvCertType.getText().toString().trim();
				//证件类型不允许为空
				if (!PublicUtils.isString(commonCertType)) {
					ToastUtils.Toast(this, "请选择证件类型");
					return;
				}
				String certNo = this.edCertNo.getText().toString().trim();
				//证件号码不允许为空
				if (!PublicUtils.isString(certNo)) {
					ToastUtils.Toast(this, "请输入证件号码");
					return;
				}
				this.reportEntity.setCertNo(certNo);
				// Email, post code and address are optional and stored even when empty.
				this.reportEntity.setEmail(this.edEmail.getText().toString().trim());
				this.reportEntity.setPostCode(this.edPostCode.getText().toString().trim());
				this.reportEntity.setAddr(this.edAddr.getText().toString().trim());
				this.initData(this.reportEntity);
				break;
		}
	}

	/*
	 * 证件类型弹框
	 */
	private void showPopupWindon() {
		// Each call inflates a new popup rather than reusing the previous one.
		this.mpopview = LayoutInflater.from(this).inflate(R.layout.view_cert_type, null);
		this.mPopupWindow = new PopupWindow(this.mpopview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		this.mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);//颜色的透明度
		this.mPopupWindow.setBackgroundDrawable(dw);
		// The screen is dimmed before the popup shows. The dismiss listener sets alpha back to 1
		// on every dismissal path: a button, a touch on the popup, or a touch outside it.
		this.backgroundAlpha(this, 0.5f);
		this.mPopupWindow.setFocusable(true);
		this.mPopupWindow.setOutsideTouchable(true);
		this.mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				SyjReport3Activity.this.backgroundAlpha(SyjReport3Activity.this, 1f);
			}
		});
		// Touches on the popup's own area that no button consumes dismiss it. Returning true marks
		// the touch as handled.
		this.mPopupWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				SyjReport3Activity.this.mPopupWindow.dismiss();
				return true;
			}
		});
		this.mPopupWindow.showAsDropDown(this.mGoneView);
		// Each button pairs a display label with a fixed certificate code. For example, btn_1
		// shows 身份证 and stores "0101", and btn_4 stores "0105".
		Button btnShenfenzheng = this.mpopview.findViewById(R.id.btn_1);
		Button btnJunguanzheng = this.mpopview.findViewById(R.id.btn_2);
		Button btnHuzhao = this.mpopview.findViewById(R.id.btn_3);
		Button btnOther = this.mpopview.findViewById(R.id.btn_4);
		btnShenfenzheng.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SyjReport3Activity.this.mPopupWindow.dismiss();
				SyjReport3Activity.this.tvCertType.setText("身份证");
				SyjReport3Activity.this.reportEntity.setCertType("0101");
			}
		});
		btnJunguanzheng.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SyjReport3Activity.this.mPopupWindow.dismiss();
				SyjReport3Activity.this.tvCertType.setText("军官证");
				SyjReport3Activity.this.reportEntity.setCertType("0102");
			}
		});
		btnHuzhao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SyjReport3Activity.this.mPopupWindow.dismiss();
				SyjReport3Activity.this.tvCertType.setText("护照");
				SyjReport3Activity.this.reportEntity.setCertType("0103");
			}
		});
		btnOther.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SyjReport3Activity.this.mPopupWindow.dismiss();
				SyjReport3Activity.this.tvCertType.setText("其他");
				SyjReport3Activity.this.reportEntity.setCertType("0105");
			}
		});

	}

	/*
	 * 是否弹框（1是0否）
	 *
	 * @param type 1 是否匿名，2 是否保密
	 */
	private void showPopupWindon(final int type) {
		this.mpopview = LayoutInflater.from(this).inflate(R.layout.view_true_false, null);
		this.mPopupWindow = new PopupWindow(this.mpopview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		this.mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);//颜色的透明度
		this.mPopupWindow.setBackgroundDrawable(dw);
		this.backgroundAlpha(this, 0.5f);
		this.mPopupWindow.setFocusable(true);
		this.mPopupWindow.setOutsideTouchable(true);
		this.mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				SyjReport3Activity.this.backgroundAlpha(SyjReport3Activity.this, 1f);
			}
		});
		this.mPopupWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				SyjReport3Activity.this.mPopupWindow.dismiss();
				return true;
			}
		});
		this.mPopupWindow.showAsDropDown(this.mGoneView);
		// btn_1 means yes and stores "1", and btn_2 means no and stores "0", as the label texts
		// show.
		Button btn1 = this.mpopview.findViewById(R.id.btn_1);
		Button btn2 = this.mpopview.findViewById(R.id.btn_2);
		btn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SyjReport3Activity.this.mPopupWindow.dismiss();
				// For a type other than 1 or 2, the popup still dims the screen and opens, but the
				// buttons only dismiss it.
				if (type == 1) {
					SyjReport3Activity.this.tvIsAnon.setText("是");
					SyjReport3Activity.this.reportEntity.setIsAnon("1");
				} else if (type == 2) {
					SyjReport3Activity.this.tvIsSecrecy.setText("是");
					SyjReport3Activity.this.reportEntity.setIsSecrecy("1");
				}
			}
		});
		btn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SyjReport3Activity.this.mPopupWindow.dismiss();
				if (type == 1) {
					SyjReport3Activity.this.tvIsAnon.setText("否");
					SyjReport3Activity.this.reportEntity.setIsAnon("0");
				} else if (type == 2) {
					SyjReport3Activity.this.tvIsSecrecy.setText("否");
					SyjReport3Activity.this.reportEntity.setIsSecrecy("0");
				}
			}
		});
	}

	/**
	 * Sets the alpha of the whole activity window and adds FLAG_DIM_BEHIND. The changed attributes
	 * take effect only when passed back through setAttributes. The popups call this with 0.5 when
	 * opening and 1 when dismissed, and the flag stays added after that.
	 */
	public void backgroundAlpha(Activity activity, float bgAlpha) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = bgAlpha;
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		activity.getWindow().setAttributes(lp);
	}
}
