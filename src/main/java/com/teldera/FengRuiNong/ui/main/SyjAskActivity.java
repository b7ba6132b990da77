/*
 * Shows a paged, searchable list of consultation entries fetched from the server, and opens the
 * detail or submission screens from it. initData posts a form request, and its reply arrives in
 * handler, which appends the parsed page to entities and pushes the list to the adapter. The
 * pull-up listener calls initData again with the shared keyword and pid cursor until noMore is
 * set. The search and clear buttons reset entities and the paging state, and the text watcher only
 * toggles the clear button.
 */
package com.teldera.FengRuiNong.ui.main;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.SyjAskListAdapter;
import com.teldera.FengRuiNong.bean.SyjAskListEntity;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.DebugLog;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.teldera.FengRuiNong.view.refresh.XRefreshView;
import com.teldera.FengRuiNong.view.refresh.XRefreshViewType;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;

public class SyjAskActivity extends BaseActivity implements View.OnClickListener, TextWatcher{

	private Gson gson = new Gson();
	private JsonParser parser = new JsonParser();
	private BufferDialog mBufferDialog;

	private Button btnClose;
	private EditText edSelect;
	private TextView tvCancle;
	private ListView lView;
	private RelativeLayout rlBack,rlRight;

	/**
	 * Holds every page received since the last reset. The adapter and the item clicks both index
	 * into this list, so positions match only while the adapter shows this same list.
	 */
	private ArrayList<SyjAskListEntity> entities = new ArrayList<SyjAskListEntity>();
	private SyjAskListAdapter adapter;
	private XRefreshView outView;

	/**
	 * Set when a page comes back empty or with fewer than 20 items, after which load-more only
	 * shows a toast instead of sending a request. Only a search clears it.
	 */
	private boolean noMore;
	private String keyword;
	/**
	 * Paging cursor sent with each load-more request. "0" asks for the first page, and later
	 * values are copied from the "pid" field of a full reply.
	 */
	private String pid = "0";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_syj_ask);
		initView();
		// Requests the first page with an empty keyword and cursor "0". The keyword field itself
		// is not assigned here.
		initData("","0");
		addlistener();
	}

	public void initView() {
		mBufferDialog = new BufferDialog(this);
		btnClose = findViewById(R.id.btn_close);
		edSelect = findViewById(R.id.ed_select);
		tvCancle = findViewById(R.id.tv_cancle);
		rlBack = findViewById(R.id.rl_back);
		rlRight = findViewById(R.id.rl_right);
		lView = findViewById(R.id.lv_item);
		adapter = new SyjAskListAdapter(this,null);
		lView.setAdapter(adapter);
		
		outView = findViewById(R.id.custom_view);
		outView.setPullLoadEnable(true);//true表示开启上拉加载功能，false表示关闭上拉加载功能。
		outView.setPullRefreshEnable(false);//设置true表示开启下拉刷新功能，false表示关闭下拉刷新功能。
		outView.setRefreshViewType(XRefreshViewType.ABSLISTVIEW);//设置刷新控件的类型
	}

	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			if (msg.what == HttpMsgType.HTTP_MEG_GET_SYJ_ASK_LIST) {
				mBufferDialog.dismiss();
				outView.stopLoadMore();
				String s = (String) msg.obj;
				
				// The reply is expected to be an object with a "data" array of entries and, when
				// the page is full, a "pid" value for the next request.
				JsonObject object = (JsonObject) parser.parse(s);
				JsonArray array =object.getAsJsonArray("data");
				if (array== null||array.size() == 0) {
					noMore = true;
				}else{
					for (int i = 0; i < array.size(); i++) {
						SyjAskListEntity entity = gson.fromJson(array.get(i), SyjAskListEntity.class);
						entities.add(entity);
					}
					adapter.upDada(entities);
					// Only a full page of 20 counts as possibly having more. For example, 20 items
					// store the reply's pid for the next load-more, while 7 items mark the end and
					// leave pid as it was.
					if (array.size() < 20) {
						noMore = true;
					}else{
						JsonPrimitive primitive = object.getAsJsonPrimitive("pid");
						pid= gson.fromJson(primitive, String.class);
					}
				}
			}else if (msg.what == HttpMsgType.HTTP_MEG_ERROR) {
				mBufferDialog.dismiss();
				outView.stopLoadMore();
			}
		}
	};

	public void initData(String keyword, String pid) {
		mBufferDialog.show();
		String s = HttpSend.getConsultList(keyword, pid);
		// The reply reaches handler under HTTP_MEG_GET_SYJ_ASK_LIST, and the dialog shown above is
		// dismissed there on either success or error.
		OkHttpUtils.post_Form(Config.FDA, "para", s, handler, HttpMsgType.HTTP_MEG_GET_SYJ_ASK_LIST);
	}
	
	public void addlistener() {
		btnClose.setOnClickListener(this);
		tvCancle.setOnClickListener(this);
		edSelect.addTextChangedListener(this);
		rlRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SyjAskActivity.this, SyjAskCommitActivity.class);
				startActivity(intent);
			}
		});
		rlBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		lView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(SyjAskActivity.this,SyjListInfoActivity.class);
				intent.putExtra("type", "1");
				// The detail screen receives type "1" and the entry's seq, looked up by list
				// position in entities.
				intent.putExtra("seq", entities.get(position).getSeq());
				startActivity(intent);
			}
		});
		
		outView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
			@Override
			public void onLoadMore() {
				// Once noMore is set, no request is made and the load-more indicator is stopped
				// right away.
				if (noMore) {
					outView.stopLoadMore();
					ToastUtils.Toast(SyjAskActivity.this, "没有更多了");
				}else{
					initData(keyword, pid);
				}
				DebugLog.d("baba_load");
			}
			@Override
			public void onRefresh() {
			}
		});

	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Clears the box and the list and resets keyword and pid to the first page. It does not
		// fetch anything and leaves noMore as it was.
		case R.id.btn_close:
			btnClose.setVisibility(View.GONE);
			edSelect.setText("");
			entities.clear();
			keyword = "";
			pid = "0";
			adapter.upDada(entities);
			break;
		case R.id.tv_cancle:
			// Acts only while the button shows the search label. It empties the list, clears
			// noMore, stores the typed keyword for later pages and requests the first page with
			// cursor "0".
			if (tvCancle.getText().equals("搜索")) {
				entities.clear();
				adapter.upDada(entities);
				noMore = false;
				keyword = edSelect.getText().toString();
				initData(keyword,"0");
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Any text shows the clear button, and an empty box hides it again.
		if (s.length() > 0 ) {
			btnClose.setVisibility(View.VISIBLE);
		}else{
			btnClose.setVisibility(View.GONE);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
