/*
 * A keyword search whose state is the entity list, the keyword and the pid cursor. The tv_cancle
 * button resets that state and requests the first page, and pulling up requests the next page with
 * the saved keyword and pid. The Handler appends each answer, sets noMore on a short or empty page
 * and otherwise advances pid. The close button clears the text and results without a request, and
 * typing only shows or hides that button. List rows and entities share indices because the adapter
 * is handed the same list after each change.
 */
package com.teldera.FengRuiNong.ui.main;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.SyjNewsListAdapter;
import com.teldera.FengRuiNong.bean.SyjArticleList;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.ArticleWebActivity;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.teldera.FengRuiNong.view.refresh.XRefreshView;
import com.teldera.FengRuiNong.view.refresh.XRefreshViewType;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;

/**
 * Searches the articles of one food and drug channel (extra "cid") by keyword, 20 a page with
 * the server's pid cursor, like SyjNewListActivity; a row opens the article.
 */
@SuppressLint("HandlerLeak")
public class SyjSelectActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
	private RelativeLayout rlBack;
	private EditText edSelect;
	private Button btnClose;
	private TextView tvCancle;
	private ListView lView;
	private XRefreshView outView;
	private BufferDialog mBufferDialog;
	private SyjNewsListAdapter adapter;
	/**
	 * Shared with the adapter through upDada; the row click listener uses a row's position to
	 * index this list.
	 */
	private ArrayList<SyjArticleList> entities = new ArrayList<SyjArticleList>();
	private String cid;
	/**
	 * Held so that pulling up continues the last submitted search even if the box text has changed
	 * since.
	 */
	private String keyword = "";
	/**
	 * Set once a page comes back empty or with fewer than 20 rows; only the tv_cancle search
	 * clears it.
	 */
	private boolean noMore;
	/**
	 * The server's cursor for the next page; "0" asks for the first page.
	 */
	private String pid = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_syj_select);
		cid = getIntent().getStringExtra("cid");
		initView();
		addlistener();
	}

	public void initView() {
		mBufferDialog = new BufferDialog(this);
		rlBack = findViewById(R.id.rl_back);
		edSelect = findViewById(R.id.ed_select);
		btnClose = findViewById(R.id.btn_close);
		tvCancle = findViewById(R.id.tv_cancle);
		lView = findViewById(R.id.lv_article);
		// Starts with no data; rows appear only after upDada.
		adapter = new SyjNewsListAdapter(this, null);
		lView.setAdapter(adapter);
		outView = findViewById(R.id.custom_view);
		outView.setPullLoadEnable(true);
		// Only pull-up loading is enabled; a new search comes from the button instead of a
		// pull-down.
		outView.setPullRefreshEnable(false);
		outView.setRefreshViewType(XRefreshViewType.ABSLISTVIEW);
	}

	public void initData(String keyword, String pid) {
		mBufferDialog.show();
		String json = HttpSend.getSyjNewsList(keyword, cid, pid);
		// The handler below receives the result under this message type.
		OkHttpUtils.post_Form(Config.FDA, "para", json, handler, HttpMsgType.HTTP_MEG_GET_SYJ_NEWSLIST);
	}

	public void addlistener() {
		btnClose.setOnClickListener(this);
		tvCancle.setOnClickListener(this);
		edSelect.addTextChangedListener(this);
		rlBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		lView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(SyjSelectActivity.this, ArticleWebActivity.class);
				intent.putExtra("url", entities.get(position).getUrl());
				intent.putExtra("title", "文章详情");
				intent.putExtra("type", "1");
				intent.putExtra("img", "");
				intent.putExtra("describe", entities.get(position).getTitle());
				intent.putExtra("shairTitle", entities.get(position).getChannel_name());
				startActivity(intent);
			}
		});
		outView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
			@Override
			public void onLoadMore() {
				// Nothing is searched yet, or the last page has come: only the footer closes.
				if (noMore || entities.isEmpty()) {
					outView.stopLoadMore();
					ToastUtils.Toast(SyjSelectActivity.this, "没有更多了");
				} else {
					initData(keyword, pid);
				}
			}
		});
	}

	/**
	 * A Handler built with no looper binds to the thread that creates it, which is the main thread
	 * here, so handleMessage can touch views directly.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == HttpMsgType.HTTP_MEG_GET_SYJ_NEWSLIST) {
				// The dialog and the load footer both close before parsing, on success and on
				// error alike.
				mBufferDialog.dismiss();
				outView.stopLoadMore();
				JsonObject jsonObject = (JsonObject) parser.parse((String) msg.obj);
				JsonArray entityArray = jsonObject.getAsJsonArray("data");
				// A missing or empty data array ends paging; the 无数据 toast appears only when
				// nothing has been loaded for this search.
				if (entityArray == null || entityArray.size() == 0) {
					noMore = true;
					if (entities.isEmpty()) {
						ToastUtils.Toast(SyjSelectActivity.this, "无数据");
					}
				} else {
					for (int i = 0; i < entityArray.size(); i++) {
						entities.add(gson.fromJson(entityArray.get(i), SyjArticleList.class));
					}
					adapter.upDada(entities);
					// A full page of 20 means more may follow, so pid for the next request is
					// taken from the answer. For example, 20 rows keep paging, while 7 rows end it
					// and leave pid as it was.
					if (entityArray.size() < 20) {
						noMore = true;
					} else {
						JsonPrimitive pidPrimitive = jsonObject.getAsJsonPrimitive("pid");
						pid = gson.fromJson(pidPrimitive, String.class);
					}
				}
			} else if (msg.what == HttpMsgType.HTTP_MEG_ERROR) {
				mBufferDialog.dismiss();
				outView.stopLoadMore();
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_cancle:
				// A new search starts again from the first page.
				entities.clear();
				adapter.upDada(entities);
				keyword = edSelect.getText().toString().trim();
				noMore = false;
				pid = "0";
				initData(keyword, pid);
				break;
			case R.id.btn_close:
				// Resets the search locally without sending a request; the setText below also
				// fires onTextChanged.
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
		// The clear button shows only while the box has text.
		btnClose.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
