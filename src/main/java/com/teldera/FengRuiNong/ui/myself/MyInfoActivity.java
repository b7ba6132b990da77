/*
 * Shows a form of twenty toggle buttons in five groups (interests, off-season activities, health,
 * household income and insurance), loads the user's saved choices from the server and posts the
 * edited choices back. onCreate builds the parallel view and code lists, requests the stored data,
 * then wires the listeners. The server reply arrives on handler, which turns it into a list of
 * booleans and paints the buttons through initBtn. Each button's selection state lives in its view
 * tag as a Boolean: onClick flips it, the submit listener reads it to build comma-joined code
 * strings, and initBtn overwrites it. Submitting calls commit, and on success the reply to that
 * request, handled by the same handler, closes the screen.
 */
package com.teldera.FengRuiNong.ui.myself;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.ExtOtherEntity;
import com.teldera.FengRuiNong.bean.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.DebugLog;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.PublicUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;

/**我的资料
 */
@SuppressLint("HandlerLeak")
public class MyInfoActivity extends BaseActivity implements View.OnClickListener{
	private BufferDialog mBufferDialog;
	private Gson gson = new Gson();
	private JsonParser parser = new JsonParser();
	private MyPreference pref = MyPreference.getInstance(this);

	private RelativeLayout rlBack;
	private TextView tvCommit;

