/*
 * Shows the user's notices as a list that grows page by page when the user pulls up to load more.
 * Each request carries a pid cursor. The Handler appends the returned NoticeEntity items to
 * entities, the list the adapter shares, and then advances pid or sets noMore. Once noMore is
 * true, no further request is sent, and the load-more gesture only shows a toast.
 */
package com.teldera.FengRuiNong.ui.myself;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.MessageAdapter;
import com.teldera.FengRuiNong.bean.NoticeEntity;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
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
public class MsgListActivity extends BaseActivity
 {
	

	private ListView lView;
	private MessageAdapter adapter;
	private RelativeLayout btnBack;
	private Gson gson = new Gson();
	private JsonParser parser = new JsonParser();
	private BufferDialog mBufferDialog;
	/**
	 * Cursor sent with the next load-more; it stays null until the first full page supplies a
	 * "pid" value.
	 */
	private String pid;
	/**
	 * Nothing here resets noMore, so once paging ends it stays ended for the life of the screen.
	 */
	private boolean noMore;
	private MyPreference pref = MyPreference.getInstance(this);
	private XRefreshView outView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		initView();
		// The first page is requested with "0" directly, without storing it in pid.
		initData("0");
		addListener();
	}
	
	/**
	 * The same list is handed to the adapter and appended to by every page, so earlier items are
	 * never replaced.
	 */
	private  ArrayList<NoticeEntity> entities = new ArrayList<>();
	
	@Override
	protected void initView() {
		
		super.initView();
		
		mBufferDialog = new BufferDialog(this);
		lView = findViewById(R.id.lv_msg);
		btnBack = findViewById(R.id.rl_left);
		adapter = new MessageAdapter(this, entities);
		lView.setAdapter(adapter);
		outView = findViewById(R.id.custom_view);
		// Only load-more is enabled; onRefresh is left empty because pull-to-refresh is turned
		// off.
		outView.setPullLoadEnable(true);
		outView.setPullRefreshEnable(false);
		outView.setRefreshViewType(XRefreshViewType.ABSLISTVIEW);
	}
	
	protected void initData(String pid) {
		
		super.initData();
		mBufferDialog.show();
		String request = HttpSend.getNoticeList(pref.getUserId(), pid);
		OkHttpUtils.post_Form(Config.MESSAGE,"para", request, handler, HttpMsgType.HTTP_MEG_GET_MESSAGE_LIST);
	}

	@Override
	protected void addListener() {
		
		super.addListener();
		
		outView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
			
			@Override
			public void onRefresh() {
			}
			
			@Override
			public void onLoadMore() {
				
				if ( noMore ) {
					
					// The footer's loading state has to be ended here because no request is sent,
					// and only a reply would otherwise stop it.
					outView.stopLoadMore();
					ToastUtils.Toast(MsgListActivity.this, "没有更多了");
				}else {
					
					initData ( pid );
				}
			}
		});
		
		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				finish();
			}
		});
	}
	
	
	private  Handler handler = new Handler(){
		
		@Override
		public void handleMessage(Message msg) {
			
			if (msg.what == HttpMsgType.HTTP_MEG_GET_MESSAGE_LIST) {
				
				mBufferDialog.dismiss();
				// Stopping load-more on every reply covers both the first page and later pages.
				outView.stopLoadMore();
				String response=(String)msg.obj;
				JsonObject object = (JsonObject) parser.parse(response);
				JsonPrimitive jp = object.getAsJsonPrimitive("result");
				String result = gson.fromJson(jp, String.class);
				
				if ( result.equals("0") ) {
					
					JsonArray array = object.getAsJsonArray("data");
					// A missing or empty data array ends paging just as a short page does.
					if ( array != null && array.size() != 0 ) {
						
						for ( int i = 0 ; i < array.size() ; i ++  ) {
							
							NoticeEntity entity = gson.fromJson(array.get(i), NoticeEntity.class);
							entities.add(entity);
						}
						
						adapter.upDada(entities);
						// fewer than a full page of 20 means there is nothing more to load
						if ( array.size() < 20 ) {
							
							noMore = true;
						}else {
							
							JsonPrimitive primitive = object.getAsJsonPrimitive("pid");
							// pid advances only on a full page. A short page keeps the old value,
							// since noMore has already ended paging.
							pid = gson.fromJson(primitive, String.class);
						}
					}else {
						
						noMore = true;
					}
				}else {
					
					// A non-"0" result also ends paging, without telling the user why.
					noMore = true;
				}
				
			}else if ( msg.what == HttpMsgType.HTTP_MEG_ERROR ) {
				
				// On error, pid and noMore are left as they were, so the next pull retries the
				// same page.
				mBufferDialog.dismiss();
				outView.stopLoadMore();
			}
		};
	};


}
