package com.teldera.FengRuiNong.ui.main;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.RentAdapter;
import com.teldera.FengRuiNong.bean.RentInfoEntity;
import com.teldera.FengRuiNong.bean.RentTypeBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.LazyLoadFragment;
import com.teldera.FengRuiNong.utils.NetworkUtil;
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
 * 租赁信息列表页面
 */
@SuppressLint({"HandlerLeak", "InflateParams"})
public class RentFragment extends LazyLoadFragment implements View.OnClickListener{
	
    private XRefreshView outView;
    private ListView lvRent;
    private RentAdapter adapter;
    private ArrayList<RentInfoEntity> entities;
	private BufferDialog mBufferDialog;
	
	private String pid;
	private RentTypeBean.DataBean bean;
	
	private String lat;
	private String lng; 
	private String type;
	
	// Fields are set directly rather than through arguments, so a fragment recreated by the system
	// gets null bean, lat, lng and type.
	public static RentFragment newInstance(RentTypeBean.DataBean _bean,String lat,String lng,String type) {
		RentFragment rentFragment = new RentFragment();
		rentFragment.bean = _bean;
		rentFragment.lat = lat;
		rentFragment.lng = lng;
		rentFragment.type = type;
		return rentFragment;
	}
	
	/** 是否已被加载过一次，第二次就不再去请求数据了 */
	private boolean mHasLoadedOnce;
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is cached: when the pager recreates the view, the same tree is returned and no
		// new request is made.
		if (rootView != null) {
            return rootView;
        }
		rootView = inflater.inflate(R.layout.fragment_rent, null);
		initView();
		
		// isPrepared must be set before lazyLoad, which returns early until the view exists.
		isPrepared = true;
        lazyLoad();
	    
	    addListener();
	    return rootView;
	}
    
    /**
     * 初始化UI
     */
    public void initView(){
    	entities = new ArrayList<>();
    	mBufferDialog = new BufferDialog(getActivity());
    	lvRent = rootView.findViewById(R.id.lv_video);
        
        //上拉加载更多，关闭下拉刷新
        outView = rootView.findViewById(R.id.custom_view);
        // Only pull-up loading is enabled; paging is driven by onLoadMore.
        outView.setPullLoadEnable(true);
        outView.setPullRefreshEnable(false);
        outView.setRefreshViewType(XRefreshViewType.ABSLISTVIEW);
    }

    
	public void initData(String para){
		
		mBufferDialog.show();
		String para1 = HttpSend.getRentInfo(lng, lat, type, bean.getId(), para);
		OkHttpUtils.post_Form(Config.RENT, "para", para1, handler, HttpMsgType.HTTP_MEG_RENT_INFO);
	}
	
	/** 标志位，标志已经初始化完成 */
    private boolean isPrepared;

	@Override
	protected void lazyLoad() {
		// Loads only once, and only when the view is built and the fragment is visible.
		if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
            	super.onPreExecute();
            	// "0" is sent as the cursor for the first page; later pages send the pid
            	// returned by the server. The request is started here on the main thread,
            	// where initData shows the dialog; it runs asynchronously.
            	initData("0");
            };

            @Override
            protected Boolean doInBackground(Void... params) {
                // Always returns true, so mHasLoadedOnce is set after the first attempt even if
                // the request fails.
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                if (result) {
                	mHasLoadedOnce = true;
                }
            }
        }.execute();
	}
	
    
    private Gson gson = new Gson();
	private JsonParser parser = new JsonParser();
	
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == HttpMsgType.HTTP_MEG_RENT_INFO) {
				String json = (String) msg.obj;
				mBufferDialog.dismiss();
				outView.stopLoadMore();
				JsonObject jo = (JsonObject) parser.parse(json);
				JsonPrimitive elementError = jo.getAsJsonPrimitive("result");
				String strError = gson.fromJson(elementError, String.class);
				// A "result" of "0" means success. Any other value sets noMore, which stops
				// further loading. "result" must be present, or equals throws.
				if (strError.equals("0")) {
					JsonArray jsonArrayInfo = jo.getAsJsonArray("data");
					if(jsonArrayInfo != null && jsonArrayInfo.size() != 0){
						
						for (int i = 0; i < jsonArrayInfo.size(); i++) {
							RentInfoEntity entity = gson.fromJson(jsonArrayInfo.get(i), RentInfoEntity.class);
							// Items are appended to the shared list that the adapter shows. For
							// example, after two pages of 20 the list holds 40.
							entities.add(entity);
						}
						if (adapter == null) {
							adapter = new RentAdapter(getActivity(), entities);
							lvRent.setAdapter(adapter);
						} else {
							adapter.notifyDataSetChanged();
						}
						
						// Pages hold 20 items. A shorter page, e.g. 7 items, sets noMore and ends
						// paging. A full page stores pid as the cursor for the next request.
						if(jsonArrayInfo.size()<20){
							noMore = true;
						}
						else {
							JsonPrimitive elementPid = jo.getAsJsonPrimitive("pid");
							pid = gson.fromJson(elementPid, String.class);
						}
					}
					else {
						noMore = true;
						return;
					}
					
				}
				else {
					noMore = true;
				}
				
			}else if (msg.what == HttpMsgType.HTTP_MEG_ERROR) {
				// On network error the dialog and the load-more footer close. noMore and pid
				// stay as they were, so pulling up retries the same page.
				mBufferDialog.dismiss();
				outView.stopLoadMore();
			}
		};
	};
	
	private boolean noMore;
	/**
	 * 监听事件
	 */
	public void addListener(){
		
		outView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
            	if (NetworkUtil.isNetworkAvailable(getActivity())) {
            		// When noMore is true, loading stops with a toast instead of a request.
            		if (noMore) {
            			outView.stopLoadMore();
    					ToastUtils.Toast(getActivity(), "没有更多了");
					}
    				else {
    					initData(pid);
    				}
				}
            	else {
            		outView.stopLoadMore();
                	ToastUtils.Toast(getActivity(), "网络未连接");
				}
            }
        });
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		default:
			break;
		}
	}

}
