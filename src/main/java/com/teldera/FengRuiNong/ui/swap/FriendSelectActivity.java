/*
 * Searches the user's contacts by keyword and lists the hits. Typing in the search box shows or
 * hides the clear button and switches the right button between 搜索 and 取消 through onTextChanged.
 * Pressing that button in 搜索 mode clears the list and, if the keyword passes PublicUtils.isString,
 * posts the user id and keyword through OkHttpUtils. The handler empties the shared entities list
 * and refills it from the reply's "data" array when result is "0". Tapping a row opens
 * MyFriendInfoActivity for that entry's id. The handler, the adapter and the item listener all
 * share the entities list, so list view positions map straight onto it.
 */
package com.teldera.FengRuiNong.ui.swap;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.SelectFriendListAdapter;
import com.teldera.FengRuiNong.bean.SelectFriendEntity;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.PublicUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;

/**
 * 我的好友 搜索结果
 */
@SuppressLint("HandlerLeak")
public class FriendSelectActivity extends BaseActivity implements
		View.OnClickListener,TextWatcher {
	
	private Button btnClose;
	private EditText edSelect;
	private Button btnCancle;
	private ListView lView;
	/**
	 * Backing list handed to the adapter. It is cleared before each search and again on each
	 * reply, so only the rows from the latest reply remain.
	 */
	private ArrayList<SelectFriendEntity> entities = new ArrayList<SelectFriendEntity>();
	private SelectFriendListAdapter adapter;
	private String keyword;
	private Gson gson = new Gson();
	private BufferDialog mBufferDialog;
	private JsonParser parser = new JsonParser();
	/**
	 * Supplies the current user id for the search request.
	 */
	private MyPreference pref = MyPreference.getInstance(this);
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what==HttpMsgType.HTTP_MEG_SELECT_FRIEND){
				mBufferDialog.dismiss();
				// The list is emptied before the result is checked, so a reply with any code other
				// than "0" leaves the view blank.
				entities.clear();
				adapter.upDada(entities);
				String json = (String) msg.obj;
				JsonObject rootObj = (JsonObject) parser.parse(json);
				JsonPrimitive jsonPri = rootObj.getAsJsonPrimitive("result");
				String result = gson.fromJson(jsonPri, String.class);
				if(result.equals("0")){
					JsonArray array = rootObj.getAsJsonArray("data");
					// New rows are added to the adapter only when "data" is present and holds at least one
					// item.
					if(array!=null){
						if(array.size()!=0){
							for (int i = 0; i < array.size(); i++) {
								SelectFriendEntity entity = gson.fromJson(array.get(i), SelectFriendEntity.class);
								entities.add(entity);
							}
							adapter.upDada(entities);
						}
					}
				}
			}else if(msg.what==HttpMsgType.HTTP_MEG_ERROR){
				mBufferDialog.dismiss();
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friend_select);
		initView();
		addListener();
	}

	@Override
	protected void initView() {
		super.initView();
		mBufferDialog = new BufferDialog(this);
		
		btnClose = findViewById(R.id.btn_close);
		edSelect = findViewById(R.id.ed_select);
		btnCancle = findViewById(R.id.btn_cancle);
		lView = findViewById(R.id.lv_friend);
		adapter = new SelectFriendListAdapter(this, entities);
		lView.setAdapter(adapter);
	}
	
	/**
	 * Posts the current user id and keyword; the reply arrives on handler as
	 * HTTP_MEG_SELECT_FRIEND.
	 */
	public void select(String keyword){
		super.initData();
		String para = HttpSend.getSearchInfo(pref.getUserId(), keyword);
		OkHttpUtils.post_Form(Config.EAB, "para", para, handler, HttpMsgType.HTTP_MEG_SELECT_FRIEND);
	}

	@Override
	protected void addListener() {
		super.addListener();
		btnClose.setOnClickListener(this);
		btnCancle.setOnClickListener(this);
		edSelect.addTextChangedListener(this);
		//监听列表项点击
		lView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long itemId) {
				Intent intent = new Intent(FriendSelectActivity.this,MyFriendInfoActivity.class);
				// position indexes entities directly, which holds because the adapter was built on
				// this same list.
				intent.putExtra("id", entities.get(position).getId());
				startActivity(intent);
			}
		});
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.btn_close:
			// Clearing the text also fires onTextChanged with an empty string, which sets the
			// right button back to 取消.
			btnClose.setVisibility(View.GONE);
			edSelect.setText("");
			break;
		case R.id.btn_cancle:
			// The button's label decides the action: 搜索 runs a search and any other label closes
			// the screen. onTextChanged keeps the label in step with the box.
			if(btnCancle.getText().equals("搜索")){
				entities.clear();
				adapter.upDada(entities);
				// The keyword is taken untrimmed, and PublicUtils.isString decides whether it is
				// sent.
				keyword = edSelect.getText().toString();
				if(PublicUtils.isString(keyword)){
					select(keyword);
				}else{
					ToastUtils.Toast(this, "请输入正确的搜索内容");
				}
			}else{
				finish();
			}
			break;

		default:
			break;
		}
		
	}

	/**
	 * 文本框  文字变化时
	 */

	@Override
	public void afterTextChanged(Editable s) {
		
	}

	/**
	 * 变化前
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	/**
	 * 变化时
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Example: typing "a" gives length 1, which shows the clear button and sets 搜索; deleting
		// back to length 0 hides the clear button and restores 取消.
		if(s.length()>0){
			btnClose.setVisibility(View.VISIBLE);
			btnCancle.setText("搜索");
		}else{
			btnClose.setVisibility(View.GONE);
			btnCancle.setText("取消");
		}
	}

}
