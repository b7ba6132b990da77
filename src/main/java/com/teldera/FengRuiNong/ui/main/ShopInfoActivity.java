/*
 * Shows one shop's page: a header filled from the launching intent's extras, a two-level category
 * picker (a horizontal list of top-level categories over a grid of their sub-categories), and a
 * paged grid of that sub-category's goods. Each request passes a message type to
 * OkHttpUtils.post_Form, and the handler dispatches the reply on that type; a "result" of "0"
 * means success. The category reply fills entities and calls update(), which picks the first
 * sub-category and loads its first page. Pull-up loading reuses cateId and the server's "pid"
 * cursor until noMore is set. A "FENGRUINONGADD_CART" broadcast adds one unit of a good to the
 * cart, and the receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.teldera.FengRuiNong.ui.main;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.HorizontalListViewAdapter;
import com.teldera.FengRuiNong.adapter.ShopCommodityAdapter;
import com.teldera.FengRuiNong.adapter.ShopInfoTypeAdapter;
import com.teldera.FengRuiNong.bean.CategoryEntity;
import com.teldera.FengRuiNong.bean.CategoryListEntity;
import com.teldera.FengRuiNong.bean.GoodsEntity;
import com.teldera.FengRuiNong.bean.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.DebugLog;
import com.teldera.FengRuiNong.utils.ImageUitl;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.teldera.FengRuiNong.view.HorizontalListView;
import com.teldera.FengRuiNong.view.MyGridView;
import com.teldera.FengRuiNong.view.refresh.XRefreshView;
import com.teldera.FengRuiNong.view.refresh.XRefreshViewType;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;

/**
 * 店铺信息
 */
@SuppressLint("HandlerLeak")
public class ShopInfoActivity extends BaseActivity{
	
