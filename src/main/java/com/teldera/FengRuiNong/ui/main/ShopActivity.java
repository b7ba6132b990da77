/*
 * Shows a shop screen that loads its content from one form request and lays it out in a banner
 * carousel and two full-height lists. On creation it builds the views, shows a loading dialog and
 * posts the user id. The reply comes back as a message to the handler, which parses the JSON,
 * fills the banner from ad_list and splits shop_list by flag into shopMy and shopOther. The click
 * listeners later index into those same two fields by row position.
 */
package com.teldera.FengRuiNong.ui.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.MarketListAdapter;
import com.teldera.FengRuiNong.bean.BannerEntity;
import com.teldera.FengRuiNong.bean.ShopEntity;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.ui.other.WebActivity;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.teldera.FengRuiNong.view.GlideImageLoader;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：商城
 */
@SuppressLint("HandlerLeak")
public class ShopActivity extends BaseActivity {

	private MyPreference pref = MyPreference.getInstance(this);
	private Banner banner;
	private ListView lvOther, lvMy;
	private MarketListAdapter adapterMy, adapterOther;
	/**
	 * Created in initView. It is shown when the request starts and dismissed by both the success
	 * and the error message.
	 */
	private BufferDialog mBufferDialog;;
	private Gson gson = new Gson();
	private JsonParser parser = new JsonParser();
	/**
	 * These stay null until a successful reply with non-empty arrays arrives, and each such reply
	 * replaces them with new lists.
	 */
	private ArrayList<BannerEntity> banners;
	private ArrayList<ShopEntity> shopMy;
	private ArrayList<ShopEntity> shopOther;
	private RelativeLayout rlBack, rlCart;
	
	/**
	 * 描述：Handler
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == HttpMsgType.HTTP_MEG_GET_SHOP_LIST) {
				mBufferDialog.dismiss();
				String data = (String) msg.obj;
				JsonObject allJson = (JsonObject) parser.parse(data);
				JsonPrimitive result = allJson.getAsJsonPrimitive("result");
				// Only a result of "0" counts as success. Any other value leaves the screen
				// unchanged, except that the dialog is already dismissed.
				if (gson.fromJson(result, String.class).equals("0")) {
					JsonObject jo = allJson.getAsJsonObject("data");
					//轮播
					JsonArray ads = jo.getAsJsonArray("ad_list");
					// A missing or empty ad_list skips the banner update, so whatever the banner
					// held before stays.
					if (ads != null && ads.size() > 0) {
						banners = new ArrayList<>();
						for (int i = 0; i < ads.size(); i++) {
							BannerEntity be = gson.fromJson(ads.get(i),
									BannerEntity.class);
							banners.add(be);
						}
						handBanner(banners);
					}
					//商城
					JsonArray ms = jo.getAsJsonArray("shop_list");
					if (ms != null && ms.size() > 0) {
						shopMy = new ArrayList<>();
						shopOther = new ArrayList<>();
						for (int i = 0; i < ms.size(); i++) {
							ShopEntity se = gson.fromJson(ms.get(i),
									ShopEntity.class);
							// Flag "1" sends the shop to the first list and any other flag sends
							// it to the second. For example, flags 1, 0, 1 put the first and third
							// shops in shopMy and the second in shopOther.
							if(se.getFlag().equals("1")){
								shopMy.add(se);
							}else{
								shopOther.add(se);
							}
						}
						// Both lists are always passed, so if every flag is "1" the second list
						// view is cleared to empty.
						handList(shopMy,shopOther);
					}
				}

			} else if (msg.what == HttpMsgType.HTTP_MEG_ERROR) {
				mBufferDialog.dismiss();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop);
		// The order matters: initData shows the dialog that initView creates, and addListener
		// attaches to views that initView finds.
		initView();
		initData();
		addListener();
	}

	@Override
	protected void initView() {
		super.initView();
		mBufferDialog = new BufferDialog(this);
		banner = findViewById(R.id.banner);
		lvOther = findViewById(R.id.lv_market_other);
		lvMy = findViewById(R.id.lv_market_my);
		rlBack = findViewById(R.id.rl_left);
		rlCart = findViewById(R.id.rl_right);
		// Both adapters start with no data until handList supplies it.
		adapterMy = new MarketListAdapter(this, null);
		adapterOther = new MarketListAdapter(this, null);
		lvMy.setAdapter(adapterMy);
		lvOther.setAdapter(adapterOther);
	}

	/**
	 * 描述：获取数据
	 */
	@Override
	protected void initData() {
		super.initData();
		mBufferDialog.show();
		// The request body is built from the stored user id and sent as the form field "para". The
		// reply is delivered to the handler tagged with the shop-list message code.
		String para = HttpSend.getShopList(pref.getUserId());
		OkHttpUtils.post_Form(Config.SHOP, "para", para, handler,
				HttpMsgType.HTTP_MEG_GET_SHOP_LIST);
	}

