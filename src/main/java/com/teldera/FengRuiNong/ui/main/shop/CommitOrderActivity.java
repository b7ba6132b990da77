/*
 * Runs the checkout screen for cart items passed in as a JSON string extra: it lists them with
 * their total, loads the user's default address from the server and lets the user change it, then
 * submits the order with the chosen pay type. The server reply to pay decides the path: type "1"
 * hands a request to the WeChat API, type "2" runs an Alipay PayTask on a worker thread, and type
 * "3" goes straight to the order list. Both SDK results reach the handler, which maps them to
 * goOrder with "1" or "0". The addressBean field is shared by the network callback, the broadcast
 * receiver and the click handler.
 */
package com.teldera.FengRuiNong.ui.main.shop;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.OrderShopAdapter;
import com.teldera.FengRuiNong.beans.AddressBean;
import com.teldera.FengRuiNong.bean.CartBean;
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.bean.PayBean;
import com.teldera.FengRuiNong.bean.PayResult;
import com.teldera.FengRuiNong.bean.WeiXinPayBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.me.AddressListActivity;
import com.teldera.FengRuiNong.ui.me.shop.OrderActivity;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.DataUtils;
import com.teldera.FengRuiNong.utils.MyLog;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.popview.PayPop;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

@SuppressLint("HandlerLeak")
public class CommitOrderActivity extends BaseActivity {

