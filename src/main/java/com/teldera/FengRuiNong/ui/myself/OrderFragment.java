/*
 * Lists the current user's orders for one status code and handles paying for them. The list loads
 * once, lazily, when the view is built and visible, and pull-to-refresh reloads it. A
 * FENGRUINONGORDER_PAY broadcast carries an order code; only the fragment whose type matches opens
 * the payment-method popup. Choosing a method sends a pay request, and the server reply, received
 * by the shared handler, starts either WeChat or Alipay payment. Results come back to the same
 * handler, from the Alipay thread or from a WeChat broadcast. On success the fragment reloads its
 * list and broadcasts FENGRUINONGREFRESH_PAY so that the type "1" fragment reloads too.
 */
package com.teldera.FengRuiNong.ui.myself;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.OrderAdapter;
import com.teldera.FengRuiNong.bean.OrderEntity;
import com.teldera.FengRuiNong.bean.PayResult;
import com.teldera.FengRuiNong.bean.WeiXinPayEntity;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.other.LazyLoadFragment;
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
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

@SuppressLint({ "HandlerLeak", "InflateParams" })
public class OrderFragment extends LazyLoadFragment {

	private ListView lView;
	private View rootView;
	private String type;
	private BufferDialog mBufferDialog;
	private ArrayList<OrderEntity>entities;
	// isPrepared turns true once the view exists; mHasLoadedOnce stops lazyLoad from repeating,
	// while pull-to-refresh calls initData directly.
	private boolean isPrepared, mHasLoadedOnce;
	private Gson gson = new Gson();
	private JsonParser parser = new JsonParser();
	private OrderAdapter adapter;
	private XRefreshView outView;
	private MyBroadCastReceiver receiver; 
	private MyPreference pref = MyPreference.getInstance(getActivity());
	// Set by every order-pay broadcast and read when a payment button is pressed.
	private String payCode;
	private PopupWindow mPopupWindow;
	private View mpopview,goneView;
	private String app_id = "YOUR_WECHAT_APP_ID";
	private IWXAPI api;
	// Used as msg.what so that payment results go through the same handler as the network replies.
	private int SDK_PAY_FLAG = 10002;
	private int WEIXIN_PAY_FLAG = 10003;
	// "1" means WeChat and "2" means Alipay. It selects how the pay reply is handled and which
	// fragment accepts the WeChat result.
	private String payType;
	
