/*
 * Shows a paged grid of live channels that grows by 20 rows per request, supporting
 * pull-to-refresh and pull-to-load-more. getList posts the current page number, and the response
 * arrives as a Message on the handler. The handler parses the JSON, appends the rows to entities
 * (the list the adapter shows), and either advances page or sets noMore. The refresh listener
 * resets page and clears entities before calling getList again, while load-more checks noMore
 * before calling it.
 */
package com.teldera.FengRuiNong.ui.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.LiveListAdapter;
import com.teldera.FengRuiNong.beans.LiveListBean.DataBean.ChannelListBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.ui.other.RegOrLogActivity;
import com.teldera.FengRuiNong.utils.DebugLog;
import com.teldera.FengRuiNong.utils.MyUtils;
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

@SuppressLint("HandlerLeak")
public class LiveListActivity extends BaseActivity {

	private RelativeLayout rlBack, rlRight;
	private GridView gView;
	private LiveListAdapter adapter;
	/**
	 * The same list object is handed to the adapter, and pages accumulate in it; it is emptied
	 * only by onRefresh.
	 */
	private ArrayList<ChannelListBean> entities = new ArrayList<ChannelListBean>();
	private Gson gson = new Gson();
	private JsonParser parser = new JsonParser();
	private BufferDialog mBufferDialog;
	private XRefreshView outView;
	/**
	 * One-based page number sent as a string. It moves forward only after a response reports more
	 * rows beyond page * 20.
	 */
	private int page = 1;
	private MyPreference pref = MyPreference.getInstance(this);
	/**
	 * Written by the response handler and read by onLoadMore to decide whether another request is
	 * sent.
	 */
	private boolean noMore;
	private LinearLayout llNo;
	private LinearLayout llYes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_live_list);
		initView();
		getList();
		addListener();
	}

	public void initView() {
		rlBack = findViewById(R.id.rl_left);
		rlRight = findViewById(R.id.rl_right);
		llNo = findViewById(R.id.ll_no);
		llYes = findViewById(R.id.ll_yes);
		gView = findViewById(R.id.gv_item);
		mBufferDialog = new BufferDialog(this);
		adapter = new LiveListAdapter(this, entities);
		gView.setAdapter(adapter);

		// 自定义的view
		outView = findViewById(R.id.custom_view);

		// 设置是否可以上拉刷新
		outView.setPullLoadEnable(true);

		// 设置是否可以下拉刷新
		outView.setPullRefreshEnable(true);

		outView.setRefreshViewType(XRefreshViewType.ABSLISTVIEW);
	}

	public void getList() {
		mBufferDialog.show();
		// The page size "20" must match the 20 in the handler's noMore check; changing one without
		// the other breaks the end-of-list test.
		String para = HttpSend.getChannelList(page + "", "20", pref.getUserId());
		OkHttpUtils.post_Form(Config.LIVE, "para", para, handler,
				HttpMsgType.HTTP_MEG_GET_LIVE_LIST);
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == HttpMsgType.HTTP_MEG_GET_LIVE_LIST) {
				mBufferDialog.dismiss();
				outView.stopLoadMore();
				outView.stopRefresh();
				String info = (String) msg.obj;
				JsonObject json = (JsonObject) parser.parse(info);
				if (MyUtils.isSuccess(json)) {
					JsonObject jData = json.getAsJsonObject("data");
					JsonArray array = jData.getAsJsonArray("channel_list");
					// A missing or empty channel_list leaves page and noMore untouched, so a later
					// load-more asks for the same page again.
					if (array != null) {
						if (array.size() != 0) {
							for (int i = 0; i < array.size(); i++) {
								ChannelListBean entity = gson.fromJson(
										array.get(i), ChannelListBean.class);
								entities.add(entity);
							}
							adapter.upDada(entities);
							JsonPrimitive pAllCount = jData
									.getAsJsonPrimitive("all_count");
							// all_count is read as a string and then parsed, so a non-numeric
							// value throws NumberFormatException.
							int all = Integer.parseInt(gson.fromJson(pAllCount,
									String.class));
							// With 20 rows per page, page 2 and all_count 35 give 40 >= 35, so
							// noMore becomes true and page stays 2. Otherwise page advances for
							// the next load.
							if (page * 20 >= all) {
								noMore = true;
							} else {
								noMore = false;
								page++;
							}
						}
					}
					// Runs after every successful response, even one with no rows, so an empty
					// result after a refresh shows the llNo container.
					handLive();
				}
			}else if(msg.what == HttpMsgType.HTTP_MEG_ERROR){
				mBufferDialog.dismiss();
				outView.stopLoadMore();
				outView.stopRefresh();
			}
		};
	};

	/**
	 * Shows llYes when any channel is loaded and llNo otherwise; exactly one of the two is
	 * visible.
	 */
	public void handLive() {
		if (entities.size() > 0) {
			llNo.setVisibility(View.GONE);
			llYes.setVisibility(View.VISIBLE);
		} else {
			llNo.setVisibility(View.VISIBLE);
			llYes.setVisibility(View.GONE);
		}
	}

	public void addListener() {
		rlBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LiveListActivity.this.finish();
			}
		});
		rlRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Logged-in users go to room creation; others are sent to the login/registration
				// screen.
				if (pref.getIsLog()) {
					Intent intent = new Intent(LiveListActivity.this,
							CreateChatRoom.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(LiveListActivity.this,
							RegOrLogActivity.class);
					startActivity(intent);
				}
			}
		});
		outView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

			@Override
			public void onRefresh() {
				// Clearing before the request empties the grid's data immediately. Resetting page
				// makes the next response start again from page 1 instead of appending after old
				// rows.
				entities.clear();
				page = 1;
				getList();
			}

			@Override
			public void onLoadMore() {
				// When noMore is true, the spinner is stopped and a toast is shown instead of
				// sending a request.
				if (noMore) {
					outView.stopLoadMore();
					ToastUtils.Toast(LiveListActivity.this, "没有更多了");
				} else {
					getList();
				}
				DebugLog.d("baba_load");
			}
		});

	}

}
