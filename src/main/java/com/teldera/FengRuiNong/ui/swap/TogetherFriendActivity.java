/*
 * Loads and lists TogetherFriendEntity records that the server returns for the current user and
 * the id passed in the "id" intent extra. onCreate reads that id before initData, which sends it
 * in a form post together with the user id from MyPreference. The reply arrives on the handler. On
 * success with data, the handler fills the adapter's list. If the result is not "0" or the data is
 * empty, it shows the empty-state text instead of the list.
 */
package com.teldera.FengRuiNong.ui.swap;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.TogetherFriendAdapter;
import com.teldera.FengRuiNong.bean.TogetherFriendEntity;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public class TogetherFriendActivity extends com.teldera.FengRuiNong.ui.other.BaseActivity{
	private RelativeLayout rlBack;
	private TextView tvNull;
	private ListView lView;
	private ArrayList<TogetherFriendEntity> entities;
	private TogetherFriendAdapter adapter;
	/**
	 * The other party's id, taken from the intent. It may be null if the extra is absent.
	 */
	private String id;
	private BufferDialog mBufferDialog;

	private Gson gson = new Gson();
	private JsonParser parser = new JsonParser();
	private MyPreference pref = MyPreference.getInstance(this);



	/**
	 * Handles the reply to the single request sent from initData. Each branch closes the loading
	 * dialog shown there.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message message) {
			if (message.what == HttpMsgType.HTTP_MEG_GET_TOGETHER_FRIEND){
				mBufferDialog.dismiss();
				String result = (String) message.obj;
				JsonObject response = (JsonObject) parser.parse(result);
				JsonPrimitive jet = response.getAsJsonPrimitive("result");
				if ((gson.fromJson(jet, String.class)).equals("0")) {
					JsonArray ja = response.getAsJsonArray("data");
					// A successful reply with no data shows tvNull and hides the list.
					if (ja == null || ja.size() == 0){
						tvNull.setVisibility(View.VISIBLE);
						lView.setVisibility(View.GONE);
					}else {
						tvNull.setVisibility(View.GONE);
						lView.setVisibility(View.VISIBLE);
						// New entries are appended to the same list the adapter was built with,
						// without clearing it first.
						for (int i = 0;i<ja.size();i++){
							TogetherFriendEntity entity = gson.fromJson(ja.get(i),TogetherFriendEntity.class);
							entities.add(entity);
						}
						adapter.upDada(entities);
					}
				}else {
					// A result other than "0" is shown the same way as an empty list.
					tvNull.setVisibility(View.VISIBLE);
					lView.setVisibility(View.GONE);
				}
			}else if (message.what == HttpMsgType.HTTP_MEG_ERROR){
				// On a request error only the dialog closes. Both views keep whatever visibility
				// they had.
				mBufferDialog.dismiss();
			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_together_friend);
		// Read before initData runs, because the request needs it.
		id = getIntent().getStringExtra("id");
		initView();
		initData();
		addListener();
	}
	protected void initView() {
		mBufferDialog = new BufferDialog(this);
		rlBack = findViewById(R.id.rl_left);
		tvNull  = findViewById(R.id.tv_null);
		lView = findViewById(R.id.lv_friend);
		entities = new ArrayList<>();
		adapter = new TogetherFriendAdapter(this,entities);
		lView.setAdapter(adapter);

	}
	protected void initData() {
		mBufferDialog.show();
		String para = HttpSend.getTogetherFriends(pref.getUserId(),id);
		OkHttpUtils.post_Form(Config.EAB,"para",para,handler,HttpMsgType.HTTP_MEG_GET_TOGETHER_FRIEND);
	}
	protected void addListener() {
		rlBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}
}
