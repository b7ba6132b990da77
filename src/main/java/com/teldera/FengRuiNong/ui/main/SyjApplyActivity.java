/*
 * Shows a searchable, paged list of open applications, and leads either to the detail screen of a
 * tapped row or to SyjApplyEditActivity. onCreate builds the views, requests the first page with
 * an empty keyword and cursor "0", then attaches the listeners. initData sends each request, and
 * handler appends the returned page to entities, refreshes the adapter and either advances pid or
 * sets noMore. Pulling the footer requests the next page with the stored keyword and pid, and the
 * search and clear controls empty the list and reset part of that state.
 */
package com.teldera.FengRuiNong.ui.main;

import android.content.Intent;
import android.os.Bundle;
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
import com.teldera.FengRuiNong.adapter.SyjApplyListAdapter;
import com.teldera.FengRuiNong.bean.SyjApplyListEntity;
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
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;

/**
 * Search list of open applications that pages through the server 20 at a time, using the same pid
 * cursor and noMore rules as the advice list.
 */
public class SyjApplyActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
	/**
	 * Progress dialog shown per request and dismissed by the handler on both a reply and an error.
	 */
	private BufferDialog mBufferDialog;
	private ListView lView;
	private RelativeLayout rlBack, rlRight;
	private XRefreshView outView;
	/**
	 * Set by the handler after a short or empty page; only a new search clears it, so the clear
	 * button leaves paging blocked.
	 */
	private boolean noMore;
	private EditText edSelect;
	private Button btnClose;
	private TextView tvCancle;
	/**
	 * Search text reused by each load-more request; a search sets it from the edit box and the
	 * clear button empties it.
	 */
	private String keyword;
	private SyjApplyListAdapter adapter;
	private Gson gson = new Gson();
	private com.google.gson.JsonParser parser = new com.google.gson.JsonParser();
	/**
	 * Holds all loaded rows in order; the adapter shows this same list, so the item click handler
	 * indexes it by row position.
	 */
	private ArrayList<SyjApplyListEntity> entities = new ArrayList<SyjApplyListEntity>();
	/**
	 * Load-more cursor; it starts at "0" and changes only when a reply carries a full 20-row page.
	 */
	private String pid = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_syj_apply);
		// initView has to run before initData, because the request shows mBufferDialog and the
		// reply calls outView, both created there.
		initView();
//加载第一页
		initData("", "0");
		addlistener();
	}

	public void initView() {
		mBufferDialog = new BufferDialog(SyjApplyActivity.this);
		btnClose = findViewById(R.id.btn_close);
		edSelect = findViewById(R.id.ed_select);
		tvCancle = findViewById(R.id.tv_cancle);
		rlBack = findViewById(R.id.rl_back);
		rlRight = findViewById(R.id.rl_right);
		lView = findViewById(R.id.lv_item);
		adapter = new SyjApplyListAdapter(SyjApplyActivity.this, null);
		lView.setAdapter(adapter);
		outView = findViewById(R.id.custom_view);
		// Pull-up loading only; onRefresh does nothing, so pull-down refresh is disabled.
		outView.setPullLoadEnable(true);
		outView.setPullRefreshEnable(false);
		outView.setRefreshViewType(XRefreshViewType.ABSLISTVIEW);
	}

	/**
	 * Posts the page request built from keyword and cursor as the "para" form field; the handler
	 * expects HTTP_MEG_GET_SYJ_APPLY_LIST, or HTTP_MEG_ERROR on failure.
	 */
	public void initData(String keyword, String pid) {
		mBufferDialog.show();
		String msg = HttpSend.getOpenApplyList(keyword, pid);
		OkHttpUtils.post_Form(Config.FDA, "para", msg, handler, HttpMsgType.HTTP_MEG_GET_SYJ_APPLY_LIST);
	}

	/**
	 * Built on the main thread with the activity, so handleMessage may touch views directly.
	 */
	private android.os.Handler handler = new android.os.Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == HttpMsgType.HTTP_MEG_GET_SYJ_APPLY_LIST) {
				mBufferDialog.dismiss();
				// Ends the footer's loading state for every reply, including replies to the first
				// page or to a search.
				outView.stopLoadMore();
				String json = (String) msg.obj;
				com.google.gson.JsonObject jsonObject = (com.google.gson.JsonObject) parser.parse(json);
				JsonArray jsonArray = jsonObject.getAsJsonArray("data");
				// An empty or missing "data" array sets noMore and leaves the list and pid
				// unchanged.
				if (jsonArray == null || jsonArray.size() == 0) {
					noMore = true;
				} else {
//不为空则填诸此items
					for (int i = 0; i < jsonArray.size(); i++) {
						SyjApplyListEntity entity = gson.fromJson(jsonArray.get(i), SyjApplyListEntity.class);
						entities.add(entity);
					}
					adapter.upDada(entities);
					// Example: 20 rows keep paging, with pid taken from the reply; 7 rows set
					// noMore, and pid keeps its last value.
					if (jsonArray.size() < 20) {
//不满20条,已经没有更多了
						noMore = true;
					} else {
						JsonPrimitive pidObj = jsonObject.getAsJsonPrimitive("pid");
						pid = gson.fromJson(pidObj, String.class);
					}
				}
			} else if (msg.what == HttpMsgType.HTTP_MEG_ERROR) {
				mBufferDialog.dismiss();
				outView.stopLoadMore();
			}
		}

		;
	};

	public void addlistener() {
		btnClose.setOnClickListener(this);
		tvCancle.setOnClickListener(this);
		edSelect.addTextChangedListener(this);
		rlRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SyjApplyActivity.this, SyjApplyEditActivity.class);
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
				Intent intent = new Intent(SyjApplyActivity.this, SyjListInfoActivity.class);
				// Type "3" and the row's seq go to SyjListInfoActivity.
				intent.putExtra("type", "3");
				intent.putExtra("seq", entities.get(position).getSeq());
				startActivity(intent);
			}
		});
		outView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

			@Override
			public void onRefresh() {

			}

			@Override
			public void onLoadMore() {
				// Once noMore is set, a pull just closes the footer and shows a toast without
				// sending a request.
				if (noMore) {
					outView.stopLoadMore();
					ToastUtils.Toast(SyjApplyActivity.this, "没有更多了");
				} else {

					initData(keyword, pid);
				}
				// Logged on every pull, including pulls refused by noMore.
				DebugLog.d("baba_load");
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_cancle:
				// The search runs only while the label shows this text.
				if (tvCancle.getText().equals("搜索")) {
					// Clearing first makes the reply start a fresh result rather than extend the
					// old one, and resetting noMore reopens paging.
					entities.clear();
					adapter.upDada(entities);
					noMore = false;
					keyword = edSelect.getText().toString();
					initData(keyword, "0");
				}
				break;

			case R.id.btn_close:
				// Resets keyword, pid and the list without sending a request, so nothing shows
				// until the next search or pull.
				btnClose.setVisibility(View.GONE);
				edSelect.setText("");
				entities.clear();
				keyword = "";
				pid = "0";
				adapter.upDada(entities);
				break;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The clear button is shown only while the search box is non-empty.
		if (s.length() > 0) {
			btnClose.setVisibility(View.VISIBLE);
		} else {
			btnClose.setVisibility(View.GONE);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