	public static OrderFragment newInstance(String type, View goneView){
		OrderFragment mFragment = new OrderFragment();
		mFragment.type = type;
		mFragment.goneView = goneView;
		return mFragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// The view is inflated once and cached, so initView, addListener and addFilter run only on
		// the first call, and the receiver is registered once.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_order, null);
			initView();
			addListener();
			isPrepared = true;
			// Called here in case the fragment is already visible; isVisible is inherited from
			// LazyLoadFragment.
			lazyLoad();
			addFilter();
			return rootView;
		}
		return rootView;
	}

	public void initView() {
		api = WXAPIFactory.createWXAPI(getActivity(), null);
		api.registerApp(app_id);
		receiver = new MyBroadCastReceiver();
		mBufferDialog = new BufferDialog(getActivity());
		lView = rootView.findViewById(R.id.lv_order);
		outView = rootView.findViewById(R.id.custom_view);
		outView.setPullLoadEnable(false);
		outView.setPullRefreshEnable(true);
		outView.setRefreshViewType(XRefreshViewType.ABSLISTVIEW);
		entities = new ArrayList<>();
		adapter = new OrderAdapter(getActivity(), entities);
		lView.setAdapter(adapter);
	}

	@Override
	protected void lazyLoad() {
		if (!isPrepared || !isVisible || mHasLoadedOnce) {
			return;
		}
		// initData runs in onPreExecute on the main thread. doInBackground does no work and
		// returns true, so onPostExecute always marks the data as loaded, even though the HTTP
		// reply arrives later through the handler.
		new AsyncTask<Void, Void, Boolean>() {
			protected void onPreExecute() {
				super.onPreExecute();
				initData();
			}
			@Override
			protected Boolean doInBackground(Void... params) {
				return true;
			}
			@Override
			protected void onPostExecute(Boolean isSuccess) {
				if (isSuccess) {
					mHasLoadedOnce = true;
				}
			}
		}.execute();

	}

	public void initData() {
		mBufferDialog.show();
		String para = HttpSend.getOrderList(pref.getUserId(), type);
		// The reply comes to the handler as HTTP_MEG_ORDER_LIST, where the dialog is dismissed; on
		// HTTP_MEG_ERROR it is dismissed too.
		OkHttpUtils.post_Form(Config.CART, "para", para, handler, HttpMsgType.HTTP_MEG_ORDER_LIST);
	}
	
	//支付
	public void pay(String code,String payWay){
		mBufferDialog.show();
		String para = HttpSend.payOrder(pref.getUserId(), code,payWay);
		// The reply comes back as HTTP_MEG_PAY_ORDER, and the handler reads payType, set by the
		// button, to choose the payment path.
		OkHttpUtils.post_Form(Config.CART, "para", para, handler, HttpMsgType.HTTP_MEG_PAY_ORDER);
	}
	
	public void payWeiXin(WeiXinPayEntity payMsg,String pac) {
		DebugLog.d("payMsg=" + gson.toJson(payMsg)+"   pac="+pac);
		PayReq request = new PayReq();
		request.appId = payMsg.getAppid();
		request.partnerId = payMsg.getPartnerid();
		request.prepayId = payMsg.getPrepayid();
		request.nonceStr = payMsg.getNoncestr();
		request.timeStamp = payMsg.getTimestamp();
		// The package value is passed separately because the handler takes it from the reply's
		// "package" key instead of from the entity.
		request.packageValue = pac;
		request.sign = payMsg.getSign();
		api.sendReq(request);
	}
	
	//支付宝支付
	public void payV2(final String orderInfo) {
		try {
			// PayTask.payV2 blocks, so it runs on a new thread, and its result map goes back to
			// the main thread through the handler with SDK_PAY_FLAG.
			Runnable payRunnable = new Runnable() {
				@Override
				public void run() {
					PayTask alipay = new PayTask(getActivity());
					Map<String, String> result = alipay.payV2(orderInfo, true);
					Log.i("msp", result.toString());

					Message msg = new Message();
					msg.what = SDK_PAY_FLAG;
					msg.obj = result;
					handler.sendMessage(msg);
				}
			};

			Thread payThread = new Thread(payRunnable);
			payThread.start();
		} catch (Exception e) {
		}
	}
	
	//显示弹出视窗
	private void showPopupWindon(){
		int width = getResources().getDisplayMetrics().widthPixels;
		int height = getResources().getDisplayMetrics().heightPixels;
		mpopview = LayoutInflater.from(getActivity()).inflate(R.layout.view_choose_pay_type, null);
		// Height is the screen height minus 50dp plus the status bar. For example, at density 3
		// with a 1920px screen and a 72px bar: 1920 - 150 + 72 = 1842.
		mPopupWindow = new PopupWindow(mpopview, width, height - dip2px(50) + getStatusBarHeight());
		mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		mPopupWindow.setBackgroundDrawable(dw);
		// Dims the activity while the popup is shown; the dismiss listener restores full alpha.
		backgroundAlpha(getActivity(), 0.5f);
		mPopupWindow.setFocusable(true);
		mPopupWindow.setOutsideTouchable(false);
		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(getActivity(), 1f);
			}
		});
		mPopupWindow.showAsDropDown(goneView);
		Button weiXin = mpopview.findViewById(R.id.btn_weixin);
		Button ali = mpopview.findViewById(R.id.btn_ali);
		Button pay = mpopview.findViewById(R.id.btn_pay);
		// Only the two payment-method buttons and cancel are offered.
		pay.setVisibility(View.GONE);
		Button cancer = mpopview.findViewById(R.id.btn_cancer);

		weiXin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				pay(payCode, "1");
				// Setting this after pay() is fine because the reply reaches the handler later, on
				// the main thread.
				payType = "1";
			}

		});
		
		ali.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				pay(payCode, "2");
				payType = "2";
			}

		});

		cancer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
			}
		});
	}

	@SuppressWarnings("deprecation")
	public void backgroundAlpha(Activity context, float bgAlpha) {
		WindowManager.LayoutParams lp = context.getWindow().getAttributes();
		lp.alpha = bgAlpha;
		context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		context.getWindow().setAttributes(lp);
	}

	private int dip2px(float dpValue) {
		final float scale = getResources().getDisplayMetrics().density;
		// Adds 0.5 and truncates to round to the nearest pixel: 50dp at density 2.75 gives 137.5 +
		// 0.5 = 138.
		return (int) (dpValue * scale + 0.5f);
	}

	private int getStatusBarHeight() {
		int result = 0;
		try {
			// Reads the status-bar dimension id by reflection. Any failure is caught and returns
			// 0, so the popup height then leaves out the bar.
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object dimens = c.newInstance();
			Field field = c.getField("status_bar_height");
			int resourceId = Integer.parseInt(field.get(dimens).toString());
			result = getResources().getDimensionPixelSize(resourceId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public void addListener(){
		outView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
			@Override
			public void onRefresh() {
				initData();
			}
			@Override
			public void onLoadMore() {}
		});
	}

	public void addFilter(){
		IntentFilter filter = new IntentFilter();
		filter.addAction("FENGRUINONGORDER_PAY");
		filter.addAction("FENGRUINONGPAY_WEIXIN");
		filter.addAction("FENGRUINONGREFRESH_PAY");
		// Registered on the activity, so all five fragments receive every broadcast, and the
		// checks in onReceive decide which one acts.
		getActivity().registerReceiver(receiver, filter);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(receiver);
	}

	class MyBroadCastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("FENGRUINONGORDER_PAY")) {
				// Stored by every fragment, but only the one whose type matches the broadcast's
				// type opens the popup.
				payCode = intent.getStringExtra("code");
				String type = intent.getStringExtra("type");
				if (type.equals(OrderFragment.this.type)){
					showPopupWindon();
				}
			}else if (intent.getAction().equals("FENGRUINONGPAY_WEIXIN") && "1".equals(payType)){
				payType = null;
				int code = intent.getIntExtra("code", 0);
				Message msg = new Message();
				msg.what = WEIXIN_PAY_FLAG;
				msg.obj = code;
				handler.sendMessage(msg);
			}else if (intent.getAction().equals("FENGRUINONGREFRESH_PAY")) {
				// Only the fragment with type "1" reloads when another fragment reports a payment.
				if (type.equals("1")){
					initData();
				}
			}
		}
	}

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == HttpMsgType.HTTP_MEG_ORDER_LIST){
				String response = (String) msg.obj;
				mBufferDialog.dismiss();
				outView.stopRefresh();
				JsonObject obj = (JsonObject) parser.parse(response);
				JsonPrimitive code = obj.getAsJsonPrimitive("result");
				// Only a result of "0" updates the list; any other value leaves the old list,
				// though the dialog and refresh indicator are already stopped.
				if (gson.fromJson(code, String.class).equals("0")){
					JsonArray array = obj.getAsJsonArray("data");
					if (array != null && array.size()!=0){
						entities.clear();
						for(int x = 0; x < array.size(); x++){
							OrderEntity order = gson.fromJson(array.get(x),OrderEntity.class);
							// Each order's status is overwritten with this fragment's type code.
							order.setOrder_status(type);
							entities.add(order);
						}
						adapter.upDada(entities);
					} else {
						// Missing or empty data clears the list, so orders from the previous load
						// disappear.
						entities.clear();
						adapter.upDada(entities);
					}
				}
			}
			if (msg.what == HttpMsgType.HTTP_MEG_PAY_ORDER){
				String response = (String) msg.obj;
				mBufferDialog.dismiss();
				JsonObject obj = (JsonObject) parser.parse(response);
				JsonPrimitive result = obj.getAsJsonPrimitive("result");
				if (gson.fromJson(result, String.class).equals("0")) {
					// The WeChat path reads data.package and maps the whole data object to the
					// payment entity; the Alipay path passes the data.para string to payV2.
					if (payType.equals("1")) {
						// 微信支付
						JsonObject json = obj.getAsJsonObject("data");
						JsonPrimitive pac = json.getAsJsonPrimitive("package");
						String packageInfo = gson.fromJson(pac, String.class);
						WeiXinPayEntity payMsg = gson.fromJson(json,WeiXinPayEntity.class);
						payWeiXin(payMsg, packageInfo);
					}else if (payType.equals("2")) {
						//支付宝支付
						JsonObject json = obj.getAsJsonObject("data");
						JsonPrimitive param = json.getAsJsonPrimitive("para");
						String para = gson.fromJson(param, String.class);
						payV2(para);
					}
				}
			}else if (msg.what == SDK_PAY_FLAG) {
				@SuppressWarnings("unchecked")
				PayResult payResult = new PayResult((Map<String, String>) msg.obj);
				String resultStatus = payResult.getResultStatus();
				// A status of "9000" is the only one treated as success. Success reloads this list
				// and broadcasts a refresh for the type "1" fragment.
				if (TextUtils.equals(resultStatus, "9000")) {
					Toast.makeText(getActivity(), "支付成功",Toast.LENGTH_SHORT).show();
					initData();
					Intent  intent = new Intent("FENGRUINONGREFRESH_PAY");
					getActivity().sendBroadcast(intent);
				} else {
					Toast.makeText(getActivity(), "支付失败",
							Toast.LENGTH_SHORT).show();
				}
			}else if (msg.what == WEIXIN_PAY_FLAG) {
				int code = (int) msg.obj;
				// 0 is treated as success, -1 and -2 show their own messages, and any other code
				// shows nothing.
				if (code == 0){
					ToastUtils.Toast(getActivity(), "支付成功");
					initData();
					Intent  intent = new Intent("FENGRUINONGREFRESH_PAY");
					getActivity().sendBroadcast(intent);
				}else if (code == -1){
					ToastUtils.Toast(getActivity(), "微信发生错误");
				}else if (code == -2){
					ToastUtils.Toast(getActivity(), "已取消");
				}
			}else if (msg.what == HttpMsgType.HTTP_MEG_ERROR){
				mBufferDialog.dismiss();
			}
		};
	};
}