	/**
	 * 描述：处理广告轮播
	 */
	public void handBanner(final ArrayList<BannerEntity> banners) {
		if(banners==null || banners.size()<=0){
			return;
		}
		// 图片地址
		List<String> images = new ArrayList<String>();

		for (int i = 0; i < banners.size(); i++) {
			images.add(banners.get(i).getImgurl());
		}
		// banner获取数据
		banner.setDelayTime(4000);
		banner.setImages(images).setImageLoader(new GlideImageLoader())
				.setOnBannerListener(new OnBannerListener() {

					@Override
					public void OnBannerClick(int position) {
						// 点击后打开详情
						if (banners.get(position).getType().equals("0")) {
							Intent intent = new Intent(ShopActivity.this,
									WebActivity.class);
							intent.putExtra("url",
									banners.get(position).getLinkurl());
							intent.putExtra("title", "详情");
							intent.putExtra("type", "0");
							startActivity(intent);
						}
					}
				}).start();
	}
	
	/**
	 * 描述：处理商城列表
	 */
	public void handList(ArrayList<ShopEntity> my,ArrayList<ShopEntity> other) {
		// Each list must be set on the adapter before measuring, because the height calculation
		// counts the adapter's current rows.
		adapterMy.upDada(my);
		adapterOther.upDada(other);
		setListViewHeightBasedOnChildren(lvMy);
		setListViewHeightBasedOnChildren(lvOther);
	}
	
	/**
	 * 描述：添加监听
	 */
	@Override
	protected void addListener() {
		super.addListener();
		
		lvMy.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				Intent it = new Intent(ShopActivity.this, ShopInfoActivity.class);
				// Row position n maps to shopMy element n, because this same list was handed to
				// adapterMy.
				it.putExtra("shopId", shopMy.get(position).getId());
				it.putExtra("shopName", shopMy.get(position).getShop_name());
				it.putExtra("shopDes", shopMy.get(position).getDes());
				it.putExtra("shopPic", shopMy.get(position).getImgurl());
				startActivity(it);
			}
		});
		
		lvOther.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				Intent it = new Intent(ShopActivity.this, ShopInfoActivity.class);
				// Indexes shopOther, the list given to adapterOther, so this relies on the handler
				// having filled it.
				it.putExtra("shopId", shopOther.get(position).getId());
				it.putExtra("shopName", shopOther.get(position).getShop_name());
				it.putExtra("shopDes", shopOther.get(position).getDes());
				it.putExtra("shopPic", shopOther.get(position).getImgurl());
				startActivity(it);
			}
		});
		
		rlBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		rlCart.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ShopActivity.this, CartActivity.class);
				startActivity(intent);
			}
		});
	}
	
	/**
	 * 描述：listview高度自适应
	 * @param listView
	 */
	public void setListViewHeightBasedOnChildren(ListView listView) {
		// 获取listview的adapter
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) {// listAdapter.getCount()返回数据项的数目
			// Each row view is freshly inflated with no recycled view. measure(0, 0) passes an
			// unspecified spec, so the row reports its natural height.
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// The total adds one divider between each pair of rows. For example, three 100 px rows
		// with 2 px dividers give 300 + 2 × 2 = 304. With zero rows, max keeps the divider part at
		// 0 rather than negative.
		params.height = totalHeight
				+ (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0));
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);
	}

}
