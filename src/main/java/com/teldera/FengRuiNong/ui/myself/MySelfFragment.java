/*
 * Shows the signed-in user's profile page. On view creation it binds the widgets, requests the
 * user info, wires click handling and registers a receiver for two refresh broadcasts. Each
 * network call goes through OkHttpUtils with the fragment's handler and a message-type code; the
 * handler parses the JSON reply and updates the avatar, name, points and message icon. Clicks open
 * other screens, send a sign-in request, or show one of two popups that dim the host window until
 * dismissed. The share popup compresses the logo on a worker thread and passes the bytes back to
 * build a WeChat webpage share.
 */
package com.teldera.FengRuiNong.ui.myself;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.MessageEntity;
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.bean.UserInfoEntity;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.config.ShairType;
import com.teldera.FengRuiNong.ui.MyFragment;
import com.teldera.FengRuiNong.ui.main.live.FansListActivity;
import com.teldera.FengRuiNong.ui.me.AddressListActivity;
import com.teldera.FengRuiNong.ui.me.ApplyActivity;
import com.teldera.FengRuiNong.ui.me.MySwapActivity;
import com.teldera.FengRuiNong.ui.me.SetingActivity;
import com.teldera.FengRuiNong.ui.me.UserEditActivity;
import com.teldera.FengRuiNong.ui.me.others.MsgListActivity;
import com.teldera.FengRuiNong.ui.me.service.AssetsActivity;
import com.teldera.FengRuiNong.ui.me.service.BreedingActivity;
import com.teldera.FengRuiNong.ui.me.service.MachineActivity;
import com.teldera.FengRuiNong.ui.me.service.MyInfoActivity;
import com.teldera.FengRuiNong.ui.me.service.PlantingActivity;
import com.teldera.FengRuiNong.ui.me.shop.MyShopGoodsActivity;
import com.teldera.FengRuiNong.ui.me.shop.OrderActivity;
import com.teldera.FengRuiNong.ui.other.ArticleWebActivity;
import com.teldera.FengRuiNong.utils.ImageUitl;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.teldera.FengRuiNong.view.RoundImageView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * HandlerLeak covers the anonymous Handler subclasses below, and InflateParams covers inflating
 * the popup layouts with a null parent.
 */
