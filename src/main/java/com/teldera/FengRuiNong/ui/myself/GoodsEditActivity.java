/*
 * Edits the price and stock of one goods item. The item's id, name, picture, price and count come
 * in as intent extras and fill the view. The submit button sends the edited values with the
 * original id to the shop endpoint, and the handler closes the screen when the server answers "0".
 */
package com.teldera.FengRuiNong.ui.myself;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.ImageUitl;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.PublicUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

@SuppressLint("HandlerLeak")
//商品编辑
public class GoodsEditActivity extends BaseActivity {
	private TextView tvSubmit;
	private TextView tvName;
	private String id;
	private String price;
	private String count;
	private String pic;
	private String name;
	private RelativeLayout rlBack;
	private EditText edPrice;
	private EditText edCount;
	private BufferDialog mBufferDialog;
	private MyPreference pref = MyPreference.getInstance(this);
	private Gson gson = new Gson();
	private JsonParser parser = new JsonParser();
	private ImageView ivPic;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_edit);
		// Extras must be read before initView, which copies name, count, price and pic into the
		// views.
		id = getIntent().getStringExtra("id");
		price = getIntent().getStringExtra("price");
		count = getIntent().getStringExtra("count");
		name = getIntent().getStringExtra("name");
		pic = getIntent().getStringExtra("pic");
		initView();
		// The inherited no-argument initData; the request itself goes through the two-argument
		// overload below.
		initData();
		addListener();
	}
	protected void initView() {
		super.initView();
		mBufferDialog = new BufferDialog(this);
		rlBack = findViewById(R.id.rl_left);
		edCount = findViewById(R.id.ed_count);
		edPrice = findViewById(R.id.ed_price);
		ivPic = findViewById(R.id.iv_pic);
		tvName = findViewById(R.id.tv_name);
		tvSubmit = findViewById(R.id.tv_submit);
		tvName.setText(name);
		edCount.setText(count);
		edPrice.setText(price);
		ImageUitl.getImageLoader().displayImage(pic, ivPic, ImageUitl.optionPublic);
	}
	
	/**
	 * Overload that takes the values typed by the user and pairs them with the id from the intent.
	 */
	protected void initData(String price,String count) {
		super.initData();
		mBufferDialog.show();
		String mString = HttpSend.modifyGoodsInfo(pref.getUserId(), id, price, count);
		OkHttpUtils.post_Form(Config.SHOP, "para", mString, handler, HttpMsgType.HTTP_MEG_GET_UPDATE_GOODS);
		
	}
	
	
	protected void addListener() {
		super.addListener();
		tvSubmit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Unlike the other screens, the values are not trimmed before the isString check
				// and sending.
				String mPrice = edPrice.getText().toString();
				String mCount = edCount.getText().toString();
				if(!PublicUtils.isString(mPrice)){
					ToastUtils.Toast(GoodsEditActivity.this, "请填写正确的价格");
				}else if(!PublicUtils.isString(mCount)){
					ToastUtils.Toast(GoodsEditActivity.this, "请填写正确的库存");
				}else{
					initData(mPrice,mCount);
				}
			}
		});
		rlBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			//商品编辑
			if(msg.what==HttpMsgType.HTTP_MEG_GET_UPDATE_GOODS){
				mBufferDialog.dismiss();
				String json = (String) msg.obj;
				JsonObject ob = (JsonObject) parser.parse(json);
				JsonPrimitive pri = ob.getAsJsonPrimitive("result");
				String result = gson.fromJson(pri, String.class);
				// Only "0" is handled; any other result dismisses the dialog and keeps the form
				// open with the edited values.
				if(result.equals("0")){
					ToastUtils.Toast(GoodsEditActivity.this, "修改成功");
					finish();
				}
			}
			//异常
			else if(msg.what==HttpMsgType.HTTP_MEG_ERROR){
				// Failure only hides the dialog; the user can tap submit again.
				mBufferDialog.dismiss();
			}
		};
	};
}
