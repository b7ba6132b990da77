/*
 * Lists the articles of one column, given by the "cid" extra, page by page as the user pulls up to
 * load more. initData posts a request carrying cid and the paging mark pid. handler appends each
 * returned article to entities, hands the whole list to the adapter, and either stores the next
 * pid or sets noMore. Pull-down refresh is off, so the list only grows. Tapping a row opens the
 * article page with fields taken from entities, and the right button opens the select screen for
 * the same cid.
 */
package com.teldera.FengRuiNong.ui.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.SyjNewsListAdapter;
import com.teldera.FengRuiNong.bean.SyjArticleList;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.ui.other.ArticleWebActivity;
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

/**
 * 安全员 专栏列表
 * 
 */
@SuppressLint("HandlerLeak")
public class SyjNewListActivity extends BaseActivity {
	private RelativeLayout rlBack;
	private RelativeLayout rlRight;
	private ListView lView;
	private TextView tvTitle;
	private BufferDialog mBufferDialog;
	private XRefreshView outView;

	private String cid;
	/**
	 * Created with no data in initView and given the full accumulated list after each page
	 * arrives.
	 */
	private SyjNewsListAdapter adapter;
	private String title;

	private Gson gson = new Gson();
	private JsonParser parser = new JsonParser();
	/**
	 * Holds every article loaded so far, in load order; row clicks index into it by position.
	 */
	private ArrayList<SyjArticleList> entities = new ArrayList<SyjArticleList>();
	// true 加载全部 false 未加载全部
	private boolean noMore;
	// 服务器返回的加载更多标识符
	private String pid = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_syj_newslist);
		cid = getIntent().getStringExtra("cid");
		title = getIntent().getStringExtra("title");
		initView();
		// The first page is asked for with pid "0". initView must come first because initData uses
		// mBufferDialog.
		initData(pid);
		addlistener();
	}

	public void initView() {
		mBufferDialog = new BufferDialog(this);
		rlBack = findViewById(R.id.rl_back);
		rlRight = findViewById(R.id.rl_right);
		tvTitle = findViewById(R.id.tv_title);
		tvTitle.setText(title);
		lView = findViewById(R.id.lv_article);
		adapter = new SyjNewsListAdapter(this, null);
		lView.setAdapter(adapter);
		outView = findViewById(R.id.custom_view);
		// Only pull-up loading is enabled and pull-down refresh is off; onRefresh below does
		// nothing.
		outView.setPullLoadEnable(true);
		outView.setPullRefreshEnable(false);
		outView.setRefreshViewType(XRefreshViewType.ABSLISTVIEW);
	}

	public void initData(String pid) {
		// 动态获取网络数据
		mBufferDialog.show();
		// The first argument is sent empty; cid picks the column and pid picks the page.
		String json = HttpSend.getSyjNewsList("", cid, pid);
		OkHttpUtils.post_Form(Config.FDA, "para", json, handler,
				HttpMsgType.HTTP_MEG_GET_SYJ_NEWSLIST);
	}

	public void addlistener() {
		rlBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		rlRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SyjNewListActivity.this,SyjSelectActivity.class);
				intent.putExtra("cid", cid);
				startActivity(intent);
			}
		});
		lView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(SyjNewListActivity.this,ArticleWebActivity.class);
				// position is used directly as an index into entities, and the share title and
				// description come from the same article.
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
			public void onRefresh() {
			}

			@Override
			public void onLoadMore() {
				// noMore is set to true after an empty or short page. From then on a pull only
				// stops the footer and toasts.
				if (noMore) {
					outView.stopLoadMore();
					ToastUtils.Toast(SyjNewListActivity.this, "没有更多了");
				}
				else {
					initData(pid);
				}
				DebugLog.d("baba_load");
			}
		});

	}

	// 通过Handler将子线程中的数据传递到主线程中
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == HttpMsgType.HTTP_MEG_GET_SYJ_NEWSLIST) {
				mBufferDialog.dismiss();
				// The footer is stopped on every reply so that another pull can start.
				outView.stopLoadMore();
				String result = (String) msg.obj;
				JsonObject jsonObject = (JsonObject) parser.parse(result);
				JsonArray entityArray = jsonObject.getAsJsonArray("data");
				// A missing or empty data array ends paging without changing the list.
				if (entityArray == null || entityArray.size() == 0) {
					noMore = true;
				}
				else {
					for (int i = 0; i < entityArray.size(); i++) {
						SyjArticleList entity = gson.fromJson(entityArray.get(i),
								SyjArticleList.class);
						entities.add(entity);
					}
					// The adapter always gets the whole list, not just the new page.
					adapter.upDada(entities);
					// A page of 20 or more items is taken as full, and the server's pid is kept
					// for the next request; fewer items mark the end. For example, a page of 20
					// stores the new pid, while a page of 7 sets noMore, so later pulls only
					// toast.
					if (entityArray.size() < 20) {
						noMore = true;
					}
					else {
						JsonPrimitive pidPrimitive = jsonObject.getAsJsonPrimitive("pid");
						pid = gson.fromJson(pidPrimitive, String.class);
					}
				}
			}
			else if (msg.what == HttpMsgType.HTTP_MEG_ERROR) {
				// On error pid and noMore are unchanged, so the next pull asks for the same page
				// again.
				mBufferDialog.dismiss();
				outView.stopLoadMore();
			}
		}
	};
}
