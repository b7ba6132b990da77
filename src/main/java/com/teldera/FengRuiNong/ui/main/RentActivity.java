/*
 * Shows rental listings split into two sets of category pages, one opened with type "0" and one
 * with any other type, and two header buttons switch which set is visible. onCreate reads lat,
 * lng, cate and type from the intent and posts a category request. The handler turns the reply
 * into one RentFragment per category for each set, fills both tab strips with the same titles and
 * gives each pager its adapter. It then queues message 0, which clicks tab cate in the visible
 * strip. Each tab strip and its pager follow each other, and page visits are reported to
 * StatService.
 */
package com.teldera.FengRuiNong.ui.main;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.RentTypeBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.utils.DebugLog;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.teldera.FengRuiNong.view.UnionScrollHorizontalScrollView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.stat.StatService;

import java.util.ArrayList;

/**
 * 出租/求租页面
 */
@SuppressLint({"HandlerLeak", "NewApi"})
public class RentActivity extends FragmentActivity implements View.OnClickListener{
	
	public static final int TYPE_CHUZU = 0;
	public static final int TYPE_CHENGZU = 1;
    private LinearLayout llChuzu;
    private LinearLayout llChengzu;
    
    private TextView tvChuzu;
    private TextView tvChengzu;
    
    private View vChuzu;
    private View vChengzu;
    
    private UnionScrollHorizontalScrollView scrollViewChuzu;
    private UnionScrollHorizontalScrollView scrollViewChengzu;
    
    private ViewPager chuzuViewPager,chengzuViewPager;
    private ArrayList<Fragment> chuzuFragments,chengzuFragments;
    private ArrayList<RentTypeBean.DataBean> rentTypeEntities;
    // Filled by the handler in the order of the reply and given to both strips, so tab i names
    // page i in either pager.
    private ArrayList<String> tabTitles = new ArrayList<>();
    
    private ChuzuAdapter chuzuAdapter;
    private ChengzuAdapter chengzuAdapter;
    private RelativeLayout rlBack;
    private BufferDialog mBufferDialog;
    
