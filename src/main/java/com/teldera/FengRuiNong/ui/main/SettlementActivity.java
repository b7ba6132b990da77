/*
 * Shows the checkout screen for cart goods passed in by the caller, loads the user's default
 * shipping address, totals the price, and places the order with the chosen payment method. Grouped
 * cart data from the intent is flattened into one list, with a shop header row before each group's
 * goods, and shown in the goods list. Server replies, Alipay results and WeChat results (forwarded
 * by broadcast) all arrive as messages on one Handler. That Handler reads the shared payType field
 * to decide how to continue an order. Every payment outcome ends in goOrder, which opens the order
 * list and closes this screen.
 */
package com.teldera.FengRuiNong.ui.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.SettlementAdapter;
import com.teldera.FengRuiNong.bean.AddressEntity;
import com.teldera.FengRuiNong.bean.CartGoodsListEntity;
import com.teldera.FengRuiNong.bean.PayBean;
import com.teldera.FengRuiNong.bean.PayResult;
import com.teldera.FengRuiNong.bean.SerMap;
import com.teldera.FengRuiNong.bean.WeiXinPayBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.me.AddressListActivity;
import com.teldera.FengRuiNong.ui.me.shop.OrderActivity;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.DebugLog;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 结算界面
 */
@SuppressLint("HandlerLeak")
public class SettlementActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvName;
    private TextView tvAddress;
    private TextView tvPhone;
    private LinearLayout llAddress;
    private LinearLayout llNoAddress;
    private ListView lView;
    private TextView tvMoney;
    /**
     * Groups of cart goods from the intent's "KEY" extra; handGoods uses the first item in each
     * group for that group's shop name.
     */
    private HashMap <String, List <CartGoodsListEntity>> map;
    /**
     * Currently chosen shipping address; null means none, and every pay button then only shows a
     * toast.
     */
    private AddressEntity addressEntity;
    private BufferDialog mBufferDialog;
    private MyBroadCastReceiver receiver;
    private SettlementAdapter adapter;
    private ArrayList <CartGoodsListEntity> entities;
    /**
     * Running order total built in handGoods; it starts at 0 and only grows.
     */
    private double price;
    private View mpopview;
    private View mGoneView;
    private PopupWindow mPopupWindow;
    private Button btnCommit;
    private TextView tvSelectAddress;
    private LinearLayout llDefult;
    private Gson gson = new Gson();
    private JsonParser parser = new JsonParser();
    private MyPreference pref = MyPreference.getInstance(this);
    /**
     * Set when a pay button is tapped and read when the order reply arrives: "1" WeChat, "2"
     * Alipay, "3" no in-app payment step.
     */
    private String payType;
    private ArrayList <PayBean> payEntities;
    private RelativeLayout rlBack;
    /**
     * True once any item has flag "1"; the btn_pay option is then hidden in the payment popup.
     */
    private boolean ziying;
    private IWXAPI api;
    //微信支付的id
    private String app_id = "YOUR_WECHAT_APP_ID";
    // 支付宝支付成功的标记
    private int SDK_PAY_FLAG = 10000;
    /**
     * Message code for WeChat results forwarded from MyBroadCastReceiver; it must differ from
     * SDK_PAY_FLAG and the HttpMsgType codes used in handler.
     */
    private int WEIXIN_PAY_FLAG = 10001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement);
        // Requires a "KEY" extra holding a SerMap; without it this line throws and the screen
        // never opens.
        map = ((SerMap) getIntent().getExtras().get("KEY")).getMap();
        // initView must run first: it creates the dialog, the receiver and the views that
        // initData, handGoods and addFilter use.
        initView();
        initData();
        addListener();
        handGoods();
        addFilter();
    }

    protected void initView() {
        api = WXAPIFactory.createWXAPI(this, null);
        //将应用的appid注册到微信
        api.registerApp(app_id);
        receiver = new MyBroadCastReceiver();
        mBufferDialog = new BufferDialog(this);
        tvName = findViewById(R.id.tv_name);
        tvAddress = findViewById(R.id.tv_address);
        tvSelectAddress = findViewById(R.id.tv_select_address);
        llDefult = findViewById(R.id.ll_defult);
        tvPhone = findViewById(R.id.tv_phone);
        llAddress = findViewById(R.id.ll_address);
        llNoAddress = findViewById(R.id.ll_no_address);
        lView = findViewById(R.id.lv_goods);
        tvMoney = findViewById(R.id.tv_mony);
        mGoneView = findViewById(R.id.gone_view);
        btnCommit = findViewById(R.id.btn_commit);
        rlBack = findViewById(R.id.rl_left);
    }

    /**
     * 整合商品数据
     */
    public void handGoods() {
        entities = new ArrayList <>();
        if (map != null && map.size() > 0) {
            for (List <CartGoodsListEntity> list : map.values()) {
                // Empty groups are skipped, so they get no header row.
                if (list.size() > 0) {
                    CartGoodsListEntity cart = new CartGoodsListEntity();
                    cart.setIsShop("0");
                    cart.setShop_name(list.get(0).getShop_name());
                    entities.add(cart);
                    entities.addAll(list);
                    int count = 0;
                    double money = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getFlag().equals("1")) {
                            ziying = true;
                        }
                        // Each item's counts and goods_price must be numeric strings, or parsing
                        // throws.
                        count = Integer.parseInt(list.get(i).getCounts());
                        money = Double.parseDouble(list.get(i).getGoods_price());
                        // BigDecimal built from Double.toString keeps exact decimal sums: with
                        // price 0, a 12.5 item with count 3 gives 37.5, and a 0.1 item with count
                        // 3 then gives 37.8 rather than a binary rounding such as
                        // 37.800000000000004.
                        price = new BigDecimal(Double.toString(price)).add(new BigDecimal(Double.toString(money)).multiply(new BigDecimal(count))).doubleValue();
                    }
                }
            }
            // The adapter and total are only set when map has entries; with an empty map the list
            // stays blank and the price text is left as it is.
            adapter = new SettlementAdapter(this, entities);
            lView.setAdapter(adapter);
            tvMoney.setText("¥" + price);
        }
    }

    /**
     * 初始化数据
     */
    protected void initData() {
        // The dialog is dismissed by handler on either the address reply or HTTP_MEG_ERROR.
        mBufferDialog.show();
        String params = HttpSend.getDefaultAddress(pref.getUserId());
        OkHttpUtils.post_Form(Config.ADDRESS, "para", params, handler, HttpMsgType.HTTP_MEG_GET_DEFULT_ADDRESS);
    }

    /**
     * 生成订单
     *
     * @param payMothed
     * @param goods
     * @param addressId
     */
    public void pay(String payMothed, String goods, String addressId) {
        mBufferDialog.show();
        String params = HttpSend.pay(pref.getUserId(), payMothed, goods, addressId);
        // The reply comes back to handler as HTTP_MEG_COMMIT_pay and is then routed by payType.
        OkHttpUtils.post_Form(Config.CART, "para", params, handler, HttpMsgType.HTTP_MEG_COMMIT_pay);
    }

    /**
     * 跳转到个人订单中
     *
     * @param index
     */
    public void goOrder(String index) {
        Intent intent = new Intent(this, OrderActivity.class);
        // Passed on as the "type" extra: "1" after a successful payment, "0" after a failure or
        // cancel, "10" after payType "3".
        intent.putExtra("type", index);
        startActivity(intent);
        //刷新购物车
        sendBroadcast(new Intent("FENGRUINONGREFRESH_CARD"));
        finish();
    }

    /**
     * 设置收货地址
     *
     * @param addressEntity
     */
    public void setAddress(AddressEntity addressEntity) {
        llNoAddress.setVisibility(View.VISIBLE);
        tvSelectAddress.setVisibility(View.GONE);
        tvAddress.setText(addressEntity.getAddress());
        tvName.setText(addressEntity.getName());
        tvPhone.setText(addressEntity.getMobile());
        // Only flag "Y" shows the default-address marker.
        if (addressEntity.getFlag().equals("Y")) {
            llDefult.setVisibility(View.VISIBLE);
        } else {
            llDefult.setVisibility(View.GONE);
        }
    }

    /**
     * 微信app支付
     */
    public void payWeiXin(WeiXinPayBean payMsg, String pac) {
        DebugLog.d("payMsg=" + gson.toJson(payMsg) + "   pac=" + pac);
        PayReq request = new PayReq();
        request.appId = payMsg.getAppid();// 微信开放平台审核通过的应用APPID
        request.partnerId = payMsg.getPartnerid();// 微信支付分配的商户号
        request.prepayId = payMsg.getPrepayid();// 预支付订单号
        request.nonceStr = payMsg.getNoncestr();// 随机串，防重发
        request.timeStamp = payMsg.getTimestamp();// 时间戳，防重发
        // The package value is read from the JSON "package" key rather than from the bean, because
        // package is a reserved word in Java and cannot be a field name.
        request.packageValue = pac;
        request.sign = payMsg.getSign();// 签名
        // The result comes back later as a FENGRUINONGPAY_WEIXIN broadcast, which
        // MyBroadCastReceiver turns into a WEIXIN_PAY_FLAG message.
        api.sendReq(request);// 发送调起微信的请求
    }

    /**
     * 支付宝支付
     */
    public void payV2(String orderInfo) {
        try {
            // PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own thread; the
            // result map is posted to handler so toasts and navigation happen on the main thread.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(SettlementActivity.this);
                    Map <String, String> result = alipay.payV2(orderInfo, true);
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

    /**
     * 处理网络请求返回数据
     */

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Reply result "0" means a default address exists in data; any other value shows the
            // select-address prompt instead.
            if (msg.what == HttpMsgType.HTTP_MEG_GET_DEFULT_ADDRESS) {
                mBufferDialog.dismiss();
                String result = (String) msg.obj;
                JsonObject object = (JsonObject) parser.parse(result);
                JsonPrimitive primitive = object.getAsJsonPrimitive("result");
                String numMsg = gson.fromJson(primitive, String.class);
                if (numMsg.equals("0")) {
                    llNoAddress.setVisibility(View.VISIBLE);
                    tvSelectAddress.setVisibility(View.GONE);
                    JsonObject dataObj = object.getAsJsonObject("data");
                    addressEntity = gson.fromJson(dataObj, AddressEntity.class);
                    setAddress(addressEntity);
                } else {
                    llNoAddress.setVisibility(View.GONE);
                    tvSelectAddress.setVisibility(View.VISIBLE);
                }
            }
            if (msg.what == HttpMsgType.HTTP_MEG_COMMIT_pay) {
                mBufferDialog.dismiss();
                String result = (String) msg.obj;
                JsonObject object = (JsonObject) parser.parse(result);
                JsonPrimitive primitive = object.getAsJsonPrimitive("result");
                String numMsg = gson.fromJson(primitive, String.class);
                if (numMsg.equals("0")) {
                    // payType was set in the same click callback that called pay, and that
                    // callback finishes before this message is handled, so it holds the chosen
                    // method here.
                    if (payType.equals("1")) {
                        JsonObject dataObj = object.getAsJsonObject("data");
                        JsonPrimitive pac = dataObj.getAsJsonPrimitive("package");
                        String package_value = gson.fromJson(pac, String.class);
                        WeiXinPayBean entity = gson.fromJson(dataObj, WeiXinPayBean.class);
                        payWeiXin(entity, package_value);
                    } else if (payType.equals("2")) {
                        JsonObject dataObj = object.getAsJsonObject("data");
                        JsonPrimitive para = dataObj.getAsJsonPrimitive("para");
                        String str = gson.fromJson(para, String.class);
                        payV2(str);
                    } else if (payType.equals("3")) {
                        goOrder("10");
                    }
                } else {
                    ToastUtils.Toast(SettlementActivity.this, "失败");
                }
            } else if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map <String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // Only status "9000" counts as success; every other status goes to the order list
                // with "0".
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(SettlementActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    goOrder("1");
                } else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    Toast.makeText(SettlementActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    goOrder("0");
                }
            } else if (msg.what == WEIXIN_PAY_FLAG) {
                // The broadcast's code is 0 when the extra is absent; only 0, -1 and -2 are
                // handled, and any other code leaves the screen open.
                int type = (int) msg.obj;
                if (type == 0) {
                    ToastUtils.Toast(SettlementActivity.this, "支付成功");
                    goOrder("1");
                } else if (type == -1) {
                    ToastUtils.Toast(SettlementActivity.this, "错误");
                    goOrder("0");
                } else if (type == -2) {
                    ToastUtils.Toast(SettlementActivity.this, "用户取消");
                    goOrder("0");
                }
            } else if (msg.what == HttpMsgType.HTTP_MEG_ERROR) {
                mBufferDialog.dismiss();
            }

        }
    };

    protected void addListener() {
        llAddress.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        rlBack.setOnClickListener(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_address:
                Intent intent = new Intent(this, AddressListActivity.class);
                intent.putExtra("type", "settlement");
                // AddressListActivity gets the current address id, or "-1" when none has been
                // picked yet.
                if (addressEntity != null) {
                    intent.putExtra("id", addressEntity.getId());
                } else {
                    intent.putExtra("id", "-1");
                }
                startActivity(intent);
                break;
            case R.id.btn_commit:
                showPopupWindon();
                break;
            case R.id.rl_left:
                finish();
                break;
        }
    }

    /**
     * 出现选择支付的dialog
     */

    private void showPopupWindon() {
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        mpopview = LayoutInflater.from(this).inflate(R.layout.view_choose_pay_type, null);
        // Height is the screen height minus 50dp plus the status bar: on a 2000px screen at
        // density 3 with an 80px bar, that gives 2000 - 150 + 80 = 1930.
        mPopupWindow = new PopupWindow(mpopview, width, height - dip2px(50) + getStatusBarHeight());
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
        mPopupWindow.setBackgroundDrawable(cd);
        // The dismiss listener below restores alpha to 1 however the popup closes.
        backgroundAlpha(SettlementActivity.this, 0.5f);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(SettlementActivity.this, 1f);
            }
        });
        mPopupWindow.showAsDropDown(mGoneView);
        Button btnWeiXin = mpopview.findViewById(R.id.btn_weixin);
        Button btnAli = mpopview.findViewById(R.id.btn_ali);
        Button btnPlay = mpopview.findViewById(R.id.btn_pay);
        if (ziying) {
            btnPlay.setVisibility(View.GONE);
        }
        Button btnCancer = mpopview.findViewById(R.id.btn_cancer);
        payEntities = new ArrayList <>();
        // Only entries whose isShop is "1" become PayBeans, so the header rows added in handGoods
        // (isShop "0") are left out of the order.
        for (int i = 0; i < entities.size(); i++) {
            if (entities.get(i).getIsShop().equals("1")) {
                PayBean payEntity = new PayBean(entities.get(i).getId(), entities.get(i).getCounts());
                payEntities.add(payEntity);
            }
        }
        btnWeiXin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                if (addressEntity != null) {
                    String goods = gson.toJson(payEntities);
                    pay("1", goods, addressEntity.getId());
                    // Each pay button checks the address, sends its own method code to pay and
                    // stores the same code in payType.
                    payType = "1";
                } else {
                    ToastUtils.Toast(SettlementActivity.this, "请选择收货地址");
                }
            }
        });
        btnAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                if (addressEntity != null) {
                    String goods = gson.toJson(payEntities);
                    pay("2", goods, addressEntity.getId());
                    payType = "2";
                } else {
                    ToastUtils.Toast(SettlementActivity.this, "请选择收货地址");
                }
            }
        });
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                if (addressEntity != null) {
                    String goods = gson.toJson(payEntities);
                    pay("3", goods, addressEntity.getId());
                    payType = "3";
                } else {
                    ToastUtils.Toast(SettlementActivity.this, "请选择收货地址");
                }
            }
        });
        btnCancer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window; 0.5 dims the screen while the popup is shown.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * @param dpValue
     * @Description:dp值转px值
     */
    private int dip2px(float dpValue) {

        final float scale = getResources().getDisplayMetrics().density;

        return (int) (dpValue * scale + 0.5f);

    }

    /**
     * @return
     * @Description:获取状态栏的高度
     */

    private int getStatusBarHeight() {

        try {

            Class <?> c = null;

            Object dimens = null;

            Field field = null;

            int heightId = 0, sbar = 0;

            c = Class.forName("com.android.internal.R$dimen");

            dimens = c.newInstance();

            field = c.getField("status_bar_height");

            heightId = Integer.parseInt(field.get(dimens).toString());

            sbar = getResources().getDimensionPixelSize(heightId);

            return sbar;

        } catch (Exception e1) {

            e1.printStackTrace();

            return 0;

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in addFilter, which onCreate always reaches after initView
        // creates the receiver.
        unregisterReceiver(receiver);
    }

    /**
     * Listens for address picks, WeChat payment results and address deletions sent from other
     * screens.
     */
    public void addFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("FENGRUINONGSELECT_ADDRESS");
        intentFilter.addAction("FENGRUINONGPAY_WEIXIN");
        intentFilter.addAction("FENGRUINONGSETTLEMENT_DELETE_ADDRESS");
        MyUtils.registerReceiver(this, receiver, intentFilter);
    }

    class MyBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("FENGRUINONGSELECT_ADDRESS")) {
                String address = intent.getStringExtra("address");
                // The "address" extra holds the chosen address as JSON, and it replaces any
                // address loaded from the server.
                addressEntity = gson.fromJson(address, AddressEntity.class);
                setAddress(addressEntity);
            } else if (intent.getAction().equals("FENGRUINONGPAY_WEIXIN")) {
                int type = intent.getIntExtra("code", 0);
                Message msg = new Message();
                msg.what = WEIXIN_PAY_FLAG;
                msg.obj = type;
                handler.sendMessage(msg);
            } else if (intent.getAction().equals("FENGRUINONGSETTLEMENT_DELETE_ADDRESS")) {
                boolean delete = intent.getBooleanExtra("isDelete", false);
                // Only a true isDelete clears the address; the prompt is shown again and paying is
                // blocked until a new address is picked.
                if (delete) {
                    addressEntity = null;
                    llNoAddress.setVisibility(View.GONE);
                    tvSelectAddress.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