	private MyBroadCastReceiver receiver;
	private HorizontalListView hLview;
	private ShopCommodityAdapter goodsAdapter;
	private HorizontalListViewAdapter hLvAdapter;
	private MyGridView gvCommodity,gvType;
	private ShopInfoTypeAdapter typeAdapter;
	private TextView tvInfo,tvName;
	private ImageView ivPic;
	/**
	 * pid is the paging cursor read from the last full page's "pid" field and sent as the page id
	 * on the next load-more.
	 */
	private String shopDes,shopName,shopId,shopPic,pid;
	private JsonParser  parser = new JsonParser();
	private Gson gson = new Gson();
	/**
	 * Position of the selected top-level category in entities; the sub-category click handler uses
	 * it to find the matching sub_list.
	 */
	private int index = 0;
	private BufferDialog mBufferDialog;
	private XRefreshView outView;
	/**
	 * Goods from every page loaded so far for the current sub-category; each category click clears
	 * it.
	 */
	private ArrayList<GoodsEntity> goodsEntities;
	/**
	 * Stays null until a category reply arrives with a non-empty "data" array.
	 */
	private ArrayList<CategoryListEntity> entities;
	/**
	 * Supplies the user id sent by addCart.
	 */
	private MyPreference pref = MyPreference.getInstance(this);
	/**
	 * Sub-category whose goods are shown and which load-more requests; it is null when the chosen
	 * top-level category has no sub-categories.
	 */
	private String cateId;
	private RelativeLayout rlBack,rlCart;
	/**
	 * When true, load-more stops at once with a toast instead of sending a request.
	 */
	private boolean noMore;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_info);
		shopDes = getIntent().getStringExtra("shopDes");
		shopName = getIntent().getStringExtra("shopName");
		shopId = getIntent().getStringExtra("shopId");
		shopPic = getIntent().getStringExtra("shopPic");
		// Extras are read first because initView uses shopPic, shopName and shopDes to fill the
		// header.
		initView();
		initData();
		addListener();
		regReceiver();
	}
	
	/**
	 * 绑定view
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void initView() {
		
		receiver = new MyBroadCastReceiver();
		
		goodsEntities = new ArrayList<GoodsEntity>();
		
		mBufferDialog = new BufferDialog(this);
		
		rlBack = findViewById(R.id.rl_left);
		rlCart = findViewById(R.id.rl_right);
		
		hLview = findViewById(R.id.horizon_listview);
		
		// All three adapters start with null lists and get their data later through upDada.
		hLvAdapter = new HorizontalListViewAdapter(this,null);
		hLview.setAdapter(hLvAdapter);
		
		gvType = findViewById(R.id.gv_type);
		typeAdapter = new ShopInfoTypeAdapter(this,null);
		gvType.setAdapter(typeAdapter);
		
		gvCommodity = findViewById(R.id.gv_commodity);
		goodsAdapter = new ShopCommodityAdapter(this,null);
		gvCommodity.setAdapter(goodsAdapter);
		
		tvInfo = findViewById(R.id.tv_info);
		tvName = findViewById(R.id.tv_name);
		
		ivPic = findViewById(R.id.iv_pic);
		ImageUitl.getImageLoader().displayImage(shopPic, ivPic,ImageUitl.optionCircle);
		
		if(shopName!=null)
			  tvName.setText(shopName);
		
		if(shopDes!=null)
			  tvInfo.setText(shopDes);
		
		outView = findViewById(R.id.custom_view);
		// Only pull-up loading is enabled, so the empty onRefresh callback never matters.
		outView.setPullLoadEnable(true);
		outView.setPullRefreshEnable(false);
		outView.setRefreshViewType(XRefreshViewType.ABSLISTVIEW);
	}
	
	/**
	 * 初始化数据
	 */
	@Override
	protected void initData() {
		// The dialog is dismissed in the handler, either on the category reply or on
		// HTTP_MEG_ERROR.
		mBufferDialog.show();
		String para = HttpSend.getCategoryList();
		OkHttpUtils.post_Form(Config.SHOP, "para", para, handler, HttpMsgType.HTTP_MEG_GET_CATEGORYLIST);
	}
	
	/**
	 * 获取店铺商品
	 */
	protected void getCommodity(String shopId,String categoryId,String pageId) {
		mBufferDialog.show();
		// A pageId of "0" asks for the first page; later pages pass the stored pid.
		String para = HttpSend.getShopGoods(shopId, categoryId, pageId,"0");
		OkHttpUtils.post_Form(Config.SHOP, "para", para, handler, HttpMsgType.HTTP_MEG_GET_COMMODITY);
	}
	
	/**
	 * 添加购物车
	 */
    public void addCart(String goods_id,String num,String batch){
    	mBufferDialog.show();
    	// The item is added under this activity's shopId, whichever screen sent the broadcast.
    	String param = HttpSend.addCart(pref.getUserId(), shopId, goods_id, num, batch);
    	OkHttpUtils.post_Form(Config.CART, "para", param, handler, HttpMsgType.HTTP_MEG_ADD_CART);
    }
	
	public void update(){
		// Called from the handler after the category reply is parsed. For example, entities
		// [A{sub_list:[a1,a2]}] puts A in the top list, a1 and a2 in the grid, and requests page
		// "0" of a1 with cateId = a1's id.
		hLvAdapter.upDada(entities);
		if(entities!=null&&entities.size()>0)
		    typeAdapter.upDada(entities.get(0).getSub_list());
		if(entities.get(0).getSub_list()!=null&&entities.get(0).getSub_list().size()>0){
			getCommodity(shopId, entities.get(0).getSub_list().get(0).getId(),"0");
			cateId = entities.get(0).getSub_list().get(0).getId();
		}
	}
	
	public void upDateGoods(){
		// Hands the whole accumulated list back to the adapter, so each page is shown appended to
		// the earlier ones.
		goodsAdapter.upDada(goodsEntities);
	}
	
	@Override
	protected void addListener() {
		super.addListener();
		
		hLview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Changing the top-level category swaps the sub-category grid, empties the goods
				// and resets paging to the first sub-category.
				hLvAdapter.setSelectIndex(position);
				hLvAdapter.notifyDataSetChanged();
				typeAdapter.upDada(entities.get(position).getSub_list());
				index = position;
				goodsEntities.clear();
				goodsAdapter.notifyDataSetChanged();
				typeAdapter.notifyDataSetChanged();
				// noMore stays true only when the new category has no sub-categories, so load-more
				// then shows the toast instead of requesting a null cateId.
				noMore = true;
				cateId = null;
				if(entities.get(index).getSub_list()!=null&&entities.get(index).getSub_list().size()>0){
				      noMore = false;
				      getCommodity(shopId, entities.get(index).getSub_list().get(0).getId(),"0");
				      cateId = entities.get(index).getSub_list().get(0).getId();
				}
			}
		});
		
		gvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				typeAdapter.setSelectIndex(position);
				goodsEntities.clear();
				goodsAdapter.notifyDataSetChanged();
				typeAdapter.notifyDataSetChanged();
				noMore = false;
				// The sub-category is looked up under the top-level category saved in index by the
				// last top-level click.
				getCommodity(shopId, entities.get(index).getSub_list().get(position).getId(),"0");
				cateId = entities.get(index).getSub_list().get(position).getId();
			}
		});
		
		gvCommodity.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			    Intent intent = new Intent(ShopInfoActivity.this,GoodsInfoActivity.class);
			    intent.putExtra("shopId", shopId);
			    // position indexes goodsEntities, the list last handed to goodsAdapter.
			    intent.putExtra("goodsId", goodsEntities.get(position).getGoods_id());
			    startActivity(intent);
			}
		});
		
		outView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

			@Override
			public void onRefresh() {
			}
		
			@Override
			public void onLoadMore() {
				if(noMore){
					outView.stopLoadMore();
					ToastUtils.Toast(ShopInfoActivity.this, "没有更多了");
				}else{
				    // Continues the current sub-category from the cursor stored by the previous
				    // full page.
				    getCommodity(shopId,cateId,pid);
				}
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
				Intent intent = new Intent(ShopInfoActivity.this,CartActivity.class);
				startActivity(intent);
			}
		});
	}
	
	private Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			// msg.obj carries the raw JSON reply string for every response type handled here.
			if(msg.what == HttpMsgType.HTTP_MEG_GET_CATEGORYLIST){
				mBufferDialog.dismiss();
				String json = (String) msg.obj;
		    	JsonObject jsonObject = (JsonObject) parser.parse(json);
		    	JsonPrimitive jsonPrimitiveResult = jsonObject.getAsJsonPrimitive("result");
		    	String result = gson.fromJson(jsonPrimitiveResult, String.class);
		    	if(result.equals("0")){
		    		JsonArray ary = jsonObject.getAsJsonArray("data");
		    		if(ary!=null&&ary.size()>0){
		    			entities = new ArrayList<CategoryListEntity>();
		    			for(int i = 0; i<ary.size();i++){
		    				CategoryListEntity entity = gson.fromJson(ary.get(i), CategoryListEntity.class);
		    				entities.add(entity);
		    			}
		    			update();
			    	}
		    	  }
		     	}else if(msg.what == HttpMsgType.HTTP_MEG_GET_COMMODITY){
		     		mBufferDialog.dismiss();
		     		// Ends the load-more footer for first-page and later-page replies alike.
		     		outView.stopLoadMore();
		     		String json = (String) msg.obj;
			    	JsonObject jsonObject = (JsonObject) parser.parse(json);
			    	JsonPrimitive jsonPrimitiveResult = jsonObject.getAsJsonPrimitive("result");
			    	String result = gson.fromJson(jsonPrimitiveResult, String.class);
			    	if(result.equals("0")){
			    		JsonArray ary = jsonObject.getAsJsonArray("data");
			    		if(ary!=null&&ary.size()>0){
			    			for(int i = 0; i<ary.size();i++){
			    				GoodsEntity goodsEntity = gson.fromJson(ary.get(i), GoodsEntity.class);
			    				goodsEntities.add(goodsEntity);
			    			}
			    			upDateGoods();
			    			// A page of 20 is treated as full. With 20 items the "pid" cursor is
			    			// stored for the next load-more; with 7 items noMore is set and later
			    			// pull-ups only show the toast.
			    			if(ary.size()<20){
			    				DebugLog.d("isMore=1");
			    				noMore = true;
			    			}else{
			    			    JsonPrimitive jsonPrimitive = jsonObject.getAsJsonPrimitive("pid");
		                        pid = gson.fromJson(jsonPrimitive, String.class);
		                       }
			    	     }else{
			    	    	 DebugLog.d("isMore=2");
			    	         // A success reply with no data also ends paging.
			    	         noMore = true;
			    	     }
			    	}else{
			    		DebugLog.d("isMore=3");
			    	    // A non-"0" result ends paging too, so a later pull-up does not resend the
			    	    // failed request.
			    	    noMore = true;
			    	     }
			     	} 
			
			// This check runs as a second if-chain after the category and goods branches, so the
			// error branch below belongs to it.
			if (msg.what == HttpMsgType.HTTP_MEG_ADD_CART) {
				mBufferDialog.dismiss();
				String json = (String) msg.obj;
				JsonObject jsonObject = (JsonObject) parser.parse(json);
				JsonPrimitive jsonPrimitiveResult = jsonObject
						.getAsJsonPrimitive("result");
				String result = gson.fromJson(jsonPrimitiveResult,
						String.class);
				if (result.equals("0")) {
					ToastUtils.Toast(ShopInfoActivity.this, "加入购物车成功");
				} else if (result.equals("2")) {
					// For result "2" the server's own text is shown, read through MsgBean from the
					// same JSON object.
					MsgBean bean = gson.fromJson(jsonObject, MsgBean.class);
					ToastUtils.Toast(ShopInfoActivity.this, bean.getMsg());
				}else{
					ToastUtils.Toast(ShopInfoActivity.this, "加入购物车失败");
				}
			}else if (msg.what == HttpMsgType.HTTP_MEG_ERROR) {
				// On a network error noMore is left unchanged, so another pull-up retries the same
				// page.
				mBufferDialog.dismiss();
				outView.stopLoadMore();
			} 
		}
	};
	
	/***动态注册receiver广播**/
	public void regReceiver(){
		// The action string must match the one tested in onReceive and used by whoever sends the
		// broadcast.
		IntentFilter filter = new IntentFilter("FENGRUINONGADD_CART");
		registerReceiver(receiver, filter);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registerReceiver call made from onCreate through regReceiver.
		unregisterReceiver(receiver);
	}

	class MyBroadCastReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			if ((intent.getAction().equals("FENGRUINONGADD_CART"))) {
				 String id = intent.getStringExtra("id");
				 String sn = intent.getStringExtra("sn");
				 // Each broadcast adds a quantity of "1", passing the "sn" extra as the batch.
				 addCart(id,"1",sn);
				}
			}
		}
}
