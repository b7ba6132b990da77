/*
 * Shows one product's details, chosen by the shopId and goodsId extras, and lets the user pick a
 * count and add that many to the cart. initData posts a detail request, and its reply arrives at
 * the Handler under one message type. A result of "0" stores goodsEntity and fills the views,
 * using a banner when the entity has images and a single picture otherwise. The add button posts a
 * cart request with the count text, and the same Handler answers it with a toast chosen by the
 * result code. The plus and minus buttons keep the count at one or more and change the minus
 * button's background at the lower limit.
 */
package com.teldera.FengRuiNong.ui.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.GoodsInfoEntity;
import com.teldera.FengRuiNong.bean.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.ImageUitl;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.teldera.FengRuiNong.view.GoodsBannerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

@SuppressLint("HandlerLeak")
public class GoodsInfoActivity extends BaseActivity implements View.OnClickListener{
	private Gson gson=new Gson();
	private JsonParser parser=new JsonParser();
	private MyPreference pref=MyPreference.getInstance(this);
	private RelativeLayout rlBack;
	private TextView tvGoodsCount;
	private RelativeLayout rlCart;
	private Button btnAddCart;
	private TextView tvDes,tvMoney,tvName,tvNum;
	private ImageView ivPic;
	private GoodsBannerView bView;
	private GoodsInfoEntity goodsEntity;
	private String goodsId,shopId;
	private BufferDialog mBufferDialog;
	private Button btnAdd,btnLess;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_info);
		// Either extra is null if the starting intent lacks it. Both go into the requests
		// unchanged.
		shopId=this.getIntent().getStringExtra("shopId");
		goodsId=this.getIntent().getStringExtra("goodsId");
		initView();
		initData();
		addListener();
	}


	@Override
	protected void initView() {
		super.initView();
		mBufferDialog=new BufferDialog(GoodsInfoActivity.this);
		tvDes=findViewById(R.id.tv_des);
		tvMoney=findViewById(R.id.tv_money);
		tvName=findViewById(R.id.tv_name);
		tvNum=findViewById(R.id.tv_num);
		tvGoodsCount=findViewById(R.id.tv_goods_count);
		ivPic=findViewById(R.id.iv_pic);
		rlBack=findViewById(R.id.rl_left);
		rlCart=findViewById(R.id.rl_right);
		bView=findViewById(R.id.bannerview);
		btnAddCart=findViewById(R.id.btn_add);
		btnAdd=findViewById(R.id.btn_add_goods);
		btnLess=findViewById(R.id.btn_less_goods);
	}

	@Override
	protected void initData() {
		super.initData();
		mBufferDialog.show();
		String para=HttpSend.getGoodsInfo(goodsId);
		// The reply comes back to handler as a Message of this type, not as a return value.
		OkHttpUtils.post_Form(Config.SHOP, "para", para,handler, HttpMsgType.HTTP_MEG_GET_GOODS_INFO);
	}

	/**
	 * num is the count text as shown. Nothing is sent until the detail response has set
	 * goodsEntity, since goods_sn is read from it.
	 */
	public void addCart(String num){
		if(goodsEntity==null){
			return;
		}
		mBufferDialog.show();
		// pref supplies the user id, and goods_sn comes from the detail response.
		String para=HttpSend.addCart(pref.getUserId(), shopId, goodsId, num, goodsEntity.getGoods_sn());
		OkHttpUtils.post_Form(Config.CART, "para",para, handler, HttpMsgType.HTTP_MEG_ADD_CART);
	}

	public void setData(GoodsInfoEntity entity){
		// A null or empty image list falls back to the single imgurl picture with the circle
		// display options and hides the banner.
		if(entity.getImgs()==null||entity.getImgs().size()<=0){
			ivPic.setVisibility(View.VISIBLE);
			bView.setVisibility(View.GONE);
			ImageUitl.getImageLoader().displayImage(entity.getImgurl(), ivPic,ImageUitl.optionCircle);
		}else{
			bView.setVisibility(View.VISIBLE);
			ivPic.setVisibility(View.GONE);
			bView.init(this, entity.getImgs());
			bView.bannerStartPlay();
		}
		tvDes.setText("商品描述 ： "+entity.getDes());
		tvMoney.setText("¥"+entity.getGoods_price());
		tvName.setText(entity.getGoods_name());
		tvNum.setText("库存 ： "+entity.getNum());
	}

	@Override
	protected void addListener() {
		super.addListener();
		rlBack.setOnClickListener(this);
		btnAddCart.setOnClickListener(this);
		btnAdd.setOnClickListener(this);
		rlCart.setOnClickListener(this);
		btnLess.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_left:
				finish();
				break;
			case R.id.rl_right:
				startActivity(new Intent(GoodsInfoActivity.this,CartActivity.class));
				break;
			case R.id.btn_add:
				addCart(tvGoodsCount.getText().toString());
				break;
			case R.id.btn_add_goods:
				// Any count above 1 uses the goods_less background. This line restores it after
				// the minus button switched it to goods_less_s on reaching 1.
				btnLess.setBackgroundResource(R.mipmap.goods_less);
				// The count lives only in the text view, so each tap parses it back. For example,
				// 3 becomes 4.
				int num=Integer.parseInt(tvGoodsCount.getText().toString());
				tvGoodsCount.setText((num+1)+"");
				break;
			case R.id.btn_less_goods:
				int num1=Integer.parseInt(tvGoodsCount.getText().toString());
				// Worked case: at 2, minus sets the text to 1 and switches to goods_less_s. At 1
				// it only shows a toast, so the count never drops below 1.
				if(num1==1){
					ToastUtils.Toast(GoodsInfoActivity.this, "最少选择一个商品");
				}else if(num1==2){
					btnLess.setBackgroundResource(R.mipmap.goods_less_s);
					tvGoodsCount.setText((num1-1)+"");
				}else{
					tvGoodsCount.setText((num1-1)+"");
				}
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Banner playback follows whether the activity is visible: it restarts here and stops in
		// onPause and onDestroy.
		bView.bannerStartPlay();
	}

	@Override
	public void onPause() {
		super.onPause();
		bView.bannerStopPlay();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		bView.bannerStopPlay();
	}

	/**
	 * Runs on the thread that created the activity, so view updates here need no posting. Every
	 * branch dismisses the shared loading dialog first.
	 */
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what==HttpMsgType.HTTP_MEG_GET_GOODS_INFO){
				mBufferDialog.dismiss();
				String json=(String) msg.obj;
				JsonObject object=(JsonObject) parser.parse(json);
				// result is read as a string. For the detail reply, only "0" counts as success;
				// any other value leaves the views unfilled and shows no message.
				JsonPrimitive primitive=object.getAsJsonPrimitive("result");
				String result=gson.fromJson(primitive, String.class);
				if(result.equals("0")){
					JsonObject dataJson=object.getAsJsonObject("data");
					goodsEntity=gson.fromJson(dataJson, GoodsInfoEntity.class);
					if(goodsEntity!=null){
						setData(goodsEntity);
					}
				}
			}
			if(msg.what==HttpMsgType.HTTP_MEG_ADD_CART){
				mBufferDialog.dismiss();
				String json=(String) msg.obj;
				JsonObject object=(JsonObject) parser.parse(json);
				JsonPrimitive primitive=object.getAsJsonPrimitive("result");
				String result=gson.fromJson(primitive, String.class);
				if(result.equals("0")){
					ToastUtils.Toast(GoodsInfoActivity.this, "加入购物车成功");
				}else if(result.equals("2")){
					MsgBean bean=gson.fromJson(object, MsgBean.class);
					ToastUtils.Toast(GoodsInfoActivity.this, bean.getMsg());
				}else{
					ToastUtils.Toast(GoodsInfoActivity.this, "加入购物车失败");
				}
			}else if(msg.what==HttpMsgType.HTTP_MEG_ERROR){
				mBufferDialog.dismiss();
			}
		};
	};
}