	private String lat;
	private String lng; 
	private String type;
	private int cate;
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rent);
		
		// type must not be null, because initDataView and the handler call type.equals. cate
		// defaults to 0, the first tab.
		lat = getIntent().getStringExtra("lat");
		lng = getIntent().getStringExtra("lng");
		cate = getIntent().getIntExtra("cate", 0);
		type = getIntent().getStringExtra("type");
		DebugLog.d("cate="+cate+"  type="+type);
		
		// initView must run first, because initDataView, addListener and the handler all use the
		// views and the dialog it sets up.
		initView();
		initDataView();
		initData();
		addListener();
	}
    
    
    
    /**
     * 初始化UI
     */
    public void initView(){
    	
    	mBufferDialog = new BufferDialog(this);
    	chuzuViewPager = findViewById(R.id.id_viewpage_chuzu);
    	chengzuViewPager = findViewById(R.id.id_viewpage_chengzu);

    	llChuzu = findViewById(R.id.ll_chuzu);
    	llChengzu = findViewById(R.id.ll_chengzu);
    	vChengzu = findViewById(R.id.view_chengzu);
    	vChuzu = findViewById(R.id.view_chuzu);
    	tvChengzu = findViewById(R.id.tv_chengzu);
    	tvChuzu = findViewById(R.id.tv_chuzu);
    	rlBack = findViewById(R.id.rl_left);
    	
    	scrollViewChuzu = findViewById(R.id.horizontalScrollView_chuzu);
		// A tab change moves the pager. ChangePageListener does the reverse, so strip and pager
		// stay on the same index.
		scrollViewChuzu.setOnTabChangeListener(new UnionScrollHorizontalScrollView.OnTabChangeListener() {
			
			@Override
			public void onTabChange(final int index) {
				chuzuViewPager.setCurrentItem(index);
			}
		});
		
		scrollViewChengzu = findViewById(R.id.horizontalScrollView_chengzu);
		scrollViewChengzu.setOnTabChangeListener(new UnionScrollHorizontalScrollView.OnTabChangeListener() {
			
			@Override
			public void onTabChange(final int index) {
				chengzuViewPager.setCurrentItem(index);
			}
		});
    
    }
    
    /**
     * 初始化UI数据
     */
    public void initDataView(){
    	// "0" shows the first set and any other value shows the second. The chosen header gets the
    	// "_s" image and text colour "#2EB119", and the other gets "#8A8A8A". onClick repeats
    	// these steps for the header buttons.
    	if (type.equals("0")) {
    		scrollViewChengzu.setVisibility(View.GONE);
    		scrollViewChuzu.setVisibility(View.VISIBLE);
    		chengzuViewPager.setVisibility(View.GONE);
    		chuzuViewPager.setVisibility(View.VISIBLE);
    		vChengzu.setBackgroundResource(R.mipmap.rent_chengzu);
    		vChuzu.setBackgroundResource(R.mipmap.rent_chuzu_s);
    		tvChengzu.setTextColor(Color.parseColor("#8A8A8A"));
    		tvChuzu.setTextColor(Color.parseColor("#2EB119"));
		}
    	else {
    		scrollViewChengzu.setVisibility(View.VISIBLE);
    		scrollViewChuzu.setVisibility(View.GONE);
    		chengzuViewPager.setVisibility(View.VISIBLE);
    		chuzuViewPager.setVisibility(View.GONE);
    		vChengzu.setBackgroundResource(R.mipmap.rent_chengzu_s);
    		vChuzu.setBackgroundResource(R.mipmap.rent_chuzu);
    		tvChengzu.setTextColor(Color.parseColor("#2EB119"));
    		tvChuzu.setTextColor(Color.parseColor("#8A8A8A"));
		}
    }

	public void initData(){
		
		// The dialog stays up until the handler gets the reply or HTTP_MEG_ERROR.
		mBufferDialog.show();
		String para = HttpSend.getRentCategory();
		OkHttpUtils.post_Form(Config.RENT, "para", para, handler, HttpMsgType.HTTP_MEG_RENT_TYPE);
	}

	private Gson gson = new Gson();
	private JsonParser parser = new JsonParser();
	
	// Receives the category reply, whose JSON string is in msg.obj, and also the follow-up message
	// 0 that this handler sends itself.
	private Handler handler = new Handler() {

		@Override
		@SuppressLint({ "HandlerLeak", "ShowToast" })
		public void handleMessage(Message msg) {
			
			if (msg.what == HttpMsgType.HTTP_MEG_RENT_TYPE) {
				mBufferDialog.dismiss();
				String json = (String) msg.obj;
				JsonObject jo = (JsonObject) parser.parse(json);
				JsonArray jsonArrayInfo = jo.getAsJsonArray("data");
				
				rentTypeEntities = new ArrayList<>();
				chuzuFragments = new ArrayList<>();
				chengzuFragments = new ArrayList<>();
				// If "data" is missing or empty, no adapters are set and no tab is selected. Only
				// the dialog is closed.
				if (jsonArrayInfo != null && jsonArrayInfo.size() != 0) {
					for (int i = 0; i < jsonArrayInfo.size(); i++) {
						// Each element of data is one category.
						RentTypeBean.DataBean bean = gson.fromJson(jsonArrayInfo.get(i), RentTypeBean.DataBean.class);
						rentTypeEntities.add(bean);
						// Each category gets two fragments that share its bean and location but
						// differ in type. For example, 3 categories give 3 pages in each pager and
						// 3 titles.
						RentFragment chuzu = RentFragment.newInstance(bean, lat, lng,"0");
						chuzuFragments.add(chuzu);
						
						RentFragment chengzu = RentFragment.newInstance(bean, lat, lng,"1");
						chengzuFragments.add(chengzu);
						tabTitles.add(bean.getCategory_name());
					}
					scrollViewChuzu.setDataResource(RentActivity.this, tabTitles);
					scrollViewChuzu.setWidth(RentActivity.this);
					scrollViewChengzu.setDataResource(RentActivity.this, tabTitles);
					scrollViewChengzu.setWidth(RentActivity.this);
					
					// The adapters read the fragment lists on every call, so the lists must be
					// full before setAdapter runs.
					chuzuAdapter = new ChuzuAdapter(getSupportFragmentManager());
					chuzuViewPager.setAdapter(chuzuAdapter);
					chengzuAdapter = new ChengzuAdapter(getSupportFragmentManager());
					chengzuViewPager.setAdapter(chengzuAdapter);
					
					// Selection is queued as its own message, so it runs after this message
					// returns, once strips and pagers are filled.
					handler.sendEmptyMessage(0);
				}
			}else if (msg.what == HttpMsgType.HTTP_MEG_ERROR) {
				mBufferDialog.dismiss();
			}
			else if(msg.what == 0){
				if (type.equals("0")) {
					// cate is an index into the tabs and must be below the category count, or get
					// throws. With 3 categories and cate 2, the third tab is clicked, and
					// onTabChange moves the pager to page 2.
					RadioButton rb = scrollViewChuzu.getTabRadioButtons().get(cate);
					rb.performClick();
				}
				else {
					RadioButton rb = scrollViewChengzu.getTabRadioButtons().get(cate);
					rb.performClick();
				}
			}
		};
	};
    
	// Pages come from chuzuFragments. getPageTitle returns null because the titles are shown by
	// the tab strip instead.
	public class ChuzuAdapter extends FragmentPagerAdapter{

		public ChuzuAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return chuzuFragments.get(position);
		}

		@Override
		public int getCount() {
			return chuzuFragments.size();
		}
		
		@Override
		public CharSequence getPageTitle(int position) {
			return null;
		}
	}
	
	// Works like ChuzuAdapter but over chengzuFragments.
	public class ChengzuAdapter extends FragmentPagerAdapter{

		public ChengzuAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return chengzuFragments.get(position);
		}

		@Override
		public int getCount() {
			return chengzuFragments.size();
		}
		
		@Override
		public CharSequence getPageTitle(int position) {
			return null;
		}
	}

	@Override
	public void onClick(View view) {
		// The header buttons only swap which set is visible. Each pager keeps its current page.
		switch (view.getId()) {
		case R.id.ll_chuzu:
			scrollViewChengzu.setVisibility(View.GONE);
    		scrollViewChuzu.setVisibility(View.VISIBLE);
    		chengzuViewPager.setVisibility(View.GONE);
    		chuzuViewPager.setVisibility(View.VISIBLE);
    		vChengzu.setBackgroundResource(R.mipmap.rent_chengzu);
    		vChuzu.setBackgroundResource(R.mipmap.rent_chuzu_s);
    		tvChengzu.setTextColor(Color.parseColor("#8A8A8A"));
    		tvChuzu.setTextColor(Color.parseColor("#2EB119"));
			break;
		case R.id.ll_chengzu:
			scrollViewChengzu.setVisibility(View.VISIBLE);
    		scrollViewChuzu.setVisibility(View.GONE);
    		chengzuViewPager.setVisibility(View.VISIBLE);
    		chuzuViewPager.setVisibility(View.GONE);
    		vChengzu.setBackgroundResource(R.mipmap.rent_chengzu_s);
    		vChuzu.setBackgroundResource(R.mipmap.rent_chuzu);
    		tvChengzu.setTextColor(Color.parseColor("#2EB119"));
    		tvChuzu.setTextColor(Color.parseColor("#8A8A8A"));
			break;
        case R.id.rl_left:
        	finish();
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * 监听事件
	 */
	public void addListener(){
		llChengzu.setOnClickListener(this);
		llChuzu.setOnClickListener(this);
		rlBack.setOnClickListener(this);
		// Each pager gets its own listener, because each clicks the tab in its own strip.
		chuzuViewPager.setOnPageChangeListener(new ChangePageListener());
		chengzuViewPager.setOnPageChangeListener(new ChangeChengzuPageListener());
	}
	
	class ChangePageListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(final int state) {

		}

		@Override
		public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(final int position) {
			// A page index is also a tab index, since both were built in the same loop. The click
			// passes through onTabChange back to setCurrentItem with the page already shown.
			RadioButton rb = scrollViewChuzu.getTabRadioButtons().get(position);
			rb.performClick();
		}
	}
	
	class ChangeChengzuPageListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(final int state) {

		}

		@Override
		public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(final int position) {
			RadioButton rb = scrollViewChengzu.getTabRadioButtons().get(position);
			rb.performClick();
		}
	}

    @Override
    protected void onPause() {
        super.onPause();
        // onPause and trackEndPage pair with onResume and trackBeginPage, and the local class name
        // serves as the page name.
        StatService.onPause(this);
        String name = this.getLocalClassName();
        StatService.trackEndPage(this, name);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        String name = this.getLocalClassName();
        StatService.trackBeginPage(this, name);

    }

}