@SuppressLint({"HandlerLeak", "InflateParams"})
public class MySelfFragment extends MyFragment implements View.OnClickListener{
	private View rootView;
	private Button btnMsg;// 信息
	private LinearLayout llAdd,llJiFenRule;// 添加
	private LinearLayout llSet, llAddress, llDingdan, llShop, llSwap, llShair,llLive,llCreateShop,llHealth;// 设置,地址,订单,我的商店,以物易物,分享
	// Supplies the user id sent with every request, and the shop flag that decides whether the
	// shop entry is visible.
	private MyPreference pref = MyPreference.getInstance(getActivity());//提取存储的用户信息
	// Shown before each request and dismissed by the handler branch for that reply, or by the
	// HTTP_MEG_ERROR branch.
	private BufferDialog mBufferDialog;
	private RoundImageView ivHead;//头像
	private TextView tvName,tvJiFen;//名字,积分
	private Gson gson = new Gson();
	private JsonParser parser = new JsonParser();
	// Assigned by the user-info reply; setData reads its head image URL from here.
	private UserInfoEntity entity;// 用户实体
	private FancyButton btnQiandao;//签到
	private MyBroadCastReceiver receiver;
	private PopupWindow mPopupWindow;
	// mGoneView is the anchor both popups drop down from; mpopview and mPopupWindow hold whichever
	// popup was created last.
	private View mpopview, mGoneView;
	// Created and registered in initView; shair sends every share request through it.
	private IWXAPI api;
	private String app_id = "YOUR_WECHAT_APP_ID";
	// Passed to shair as the share type: 1 selects a chat session and any other value selects the
	// timeline, so circle (2) posts to the timeline.
	private static final int friend = 1;
	private static final int circle = 2;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The order matters: initData shows the dialog that initView creates, addlistener needs
		// the bound views, and addFilter registers the receiver that initView creates.
		rootView = inflater.inflate(R.layout.fragment_myself, container, false);
		initView();
		initData();
		addlistener();
		addFilter();
		return rootView;
	}
	// 初始化控件
	public void initView() {
		// The app id is registered before any request, so later sendReq calls in shair go out
		// under it.
		api = WXAPIFactory.createWXAPI(getActivity(), app_id,true);
		api.registerApp(app_id);
		receiver = new MyBroadCastReceiver();
		btnQiandao = rootView.findViewById(R.id.btn_qiaodao);
		mBufferDialog = new BufferDialog(getActivity());
		mGoneView = rootView.findViewById(R.id.gone_view);
		ivHead = rootView.findViewById(R.id.iv_head);
		tvName = rootView.findViewById(R.id.tv_name);
		btnMsg = rootView.findViewById(R.id.btn_message);
		llAdd = rootView.findViewById(R.id.ll_add);
		tvJiFen = rootView.findViewById(R.id.tv_jifen_count);
		llJiFenRule = rootView.findViewById(R.id.ll_jifen_rule);
		llSet = rootView.findViewById(R.id.ll_set);
		llAddress = rootView.findViewById(R.id.ll_my_address);
		llDingdan = rootView.findViewById(R.id.ll_my_dingdan);
		llShop = rootView.findViewById(R.id.ll_my_shop);
		llSwap = rootView.findViewById(R.id.ll_swap);
		llLive = rootView.findViewById(R.id.ll_live);
		llShair = rootView.findViewById(R.id.ll_shair);
		llCreateShop = rootView.findViewById(R.id.ll_apply);
        llHealth = rootView.findViewById(R.id.ll_health);
		// Shop entry visibility starts from the stored flag and is re-read whenever the
		// FENGRUINONGREFRESH_MYSELF broadcast arrives.
		if(pref.getIsShop()){
			llShop.setVisibility(View.VISIBLE);
		}else{
			llShop.setVisibility(View.GONE);
		}

	}

	// Shows the loading dialog and posts the user id, encoded by HttpSend, as the form field
	// "para" to Config.USER. The reply reaches the handler as HTTP_MEG_GET_USER_INFO. It also runs
	// after a sign-in reply and on the refresh broadcast.
	public void initData() {
		mBufferDialog.show();
		String para = HttpSend.getUserInfo(pref.getUserId());
		OkHttpUtils.post_Form(Config.USER, "para", para,handler, HttpMsgType.HTTP_MEG_GET_USER_INFO);
	}

	// Asks whether new messages exist; the HTTP_MEG_GET_NEW_MESSAGE branch sets the message icon
	// and the points text from the reply.
	public void initMsg() {
		mBufferDialog.show();
		String para = HttpSend.isexistNewMsg(pref.getUserId());
		OkHttpUtils.post_Form(Config.MESSAGE, "para", para,handler, HttpMsgType.HTTP_MEG_GET_NEW_MESSAGE);
	}

	// Posts to the same USER endpoint as initData, but the different type code routes the reply to
	// the HTTP_MEG_SIGN branch.
	public void sign() {
		mBufferDialog.show();
		String para = HttpSend.sign(pref.getUserId());
		OkHttpUtils.post_Form(Config.USER, "para", para,handler, HttpMsgType.HTTP_MEG_SIGN);
	}

	public void setData(UserInfoEntity u) {
		// The health statistics entry is shown only when the flag string equals "3"; any other
		// value hides it.
		llHealth.setVisibility(u.getFlag().equals("3")? View.VISIBLE:View.GONE);
		// The avatar URL is read from the entity field, which the user-info branch assigns just
		// before calling this method.
		ImageUitl.getImageLoader().displayImage(entity.getHeadimg(), ivHead,
				ImageUitl.optionRound);// 头像
		tvJiFen.setText(u.getIntegrate());// 积分
		tvName.setText(u.getNickname());// 用户名
	}

	public void addlistener() {
		ivHead.setOnClickListener(this);
		llJiFenRule.setOnClickListener(this);
		llSet.setOnClickListener(this);
		llShop.setOnClickListener(this);
		llAddress.setOnClickListener(this);
		llDingdan.setOnClickListener(this);
		btnMsg.setOnClickListener(this);
		llSwap.setOnClickListener(this);
		llAdd.setOnClickListener(this);
		llCreateShop.setOnClickListener(this);
		llLive.setOnClickListener(this);
		btnQiandao.setOnClickListener(this);
		llShair.setOnClickListener(this);
		llHealth.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Dispatches on the clicked view's id. Each case opens a screen, sends the sign-in request
		// or shows a popup; unknown ids fall to default and do nothing.
		switch (view.getId()) {
			case R.id.btn_message:
				startActivity(new Intent(getActivity(), MsgListActivity.class));
				break;
			case R.id.iv_head:
				startActivity(new Intent(getActivity(), UserEditActivity.class));
				break;
			case R.id.ll_my_address:
				Intent intent = new Intent(getActivity(),AddressListActivity.class);
				// The "type" extras here and below are plain strings that the target screens read.
				intent.putExtra("type", "myself");
				startActivity(intent);
				break;
			case R.id.ll_my_dingdan:
				Intent myOrder = new Intent(getActivity(),OrderActivity.class);
				myOrder.putExtra("type", "10");
				startActivity(myOrder);
				break;
			case R.id.ll_my_shop:
				startActivity(new Intent(getActivity(), MyShopGoodsActivity.class));
				break;
			case R.id.ll_set:
				startActivity(new Intent(getActivity(), SetingActivity.class));
				break;
			case R.id.btn_qiaodao:
				sign();
				break;
			case R.id.ll_swap:
				startActivity(new Intent(getActivity(),MySwapActivity.class));
				break;
			case R.id.ll_add:
				showPopupWindon();
				break;
			case R.id.ll_apply:
				startActivity(new Intent(getActivity(),ApplyActivity.class));
				break;
			case R.id.ll_live:
				Intent i = new Intent(getActivity(),FansListActivity.class);
				// Opens the follow list with an empty id extra.
				i.putExtra("id", "");
				i.putExtra("type", "follow");
				startActivity(i);
				break;
			case R.id.ll_shair:
				shairPopupWindon();
				break;
			case R.id.ll_jifen_rule:
				// The points rule page opens in the web screen with its own title and type "0".
				Intent intent2 = new Intent(getActivity(),ArticleWebActivity.class);
				intent2.putExtra("url", "http://web.app-host.example/Public/rule");
				intent2.putExtra("title", "积分规则");
				intent2.putExtra("type", "0");
				startActivity(intent2);
				break;
            case R.id.ll_health:
                Intent intent3 = new Intent(getActivity(),ArticleWebActivity.class);
                // The user id ends the health statistics path, so user id 42 makes the URL end in
                // /uid/42.
                intent3.putExtra("url", "http://web.app-host.example/Health/stat/uid/"+pref.getUserId());
                intent3.putExtra("title", "健康统计");
                intent3.putExtra("type", "0");
                startActivity(intent3);
                break;
			default:
				break;
		}
	}

	public void addFilter() {
		// One filter carries both actions; the receiver tells them apart by action string.
		IntentFilter filter = new IntentFilter("FENGRUINONGREFRESH_MYSELF");
		filter.addAction("FENGRUINONGREFRESH_MESSAGE");
		MyUtils.registerReceiver(getActivity(), receiver, filter);
	}

	@Override
	public void onDestroyView() {
		// Pairs with the registration in addFilter, which runs in onCreateView, so each created
		// view registers once and unregisters once.
		getActivity().unregisterReceiver(receiver);
		super.onDestroyView();
	}

	// The no-argument Handler binds to the looper of the thread that constructs the fragment. It
	// receives the replies for every post_Form call in this class, and msg.what tells them apart.
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			// Result "0" fills the page; "1" and "2" change nothing, but the dialog is still
			// dismissed.
			if (msg.what == HttpMsgType.HTTP_MEG_GET_USER_INFO) {
				mBufferDialog.dismiss();
				String json = (String) msg.obj;
				// The reply is cast to a JsonObject; Gson turns the "result" primitive into a
				// string so it can be compared with "0".
				JsonObject jobj = (JsonObject) parser.parse(json);
				JsonPrimitive jsss = jobj.getAsJsonPrimitive("result");
				String result = gson.fromJson(jsss, String.class);
				if (result.equals("0")) {// 成功获取
					JsonObject jobjInfo = jobj.getAsJsonObject("data");
					entity = gson.fromJson(jobjInfo, UserInfoEntity.class);
					setData(entity);// 设置数据
                    // Stores the new avatar URL in preferences, so other screens that read the
                    // head URL see it.
                    pref.setHeadUrl(entity.getHeadimg());//更改头像
				} else if (result.equals("1")) {
				} else if (result.equals("2")) {
				}
			} else if (msg.what == HttpMsgType.HTTP_MEG_SIGN) {
				mBufferDialog.dismiss();
				String json = (String) msg.obj;
				JsonObject jobj = (JsonObject) parser.parse(json);
				// The whole reply maps to MsgBean. Its message is toasted whatever the outcome,
				// and initData then reloads the profile, which shows the dialog again and
				// refreshes the points.
				MsgBean bean = gson.fromJson(jobj, MsgBean.class);
				ToastUtils.Toast(getActivity(), bean.getMsg());
				initData();
			} else if (msg.what == HttpMsgType.HTTP_MEG_GET_NEW_MESSAGE) {
				mBufferDialog.dismiss();
				String json = (String) msg.obj;
				JsonObject jobj = (JsonObject) parser.parse(json);
				JsonPrimitive jsss = jobj.getAsJsonPrimitive("result");
				String result = gson.fromJson(jsss, String.class);
				if (result.equals("0")) {// 成功获取
					JsonObject jobjInfo = jobj.getAsJsonObject("data");
					MessageEntity entity = gson.fromJson(jobjInfo,MessageEntity.class);
					// A res of "0" keeps the plain icon; any other value switches to the
					// new-message icon.
					if (entity.getRes().equals("0")) {//没有新消息
						btnMsg.setBackgroundResource(R.mipmap.message);
					} else {//有新消息
						btnMsg.setBackgroundResource(R.mipmap.message_new);
					}
					// The points text is overwritten with the msg field of the message reply.
					tvJiFen.setText(entity.getMsg()); //积分
				} else if (result.equals("1")) {
				} else if (result.equals("2")) {
				}
			} else if (msg.what == HttpMsgType.HTTP_MEG_ERROR) {
				// Any failed request ends here: the dialog is closed and a network-failure toast
				// is shown.
				mBufferDialog.dismiss();
				ToastUtils.showToast(getActivity(), "网络请求失败");
			}
		}
	};


	// On FENGRUINONGREFRESH_MYSELF it re-reads the shop flag and reloads the user info; on
	// FENGRUINONGREFRESH_MESSAGE it runs only the new-message check.
	class MyBroadCastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("FENGRUINONGREFRESH_MYSELF")) {
				boolean f = pref.getIsShop();
				llShop.setVisibility(f ? View.VISIBLE : View.GONE);
				initData();
			} else if (intent.getAction().equals("FENGRUINONGREFRESH_MESSAGE")){
				initMsg();
			}
		}
	}

	/*
	 * 弹出栏
	 */

	private void showPopupWindon() {
		// Inflates the service menu as a full-width popup. The focusable constructor flag and
		// setOutsideTouchable let a tap outside close it.
		mpopview = LayoutInflater.from(getActivity()).inflate(R.layout.view_service, null);

		mPopupWindow = new PopupWindow(mpopview, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
		// 点击外部关闭
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		mPopupWindow.setBackgroundDrawable(dw);
		// Dims the host window to alpha 0.5 while the popup is shown; the dismiss listener
		// restores it to 1 however the popup closes.
		backgroundAlpha(getActivity(), 0.5f);
		mPopupWindow.setFocusable(true);
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(getActivity(), 1f);
			}
		});
		// Touches that reach the content view itself, rather than a clickable child, close the
		// popup; returning true consumes them.
		mPopupWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {
			// 点击触摸事件
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				mPopupWindow.dismiss();
				return true;
			}
		});
		// The popup drops down below the mGoneView anchor.
		mPopupWindow.showAsDropDown(mGoneView);

		// 初始化控件
		LinearLayout llPlanting = mpopview.findViewById(R.id.ll_planting);
		LinearLayout llBreeding = mpopview.findViewById(R.id.ll_breeding);
		LinearLayout llFarming = mpopview.findViewById(R.id.ll_farming);
		LinearLayout llOther = mpopview.findViewById(R.id.ll_other);
		LinearLayout llAssets = mpopview.findViewById(R.id.ll_fhbzc);
		Button btnCancer = mpopview.findViewById(R.id.btn_cancer);
		// Each menu item dismisses the popup first, which restores the window alpha, and then
		// starts its screen.
		llPlanting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				Intent intent = new Intent(getActivity(),PlantingActivity.class);
				startActivity(intent);
			}
		});
		llBreeding.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				Intent intent = new Intent(getActivity(),BreedingActivity.class);
				startActivity(intent);
			}
		});
		llFarming.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				Intent intent = new Intent(getActivity(),MachineActivity.class);
				startActivity(intent);
			}
		});
		llOther.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				Intent intent = new Intent(getActivity(),MyInfoActivity.class);
				startActivity(intent);
			}
		});
		llAssets.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				Intent intent = new Intent(getActivity(),AssetsActivity.class);
				startActivity(intent);
			}
		});
		btnCancer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
			}
		});

	}

	// Builds the share popup the same way as the service menu, but it fills the screen in both
	// directions.
	private void shairPopupWindon() {
		mpopview = LayoutInflater.from(getActivity()).inflate(R.layout.view_shair, null);
		mPopupWindow = new PopupWindow(mpopview, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, true);
		mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
		// 点击外部关闭
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		mPopupWindow.setBackgroundDrawable(dw);
		backgroundAlpha(getActivity(), 0.5f);
		mPopupWindow.setFocusable(true);
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(getActivity(), 1f);
			}
		});
		mPopupWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				mPopupWindow.dismiss();
				return true;
			}
		});
		mPopupWindow.showAsDropDown(mGoneView);

		// 初始化控件
		Button btnFriend = mpopview.findViewById(R.id.btn_shair_friend);
		Button btnButton = mpopview.findViewById(R.id.btn_shair_circle);
		btnFriend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Created inside the click callback, so it runs on the UI thread and shair is
				// called there with the compressed bytes.
				Handler handler = new Handler(){
					@Override
					public void handleMessage(Message msg) {
						super.handleMessage(msg);
						byte[] b = (byte[])msg.obj;
						shair(b,friend);
					}
				};
				// Decoding and compressing the logo happens off the UI thread. The bitmap is
				// recycled once compressed, because only the byte array is passed on.
				new Thread(){
					public void run() {
						Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
						byte[] b = ImageUitl.compressImage(bm);
						if(bm!=null) {bm.recycle();}
						Message m= new Message();
						m.obj=b;
						handler.sendMessage(m);
					};
				}.start();
				// The popup closes at once, without waiting for the worker thread; the share
				// starts when its message arrives.
				mPopupWindow.dismiss();
			}
		});
		btnButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Handler handler = new Handler(){
					@Override
					public void handleMessage(Message msg) {
						super.handleMessage(msg);
						byte[] b = (byte[])msg.obj;
						shair(b,circle);
					}
				};
				new Thread(){
					public void run() {
						Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
						byte[] b = ImageUitl.compressImage(bm);
						if(bm!=null) {bm.recycle();}
						Message m= new Message();
						m.obj=b;
						handler.sendMessage(m);
					};
				}.start();
				mPopupWindow.dismiss();
			}
		});
	}

	public void shair(byte[] b,int type){
		// Marks the shared ShairType instance with "SHAIR_APP" before sending, so code that later
		// reads that instance sees this kind of share.
		ShairType.getInstance().setType("SHAIR_APP");
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = "http://www.app-host.example/app/down/tip.html";
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title="田园助手";
		msg.description="田园助手APP——农村社区大数据综合服务云平台\n为农民——提供各类方便快捷的手机生活惠民服务\n为政府——提供精准农业数据助力政府宏观调控\n为企业——搭建一个去掉中间环节直面消费者的平台\n";
		byte[] thumbData = b;
		msg.thumbData = thumbData;
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in milliseconds serves as the transaction string that tags this
		// request.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		// type 1 (friend) maps to WXSceneSession and anything else to WXSceneTimeline; for
		// example, circle (2) posts to the timeline.
		req.scene = type == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
		api.sendReq(req);
	}

	/**
	 * 设置添加屏幕的背景透明度
	 */
	public void backgroundAlpha(Activity context, float bgAlpha)
	{
		// Changes the alpha of the host window's attributes and sets FLAG_DIM_BEHIND.
		// setAttributes applies the change; callers pass 0.5 while a popup is shown and 1 to
		// restore.
		WindowManager.LayoutParams lp = context.getWindow().getAttributes();
		lp.alpha = bgAlpha; //0.0-1.0
		context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		context.getWindow().setAttributes(lp);
	}

	private int dip2px(float dipValue)
	{
		// Scaling by density and adding 0.5 before the int cast rounds to the nearest pixel: 3 dip
		// at density 1.5 gives 4.5 + 0.5 = 5.0, which is 5 px.
		float scale = getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}

	private int getStatusBarHeight() {
		int statusHeight = 0;
		try {
			// Looks up the status_bar_height resource id by reflection on the internal dimen
			// class, then resolves it to pixels. Any exception is printed and the method returns
			// 0.
			Class<?> clazz = Class.forName("com.android.internal.R$dimen");
			Object object = clazz.newInstance();
			int height = Integer.parseInt(clazz.getField("status_bar_height")
					.get(object).toString());
			statusHeight = getResources().getDimensionPixelSize(height);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return statusHeight;
	}
}