    /**
     * Registered with the WeChat API in initView; payWeiXin later sends requests through that same
     * api instance.
     */
    private String app_id = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;
    /**
     * Message codes that handler uses to tell results apart: with SDK_PAY_FLAG msg.obj is the
     * Alipay result map, with WEIXIN_PAY_FLAG it is a boxed int code.
     */
    private int SDK_PAY_FLAG = 10000;
    private int WEIXIN_PAY_FLAG = 10001;

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_mony)
    TextView tvMony;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_no_address)
    LinearLayout llNoAddress;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_defult)
    LinearLayout llDefult;
    @BindView(R.id.gone_view)
    View goneView;

    /**
     * Parsed once in onCreate and shared by the adapter, the displayed total and the pay payload.
     */
    private List<CartBean.DataBean> beans;
    private boolean ziying;
    private OrderShopAdapter shopAdapter;
    private MyBroadCastReceiver receiver;

    /**
     * Null means no address is chosen, and commit then refuses to pay; it is set by initData or a
     * select broadcast and cleared by a delete broadcast.
     */
    AddressBean.DataBean addressBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement);
        ButterKnife.bind(this);
        // Order matters: beans must exist before initView builds the adapter and total, and
        // addFilter must follow initView because that is where receiver is created.
        beans = DataUtils.getOrderData(getIntent().getStringExtra("data"));
        initView();
        initData();
        addFilter();
    }

    protected void initView() {
        tvTitle.setText("结算中心");
        // The API is created without an app id and registered with app_id on the next line.
        api = WXAPIFactory.createWXAPI(CommitOrderActivity.this, null);
        api.registerApp(app_id);
        receiver = new MyBroadCastReceiver();
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        shopAdapter = new OrderShopAdapter(this, R.layout.item_cart_shop, beans);
        rvGoods.setAdapter(shopAdapter);
        // The total is computed once here from beans and is not refreshed later on this screen.
        tvMony.setText(DataUtils.getCartPrice(beans));
    }

    public void initData() {
        // Posts the user id to fetch the default address; the reply is handled inside
        // runOnUiThread because the handling touches views.
        OkHttpUtils.post(loading, Config.ADDRESS, "para", HttpSend.getDefaultAddress(pref.getUserId()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String json) {
                JsonObject object = (JsonObject) parser.parse(json);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        addressBean = gson.fromJson(object, AddressBean.class).getData();
                        setAddress();
                    } else {
                        // With no default address, the select prompt is shown, the address block
                        // is hidden and addressBean stays null.
                        llNoAddress.setVisibility(View.GONE);
                        tvSelectAddress.setVisibility(View.VISIBLE);
                    }
                });
            }

            // A network failure leaves the address area as laid out.
            @Override
            public void fild() {

            }
        });
    }

    public void setAddress() {
        // Expects addressBean to be set; it swaps the prompt for the filled address block.
        llNoAddress.setVisibility(View.VISIBLE);
        tvSelectAddress.setVisibility(View.GONE);
        tvAddress.setText(addressBean.getAddress());
        tvName.setText(addressBean.getName());
        tvPhone.setText(addressBean.getMobile());
        // Only the exact flag "Y" shows the default marker; any other value hides it.
        if (addressBean.getFlag().equals("Y")) {
            llDefult.setVisibility(View.VISIBLE);
        } else {
            llDefult.setVisibility(View.GONE);
        }
    }

    /**
     * payId is the type picked in PayPop, payData the JSON list of PayBean built from beans, and
     * addressId the chosen address; the shape of the reply's data depends on payId.
     */
    public void pay(String payId, String payData, String addressId) {
        OkHttpUtils.post(loading, Config.CART, "para", HttpSend.pay(pref.getUserId(), payId, payData, addressId), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String json) {
                JsonObject object = (JsonObject) parser.parse(json);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        if (payId.equals("1")) {
                            // The "package" value is read from the raw JSON on its own and set
                            // directly on PayReq.packageValue, not taken through WeiXinPayBean.
                            JsonObject data = object.getAsJsonObject("data");
                            JsonPrimitive pac = data.getAsJsonPrimitive("package");
                            String packageValue = gson.fromJson(pac, String.class);
                            WeiXinPayBean payBean = gson.fromJson(data, WeiXinPayBean.class);
                            payWeiXin(payBean, packageValue);
                        } else if (payId.equals("2")) {
                            // For Alipay the reply's data.para string is the order info handed
                            // unchanged to PayTask.
                            JsonPrimitive data = object.getAsJsonObject("data").getAsJsonPrimitive("para");
                            String orderInfo = gson.fromJson(data, String.class);
                            payV2(orderInfo);
                        } else if (payId.equals("3")) {
                            // Pay type "3" needs no payment SDK and opens the order list with type
                            // "10".
                            goOrder("10");
                        }
                    } else {
                        // On a server-side failure the message from the reply is shown and the
                        // user stays on checkout.
                        MsgBean bean = gson.fromJson(object, MsgBean.class);
                        ToastUtils.Toast(CommitOrderActivity.this, bean.getMsg());
                    }
                });
            }

            @Override
            public void fild() {
                // Shown when the request itself fails.
                ToastUtils.Toast(CommitOrderActivity.this, "失败");
            }
        });
    }

    public void payWeiXin(WeiXinPayBean bean, String packageValue) {
        MyLog.d("payMsg=" + gson.toJson(bean) + "   pac=" + packageValue);
        // Each PayReq field is copied from the server reply; sendReq returns at once and the
        // outcome comes back later as a FENGRUINONGPAY_WEIXIN broadcast.
        PayReq request = new PayReq();
        request.appId = bean.getAppid();
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        request.nonceStr = bean.getNoncestr();
        request.timeStamp = bean.getTimestamp();
        request.packageValue = packageValue;
        request.sign = bean.getSign();
        api.sendReq(request);
    }

    public void payV2(String orderInfo) {
        try {
            // PayTask.payV2 blocks until the payment ends, so it runs on a new thread and posts
            // its result map to handler, which runs on the main thread.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(CommitOrderActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception ex) {

        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Example: Alipay status "9000" opens the order list with "1"; any other status, such
            // as a cancel, opens it with "0".
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(CommitOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    goOrder("1");
                } else {
                    // 判断resultStatus 为非9000则代表可能支付失败
                    Toast.makeText(CommitOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    goOrder("0");
                }
            } else if (msg.what == WEIXIN_PAY_FLAG) {
                // WeChat codes: 0 leads to "1", -1 and -2 lead to "0"; any other code shows
                // nothing and keeps the screen open.
                int code = (int) msg.obj;
                if (code == 0) {
                    ToastUtils.Toast(CommitOrderActivity.this, "支付成功");
                    goOrder("1");
                } else if (code == -1) {
                    ToastUtils.Toast(CommitOrderActivity.this, "错误");
                    goOrder("0");
                } else if (code == -2) {
                    ToastUtils.Toast(CommitOrderActivity.this, "用户取消");
                    goOrder("0");
                }
            }
        }
    };

    /**
     * Opens OrderActivity with the given type, broadcasts FENGRUINONGREFRESH_CARD so listeners can
     * refresh the cart, then finishes so Back does not return to checkout.
     */
    public void goOrder(String type) {
        Intent intent = new Intent(this, OrderActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
        sendBroadcast(new Intent("FENGRUINONGREFRESH_CARD"));
        finish();
    }

    @OnClick({R.id.btn_top_left, R.id.ll_address, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.ll_address:
                Intent intent = new Intent(this, AddressListActivity.class);
                // The address list gets mode "settlement" and the current address id, or "-1" when
                // none is chosen; its choice comes back through the receiver.
                intent.putExtra("type", "settlement");
                if (addressBean != null) {
                    intent.putExtra("id", addressBean.getId());
                } else {
                    intent.putExtra("id", "-1");
                }
                startActivity(intent);
                break;
            case R.id.btn_commit:
                new XPopup.Builder(this)
                        .asCustom(new PayPop(this, "0", new PayPop.PopCallBack() {
                            @Override
                            public void onYes(String payType) {
                                List<PayBean> payBeans = DataUtils.getPayData(beans);
                                // The address check happens only after a pay type is picked; with
                                // no address nothing is sent.
                                if (addressBean != null) {
                                    String data = gson.toJson(payBeans);
                                    pay(payType, data, addressBean.getId());
                                } else {
                                    ToastUtils.Toast(CommitOrderActivity.this, "请选择收货地址");
                                }

                            }
                        }))
                        .show();
                break;
        }
    }

    class MyBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Handles the three actions registered in addFilter.
            if (intent.getAction().equals("FENGRUINONGSELECT_ADDRESS")) {
                // The chosen address arrives as a JSON string extra and replaces addressBean.
                addressBean = gson.fromJson(intent.getStringExtra("address"), AddressBean.DataBean.class);
                setAddress();
            } else if (intent.getAction().equals("FENGRUINONGPAY_WEIXIN")) {
                // A missing code extra reads as 0, which handler treats as success.
                int code = intent.getIntExtra("code", 0);
                Message message = new Message();
                message.what = WEIXIN_PAY_FLAG;
                message.obj = code;
                handler.sendMessage(message);
            } else if (intent.getAction().equals("FENGRUINONGSETTLEMENT_DELETE_ADDRESS")) {
                // The address is cleared only when isDelete is true; the prompt is then shown
                // again.
                if (intent.getBooleanExtra("isDelete", false)) {
                    addressBean = null;
                    llNoAddress.setVisibility(View.GONE);
                    tvSelectAddress.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void addFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("FENGRUINONGSELECT_ADDRESS");
        intentFilter.addAction("FENGRUINONGPAY_WEIXIN");
        intentFilter.addAction("FENGRUINONGSETTLEMENT_DELETE_ADDRESS");
        // Registered through MyUtils and released in onDestroy.
        MyUtils.registerReceiver(this, receiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered here so broadcasts stop reaching the finished screen.
        unregisterReceiver(receiver);
    }
}
