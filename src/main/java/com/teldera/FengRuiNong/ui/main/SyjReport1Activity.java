/*
 * First step of filing a report: the user picks a category from a popup, enters a title and
 * content, and moves on. The category buttons set both the shown label and a code on reportEntity.
 * The next button checks category, title and content in that order, copies the text into the same
 * entity, and passes it as Gson JSON in the "json" extra of SyjReport2Activity before closing this
 * screen. While the popup is open the window is dimmed, and closing the popup restores full
 * opacity.
 */
package com.teldera.FengRuiNong.ui.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.SyjReportEntity;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.PublicUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.Gson;

/**
 * 安全员 进入
 * 
 */
@SuppressLint("ClickableViewAccessibility")
public class SyjReport1Activity extends BaseActivity implements View.OnClickListener {
	private RelativeLayout rlBack;
	private EditText edContent;
	private LinearLayout llType;
	private TextView tvType;
	private EditText edTitle;
	private Button btnNext;

	/**
	 * Created once in initView and filled in pieces: the popup buttons set the type code, and the
	 * next button sets the title and content.
	 */
	private SyjReportEntity reportEntity;

	private View mGoneView;
	private PopupWindow mPopupWindow;
	private View mpopview;

	private Gson gson = new Gson();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report1);
		initView();
		addListener();
	}

	public void initView() {
		reportEntity = new SyjReportEntity();
		mGoneView = findViewById(R.id.gone_view);
		rlBack = findViewById(R.id.rl_back);
		llType = findViewById(R.id.ll_type);
		tvType = findViewById(R.id.tv_type);
		edContent = findViewById(R.id.ed_content);
		edTitle = findViewById(R.id.ed_title);
		btnNext = findViewById(R.id.btn_next);
	}

	public void addListener() {
		llType.setOnClickListener(this);
		rlBack.setOnClickListener(this);
		btnNext.setOnClickListener(this);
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
		case R.id.btn_next:
			// The category check reads the label text rather than the entity; the popup buttons
			// set the label and the code at once.
			String type = tvType.getText().toString().trim();
			if (!PublicUtils.isString(type)) {
				ToastUtils.Toast(this, "请选择咨询类别");
				return;
			}
			String title = edTitle.getText().toString().trim();
			if (!PublicUtils.isString(title)) {
				ToastUtils.Toast(this, "请输入标题");
				return;
			}
			// The title is stored before the content check, so a failed content check leaves it on
			// the entity; the next click stores it again.
			reportEntity.setReportTitle(title);
			String content = edContent.getText().toString().trim();
			if (!PublicUtils.isString(content)) {
				ToastUtils.Toast(this, "请输入内容");
				return;
			}
			reportEntity.setReportContent(content);
			// The whole entity, including the type code from the popup, goes to the next screen as
			// one JSON string.
			String json = gson.toJson(reportEntity);
			Intent intent = new Intent(SyjReport1Activity.this, SyjReport2Activity.class);
			intent.putExtra("json", json);
			startActivity(intent);
			// Finishing here means Back from the second step does not return to this form.
			finish();
			break;

		default:
			break;
		}
	}

	private void showPopupWindon() {
		// A new popup view and window are built on every tap of the category row, so the listeners
		// are attached afresh each time.
		mpopview = LayoutInflater.from(this).inflate(R.layout.view_report_type, null);

		mPopupWindow = new PopupWindow(mpopview, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		// 设置动画
		mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		mPopupWindow.setBackgroundDrawable(dw);
		// The window is dimmed to half opacity here and set back to 1 in the dismiss listener.
		// Because of this, every way of closing the popup (a button, a touch on it or a touch
		// outside) undoes the dim.
		backgroundAlpha(this, 0.5f);
		mPopupWindow.setFocusable(true);
		// 设置允许在外点击消失
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(SyjReport1Activity.this, 1f);
			}
		});
		// Any touch that reaches the popup's root view closes the popup and is consumed.
		mPopupWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {
			@Override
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
		Button btn6 = mpopview.findViewById(R.id.btn_6);

		// Each button closes the popup, shows its label and stores its own code on reportEntity;
		// the code strings are sent as they stand.
		btn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				tvType.setText("药品");
				reportEntity.setReportType("0301");
			}
		});
		btn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				tvType.setText("保健食品");
				reportEntity.setReportType("0304");
			}
		});
		btn3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				tvType.setText("医疗器械");
				reportEntity.setReportType("0302");
			}
		});
		btn4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				tvType.setText("化妆品");
				reportEntity.setReportType("0303");
			}
		});
		btn5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				tvType.setText("餐饮服务环节食品");
				reportEntity.setReportType("0305");
			}
		});
		btn6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				tvType.setText("其它");
				reportEntity.setReportType("0306");
			}
		});

	}

	/**
	 * 重置强制设置页面背景阴影
	 */
	public void backgroundAlpha(Activity activity, float bgAlpha) {
		// Sets the activity window's alpha, adds the dim-behind flag and applies both with
		// setAttributes. For example, the alpha is 0.5f while the popup is open and 1f after it
		// closes.
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = bgAlpha; // 0.0-1.0
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		activity.getWindow().setAttributes(lp);
	}
}
