/*
 * Lets the user pick one or more farm-machine categories and one rental option, preloads the
 * stored choice from the server, and submits the new choice. initView fills two parallel lists,
 * tViews and values, whose fixed index order the rest of the class depends on: indices 0–5 are
 * machine categories and 6–7 are the rental choice. Each view's selection state is a Boolean tag.
 * onClick and initBtn write these tags, and the commit listener reads them to build the request.
 * Both requests report back through the same Handler, which switches on msg.what.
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
import com.teldera.FengRuiNong.bean.ExtMachineEntity;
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

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public class MachineActivity extends BaseActivity implements View.OnClickListener{

	private RelativeLayout rlBack;
	private Gson gson = new Gson();
	private JsonParser parser = new JsonParser();
	private BufferDialog mBufferDialog;
	private TextView tvCommit;
	private MyPreference pref = MyPreference.getInstance(this);
	/**
	 * Selection state lives in each view's tag, not in a separate list.
	 */
	private ArrayList<TextView> tViews = new ArrayList<>();
	/**
	 * values.get(i) is the code sent for tViews.get(i): "1"–"6" for the six categories, then "1"
	 * and "2" for the two rental options, so codes repeat across the two groups.
	 */
	private ArrayList<String> values = new ArrayList<>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_machine);
		initView();
		initData();
		addListener();
	}
	
	@Override
	protected void initView() {
		
		super.initView();
		mBufferDialog = new BufferDialog(this);
		// The order of these adds fixes the index ranges 0–5 and 6–7 that onClick, the commit
		// listener and initBtn hard-code; inserting a view elsewhere shifts every later index.
		tViews.add((TextView) findViewById(R.id.tv_shougeji));
		values.add("1");
		tViews.add((TextView) findViewById(R.id.tv_bokeji));
		values.add("2");
		tViews.add((TextView) findViewById(R.id.tv_bozhongji));
		values.add("3");
		tViews.add((TextView) findViewById(R.id.tv_tuolaji));
		values.add("4");
		tViews.add((TextView) findViewById(R.id.tv_lidiji));
		values.add("5");
		tViews.add((TextView) findViewById(R.id.tv_other));
		values.add("6");
		
		tViews.add((TextView) findViewById(R.id.tv_buchuzu));
		values.add("1");
		tViews.add((TextView) findViewById(R.id.tv_chuzu));
		values.add("2");
		
		rlBack = findViewById(R.id.rl_left);
		tvCommit = findViewById(R.id.tv_send);
	}

	@Override
	protected void initData() {
		
		super.initData();
		mBufferDialog.show();
		// The stored extended info is requested so that initBtn can preselect the views when the
		// reply arrives in the HTTP_MEG_GET_EXTINFO branch.
		String request = HttpSend.initUserExtInfo(pref.getUserId(), "3");
		OkHttpUtils.post_Form(Config.USER,"para", request, handler, HttpMsgType.HTTP_MEG_GET_EXTINFO); 
	}
	
	/**
	 * machine is a comma-joined list of category codes and rent is a single code; the reply is
	 * handled in the HTTP_MEG_COMMIT_MACHINE branch, which closes the screen on result "0".
	 */
	public void commit(String machine , String rent){
		
		mBufferDialog.show();
		String request = HttpSend.commitMachine(pref.getUserId() , machine , rent);
		OkHttpUtils.post_Form(Config.USER,"para", request, handler, HttpMsgType.HTTP_MEG_COMMIT_MACHINE);
	}

	@Override
	protected void addListener() {
		
		super.addListener();
		
		for ( int i = 0 ; i < tViews.size() ; i++ ) {
			
			tViews.get(i).setOnClickListener(this);
			// Starting every tag at false keeps the (boolean) getTag() casts from meeting null
			// before any server reply has called initBtn.
			tViews.get(i).setTag(false);
		}
		
		rlBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				finish();
			}
		});
		
		tvCommit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				boolean isCheckedMachine = false;
				String machine = "";
				// Codes are joined in index order; for example, selecting the first and fourth
				// views gives machine = "1,4".
				for ( int i = 0 ; i < 6 ; i++ ) {
					
					if ( (boolean) tViews.get(i).getTag()) {
						
						if ( machine.equals("") ) {
							
							machine += values.get(i);
						}else {
							
							machine += ("," + values.get(i));
						}
						
						isCheckedMachine = true;
					}
				}
				
				if ( ! isCheckedMachine) {
					
					ToastUtils.Toast(MachineActivity.this, "请选择农机类别");
					return;
				}
				
				boolean isCheckedRent = false;
				String rent = "";
				// onClick keeps at most one of indices 6–7 selected, but initBtn can set both, in
				// which case the later index (code "2") wins.
				for ( int i = 6 ; i < 8 ; i++ ) {
					
					if ( (boolean) tViews.get(i).getTag() ) {
						
						rent = values.get(i);
						isCheckedRent = true;
					}
				}
				
				if ( ! isCheckedRent ) {
					
					ToastUtils.Toast(MachineActivity.this, "请选择是否出租");
					return;
				}
				
				commit( machine , rent );
			}
		});
	}
	
	private Handler handler = new Handler(){
		
		@Override
		public void handleMessage(Message msg) {
			
			if (msg.what == HttpMsgType.HTTP_MEG_COMMIT_MACHINE  ) {
				
				mBufferDialog.dismiss();
				String response=(String)msg.obj;
				JsonObject jo = (JsonObject) parser.parse(response);
				MsgBean bean = gson.fromJson(jo, MsgBean.class);
				// "0" means success; any other result shows the server's message and keeps the
				// screen open.
				if ( bean.getResult().equals("0")) {
					
					ToastUtils.Toast(MachineActivity.this, "提交成功");
					finish();
				}else{
					
					ToastUtils.Toast(MachineActivity.this, bean.getMsg());
				}
			
			}else if ( msg.what == HttpMsgType.HTTP_MEG_GET_EXTINFO ) {
				
				mBufferDialog.dismiss();
				String response=(String)msg.obj;
				JsonObject object = (JsonObject) parser.parse(response);
				
				JsonPrimitive jp = object.getAsJsonPrimitive("result");
				String result = gson.fromJson(jp, String.class);
				
				// Only results "0" and "2" are handled; any other result leaves the views in their
				// default unselected state without a message.
				if ( result.equals("0") ) {
					
					JsonObject objectData = object.getAsJsonObject("data");
					ExtMachineEntity entity = gson.fromJson(objectData, ExtMachineEntity.class);
					
					// The Boolean list is read by index against tViews, so it must hold at least
					// eight entries.
					initBtn ( PublicUtils.getMachine(entity) );
					
				}else if ( result.equals("2") ) {
					
					MsgBean bean = gson.fromJson(object, MsgBean.class);
					ToastUtils.Toast(MachineActivity.this, bean.getMsg());
				}
			}else {
				
				// Any other message type only closes the loading dialog.
				mBufferDialog.dismiss();
			}
		};
	};

	@Override
	public void onClick(View v) {
		
		// Category views toggle independently; the return after a match skips the rental loop
		// below.
		for ( int i = 0 ; i < 6 ; i++ ) {
			
			if ( v.getId() == tViews.get(i).getId() ) {
				
				if ( ! (boolean) tViews.get(i).getTag() ) {
					
					tViews.get(i).setBackgroundResource(R.drawable.service_select);
					tViews.get(i).setTextColor(Color.parseColor("#ffffff"));
					tViews.get(i).setTag( true );
				}else {

					tViews.get(i).setBackgroundResource(R.drawable.service_unselect);
					tViews.get(i).setTextColor(Color.parseColor("#333333"));
					tViews.get(i).setTag( false );
				}
				
				return;
			}
		}
		
		for ( int j = 6 ; j < 8 ; j++ ) {
			
			if ( v.getId() == tViews.get(j).getId() ) {
				
				// Both rental options are cleared before the clicked one is set, so they act like
				// radio buttons: clicking the selected one keeps it selected.
				for ( int i = 6 ; i < 8 ; i++ ) {
					
					tViews.get(i).setBackgroundResource(R.drawable.service_unselect);
					tViews.get(i).setTextColor(Color.parseColor("#333333"));
					tViews.get(i).setTag( false );
				}
				
				tViews.get(j).setBackgroundResource(R.drawable.service_select);
				tViews.get(j).setTextColor(Color.parseColor("#ffffff"));
				tViews.get(j).setTag( true );
				
				return;
			}
		}
		
	}
	
	/**
	 * Sets both the look and the tag of each view from list, so a later commit sends the preloaded
	 * state unless the user changes it.
	 */
	public void initBtn (ArrayList<Boolean> list) {
		
		for ( int i = 0 ; i < tViews.size() ; i++ ) {
			
			if ( list.get(i) ) {
				
				tViews.get(i).setBackgroundResource(R.drawable.service_select);
				tViews.get(i).setTextColor(Color.parseColor("#ffffff"));
				tViews.get(i).setTag( true );
			}else {

				tViews.get(i).setBackgroundResource(R.drawable.service_unselect);
				tViews.get(i).setTextColor(Color.parseColor("#333333"));
				tViews.get(i).setTag( false );
			}
		}
	}
}