	/**
	 * Parallel to values: tViews.get(i) is the button whose server code is values.get(i). Indices
	 * 0-4, 5-8, 9-12, 13-15 and 16-19 form the five groups. onClick, the submit listener and
	 * initBtn all address these groups by fixed ranges, so adding or reordering a button means
	 * updating all three.
	 */
	private ArrayList<TextView> tViews = new ArrayList<TextView>();
	private ArrayList<String> values = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_info);
		// initView must run before addListener, because addListener iterates tViews and would find
		// it empty otherwise. initData only starts the request; its reply is handled later on
		// handler.
		initView();
		initData();
		addListener();
	}

	@Override
	protected void initView() {
		super.initView();
		mBufferDialog = new BufferDialog(this);
		// Codes restart at "1" in each group, so a code only has meaning together with the group
		// it is sent in.
		tViews.add((TextView) findViewById(R.id.tv_diaoyu));
		values.add("1");
		tViews.add((TextView) findViewById(R.id.tv_daqiu));
		values.add("2");
		tViews.add((TextView) findViewById(R.id.tv_shangwang));
		values.add("3");
		tViews.add((TextView) findViewById(R.id.tv_kanshu));
		values.add("4");
		tViews.add((TextView) findViewById(R.id.tv_hobiy_other));
		values.add("5");

		tViews.add((TextView) findViewById(R.id.tv_dagong));
		values.add("1");
		tViews.add((TextView) findViewById(R.id.tv_lvyou));
		values.add("2");
		tViews.add((TextView) findViewById(R.id.tv_dapai));
		values.add("3");
		tViews.add((TextView) findViewById(R.id.tv_play_other));
		values.add("4");

		tViews.add((TextView) findViewById(R.id.tv_bangbangda));
		values.add("1");
		tViews.add((TextView) findViewById(R.id.tv_lianghao));
		values.add("2");
		tViews.add((TextView) findViewById(R.id.tv_cha));
		values.add("3");
		tViews.add((TextView) findViewById(R.id.tv_bingshi));
		values.add("4");

		tViews.add((TextView) findViewById(R.id.tv_fwyu));
		values.add("1");
		tViews.add((TextView) findViewById(R.id.tv_shouru_lianghao));
		values.add("2");
		tViews.add((TextView) findViewById(R.id.tv_pinkun));
		values.add("3");

		tViews.add((TextView) findViewById(R.id.tv_wubaoxian));
		values.add("1");
		tViews.add((TextView) findViewById(R.id.tv_shangyexian));
		values.add("2");
		tViews.add((TextView) findViewById(R.id.tv_yiliao));
		values.add("3");
		tViews.add((TextView) findViewById(R.id.tv_chexian));
		values.add("4");

		rlBack = findViewById(R.id.rl_left);
		tvCommit = findViewById(R.id.tv_send);
	}

	@Override
	protected void initData() {
		super.initData();
		// The dialog stays up until handler receives the extended-info reply or an error message.
		mBufferDialog.show();
		String para;
		para = HttpSend.initUserExtInfo(pref.getUserId(), "4");
		// The reply comes back on handler tagged HTTP_MEG_GET_EXTINFO.
		OkHttpUtils.post_Form(Config.USER, "para", para, handler, HttpMsgType.HTTP_MEG_GET_EXTINFO);

	}
	/** 提交基本字段 */
	public void commit(String interest,String activity,String health,String income,String insurance){
		// Each argument is a code string built by the submit listener. Multi-select groups arrive
		// comma-joined and single-select groups as one code. The reply is routed to handler as
		// HTTP_MEG_COMMIT_OTHER.
		mBufferDialog.show();
		String para = HttpSend.commitMyInfo(pref.getUserId(), interest, activity, health, income,insurance);
		OkHttpUtils.post_Form(Config.USER, "para", para, handler, HttpMsgType.HTTP_MEG_COMMIT_OTHER);
	}
	
	@Override
	protected void addListener() {
		super.addListener();
		for(int i=0;i<tViews.size();i++){
			tViews.get(i).setOnClickListener(this);
			// Every button starts unselected. The tag must hold a Boolean, because onClick and the
			// submit listener cast it without a null check.
			tViews.get(i).setTag(false);
		}
		rlBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MyInfoActivity.this.finish();
			}
		});
		
		tvCommit.setOnClickListener(new View.OnClickListener() {
			
			@Override 
			public void onClick(View v) {
				//兴趣
				boolean isInt = false;
				String interest = "";
				// In a multi-select group, the selected codes are joined in list order; for
				// example, buttons 0 and 2 selected give "1,3".
				for(int i=0;i<5;i++){
					if((Boolean) tViews.get(i).getTag()){
						if(interest.equals("")){
							interest += values.get(i);
						}else{
							interest = interest + "," + values.get(i);
						}
						isInt = true;
					}
				}
				// Each group is required. The first empty group shows its toast and stops the
				// submit before any request is sent.
				if(isInt==false){
					ToastUtils.Toast(MyInfoActivity.this, "请选择兴趣爱好");
					return;
				}
				
				boolean isSu = false;
				String activity = "";
				for(int i=5;i<9;i++){
					if((Boolean) tViews.get(i).getTag()){
						if(activity.equals("")){
							 activity += values.get(i);
						}else{
							 activity = activity + "," + values.get(i);
						}
						isSu = true;
					}
				}
				if(isSu==false){
					ToastUtils.Toast(MyInfoActivity.this, "请选择非农忙时活动");
					return;
				}
				
				boolean isFu = false;
				String health = "";
				// Health and income are single-select, so only the last selected code in the range
				// is kept.
				for(int i=9;i<13;i++){
					if((Boolean) tViews.get(i).getTag()){
						health = values.get(i);
						isFu = true;
					}
				}
				if(isFu==false){
					ToastUtils.Toast(MyInfoActivity.this, "请选择健康状况");
					return;
				}
				
				boolean isJu = false;
				String income = "";
				for(int i=13;i<16;i++){
					if((Boolean) tViews.get(i).getTag()){
						income = values.get(i);
						isJu = true;
					}
				}
				if(isJu==false){
					ToastUtils.Toast(MyInfoActivity.this, "请选择家庭收入");
					return;
				}
				
				boolean isBao = false;
				String insurance = "";
				for(int i=16;i<20;i++){
					if((Boolean) tViews.get(i).getTag()){
						if(insurance.equals("")){
							insurance += values.get(i);
						}else{
							insurance = insurance + "," + values.get(i);
						}
						isBao = true;
					}
				}
				if(isBao==false){
					ToastUtils.Toast(MyInfoActivity.this, "请选择保险情况");
					return;
				}
				
				commit(interest, activity, health, income, insurance);
			}

		});
		
	}

	@Override
	public void onClick(View v) {
		/** 兴趣爱好 */
		for (int i = 0; i < 5; i++) {
			if (v.getId() == tViews.get(i).getId()) {
				// Multi-select groups toggle the clicked button between selected (white text on
				// service_select) and unselected (dark text on service_unselect).
				if((Boolean) tViews.get(i).getTag()==false){
					tViews.get(i).setBackgroundResource(R.drawable.service_select);
					tViews.get(i).setTextColor(Color.parseColor("#ffffff"));
					tViews.get(i).setTag(true);
					return;
				}else{
					tViews.get(i).setBackgroundResource(R.drawable.service_unselect);
					tViews.get(i).setTextColor(Color.parseColor("#333333"));
					tViews.get(i).setTag(false);
					return;
				}
			}
		}
		/** 非农忙时活动 */
		for (int i = 5; i < 9; i++) {
			if (v.getId() == tViews.get(i).getId()) {
				if((Boolean) tViews.get(i).getTag()==false){
					tViews.get(i).setBackgroundResource(R.drawable.service_select);
					tViews.get(i).setTextColor(Color.parseColor("#ffffff"));
					tViews.get(i).setTag(true);
					return;
				}else{
					tViews.get(i).setBackgroundResource(R.drawable.service_unselect);
					tViews.get(i).setTextColor(Color.parseColor("#333333"));
					tViews.get(i).setTag(false);
					return;
				}
			}
		}
		
		/** 健康状况 */
		for (int i = 9; i < 13; i++) {
			if (v.getId() == tViews.get(i).getId()) {
				// In a single-select group, all buttons in the range are cleared first and then
				// the clicked one is selected. Clicking the already-selected button therefore
				// keeps it selected instead of toggling it off.
				for(int j=9;j<13;j++){
					tViews.get(j).setBackgroundResource(R.drawable.service_unselect);
					tViews.get(j).setTextColor(Color.parseColor("#333333"));
					tViews.get(j).setTag(false);
				}
				tViews.get(i).setBackgroundResource(R.drawable.service_select);
				tViews.get(i).setTextColor(Color.parseColor("#ffffff"));
				tViews.get(i).setTag(true);
				return;
			}
		}
		/** 家庭收入 */
		for (int i = 13; i < 16; i++) {
			if (v.getId() == tViews.get(i).getId()) {
				for(int j=13;j<16;j++){
					tViews.get(j).setBackgroundResource(R.drawable.service_unselect);
					tViews.get(j).setTextColor(Color.parseColor("#333333"));
					tViews.get(j).setTag(false);
				}
				tViews.get(i).setBackgroundResource(R.drawable.service_select);
				tViews.get(i).setTextColor(Color.parseColor("#ffffff"));
				tViews.get(i).setTag(true);
				return;
			}
		}
		/** 保险情况 */ 
		for (int i = 16; i < 20; i++) {
			if (v.getId() == tViews.get(i).getId()) {
				if((Boolean) tViews.get(i).getTag()==false){
					tViews.get(i).setBackgroundResource(R.drawable.service_select);
					tViews.get(i).setTextColor(Color.parseColor("#ffffff"));
					tViews.get(i).setTag(true);
					return;
				}else{
					tViews.get(i).setBackgroundResource(R.drawable.service_unselect);
					tViews.get(i).setTextColor(Color.parseColor("#333333"));
					tViews.get(i).setTag(false);
					return;
				}
			}
		}
	}

	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// Both requests share this handler and are told apart by msg.what. Each branch
			// dismisses the loading dialog.
			if (msg.what == HttpMsgType.HTTP_MEG_COMMIT_OTHER) {
				mBufferDialog.dismiss();
				String data = (String) msg.obj;
				JsonObject mJsonObject = (JsonObject) parser.parse(data);
				MsgBean bean = gson.fromJson(mJsonObject, MsgBean.class);
				// Result "0" means the save succeeded, so a toast is shown and the screen closes.
				// Any other result shows the server's message and leaves the form open for another
				// try.
				if (bean.getResult().equals("0")) {
					ToastUtils.Toast(MyInfoActivity.this, "提交成功");
					MyInfoActivity.this.finish();
				} else {
					ToastUtils.Toast(MyInfoActivity.this, bean.getMsg());
				}
			} else if (msg.what == HttpMsgType.HTTP_MEG_GET_EXTINFO) {
				mBufferDialog.dismiss();
				String data = (String) msg.obj;
				JsonObject mJsonObject = (JsonObject) parser.parse(data);
				JsonPrimitive service = mJsonObject.getAsJsonPrimitive("result");
				String result = gson.fromJson(service, String.class);
				// On "0", the data object is turned into one Boolean per button through
				// PublicUtils.getOther and applied by initBtn. On "2", the server message is
				// shown. Any other result leaves the buttons in their initial unselected state.
				if (result.equals("0")) {// 成功
					JsonObject extobject = mJsonObject.getAsJsonObject("data");
					ExtOtherEntity mEntity = gson.fromJson(extobject,ExtOtherEntity.class);
					DebugLog.d("ExtOtherEntity" + mEntity.toString());
					ArrayList<Boolean> mList = PublicUtils.getOther(mEntity);
					initBtn(mList);
					
				} else if (result.equals("2")) {
					MsgBean bean = gson.fromJson(mJsonObject, MsgBean.class);
					ToastUtils.Toast(MyInfoActivity.this, bean.getMsg());
				}
			} else if (msg.what == HttpMsgType.HTTP_MEG_ERROR) {
				// On an error reply only the dialog is dismissed; no message is shown and the
				// buttons keep their current state.
				mBufferDialog.dismiss();
			}
		};
	};
	
	/**
	 * Index i of mArrayList drives button i, so the list must hold at least tViews.size() entries
	 * in the same group order, or get throws IndexOutOfBoundsException. Unlike onClick, it does
	 * not limit a single-select group to one choice.
	 */
	public void initBtn(ArrayList<Boolean> mArrayList){
		for(int i=0;i<tViews.size();i++){
			if(mArrayList.get(i)){
				tViews.get(i).setBackgroundResource(R.drawable.service_select);
				tViews.get(i).setTextColor(Color.parseColor("#ffffff"));
				tViews.get(i).setTag(true);
			}else{
				tViews.get(i).setBackgroundResource(R.drawable.service_unselect);
				tViews.get(i).setTextColor(Color.parseColor("#333333"));
				tViews.get(i).setTag(false);
			}
		}
	}

}
