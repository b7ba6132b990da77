/*
 * Shows one tab of the current user's orders, fetched over HTTP for a given order type, with
 * pull-to-refresh, and lets the user pay an order by WeChat or Alipay. onCreateView builds the
 * view once, initView wires the adapter and refresh layout, and lazyLoad calls initData only when
 * the view is ready, visible and not yet loaded. A pay tap opens PayPop, pay() asks the server for
 * payment parameters, and the result is handed to payWeiXin or payV2. Both payment results come
 * back through the handler, from the Alipay thread or from the broadcast receiver. On success the
 * handler reloads the list and broadcasts FENGRUINONGREFRESH_PAY so that tabs of type "1" also
 * reload.
 */
package com.teldera.FengRuiNong.ui.me.shop;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.OrderAdapter;
import com.teldera.FengRuiNong.bean.OrderBean;
import com.teldera.FengRuiNong.bean.PayResult;
import com.teldera.FengRuiNong.bean.WeiXinPayBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.other.LazyLoadFragment;
import com.teldera.FengRuiNong.utils.MyLog;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.Loading;
import com.teldera.FengRuiNong.view.popview.PayPop;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * LazyLoadFragment supplies the isVisible flag read in lazyLoad; this class adds the rule that the
 * list is fetched once, not on every visibility change.
 */
public class OrderFragment extends LazyLoadFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;

    OrderAdapter adapter;
    Gson gson = new Gson();
    JsonParser parser = new JsonParser();
    Unbinder unbinder;
    /**
     * Set only when a list response arrives, so after a failed request a later lazyLoad call still
     * fetches.
     */
    boolean mHasLoadedOnce;

    private View rootView;
    private Loading loading;
    /**
     * Becomes true once the views are bound, so lazyLoad never touches refreshLayout or the
     * adapter before they exist.
     */
    private boolean isPrepared;
    private MaterialHeader mMaterialHeader;
    /**
     * Order filter sent with each list request and passed to the adapter; tabs whose value is "1"
     * also reload on the payment refresh broadcast.
     */
    private String type;
    private MyPreference pref = MyPreference.getInstance(getActivity());
    private MyBroadCastReceiver receiver;
    private IWXAPI api;

    /**
     * Stores type both on the instance and in the arguments, so a fragment re-created by the
     * system (field null) can read it back in onCreateView.
     */
    public static OrderFragment newInstance(String type) {
        OrderFragment fragment = new OrderFragment();
        fragment.type = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (type == null && getArguments() != null) {
            type = getArguments().getString("type");
        }
        // The view is inflated and bound once per fragment instance; a later call returns the
        // cached rootView, so the adapter is not rebuilt and the receiver is not registered twice.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_order,null);
            unbinder = ButterKnife.bind(this,rootView);
            isPrepared = true;
            initView();
            // Loads right away only if the fragment is already visible; otherwise the later
            // visibility change triggers the load.
            lazyLoad();
            // Has to run after initView, which creates the receiver that addFilter registers.
            addFilter();
        }
        return rootView;
    }

    public void initView() {
        receiver = new MyBroadCastReceiver();
        // The WeChat API object is created and registered here, before payWeiXin can send a
        // request through it.
        api = WXAPIFactory.createWXAPI(getActivity(),null);
        api.registerApp(app_id);

        loading = new Loading(getActivity());
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with the beans list; each successful load swaps in a new list through
        // setNewData.
        adapter = new OrderAdapter(getActivity(), R.layout.item_order, beans, type, new OrderAdapter.OrderCallBack() {
            @Override
            public void onPay(String sn, String payType) {
                // The payType passed in by the adapter is shadowed by the lambda parameter, so pay
                // receives the method picked in the popup.
                new XPopup.Builder(getActivity()).asCustom(new PayPop(getActivity(), "1", new PayPop.PopCallBack() {
                    @Override
                    public void onYes(String payType) {
                        MyLog.d("=====pay"+payType);
                        pay(sn,payType);
                    }
                })).show();
            }
        });
        rvOrder.setAdapter(adapter);

        mMaterialHeader = new MaterialHeader(getActivity()).setShowBezierWave(true);
        mMaterialHeader.setColorSchemeColors(getResources().getColor(R.color.project_color));
        refreshLayout.setRefreshHeader(mMaterialHeader);
        refreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.green1, android.R.color.white);
        refreshLayout.setDisableContentWhenRefresh(true);   //是否在刷新时禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(true);   //是否在加载时禁止列表的操作
        refreshLayout.setEnableHeaderTranslationContent(false);    //是否下拉 Header 的时候向下平移列表或者内容
        refreshLayout.setEnableLoadMore(false);    //是否启用加载操作
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);   //是否开启贝塞尔动画效果
        // Clearing first means that if the reload fails or returns no success, the list is empty
        // and the empty state is shown.
        refreshLayout.setOnRefreshListener(layout -> {
            beans.clear();
            initData();
        });
    }

    @Override
    protected void lazyLoad() {
        // For example, on the first onCreateView of a hidden tab, isVisible is false, so nothing
        // is fetched until the tab is shown.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        initData();
    }

    List<OrderBean.DataBean> beans = new ArrayList<>();
    public void initData() {
        // Posts the user id and type, built by HttpSend.getOrderList, as the "para" field to
        // Config.CART; loading is passed to the request helper.
        OkHttpUtils.post(loading, Config.CART, "para", HttpSend.getOrderList(pref.getUserId(), type), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                // Marked loaded as soon as any response arrives, before the success check, so a
                // non-success reply is not refetched by lazyLoad either.
                mHasLoadedOnce = true;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Parsed before the UI hop; the cast requires the response to be a JSON object at
                // the top level.
                JsonObject json = (JsonObject) parser.parse(result);
                Activity activity = getActivity();
                // The fragment may already be detached when the response arrives; then there is
                // nothing to update.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    if (MyUtils.isSuccess(json)) {
                        // Replaces the field with a fresh list on each success, so the field and
                        // the adapter share the same list afterwards.
                        beans = gson.fromJson(json, OrderBean.class).getData();
                        adapter.setNewData(beans);
                        progress.showContent();
                    } else {
                        // A non-success reply keeps any list already shown and only switches to
                        // the empty state when nothing is loaded.
                        if (beans.size() == 0) {
                            progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile),"暂无数据","",skipIds);
                        }
                    }
                });
            }

            @Override
            public void fild() {
                // The false argument ends the refresh animation as failed.
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    if (beans.size() == 0) {
                        progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile),"暂无数据","",skipIds);
                    }
                });
            }
        });
    }

    /**
     * Handed to each showEmpty call; nothing in this class adds to it.
     */
    public List<Integer> skipIds = new ArrayList<>();
    /**
     * Asks the server to prepare payment of order sn with the chosen method: "1" goes to WeChat,
     * "2" to Alipay. Any other type, a non-success reply or a failed request leaves the screen
     * unchanged.
     */
    public void pay(String sn,String payType) {
        OkHttpUtils.post(loading,Config.CART,"para",HttpSend.payOrder(pref.getUserId(), sn, payType), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                JsonObject json = (JsonObject) parser.parse(result);
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    if (MyUtils.isSuccess(json)) {
                        if (payType.equals("1")) {   //微信支付
                            // The "package" value is read on its own as a string and passed next
                            // to the bean, because package is a Java keyword and cannot be a plain
                            // field name.
                            JsonObject jo = json.getAsJsonObject("data");
                            JsonPrimitive jp = jo.getAsJsonPrimitive("package");
                            String pac = gson.fromJson(jp, String.class);
                            WeiXinPayBean msg = gson.fromJson(jo, WeiXinPayBean.class);
                            payWeiXin(msg,pac);
                        } else if (payType.equals("2")) {    //支付宝
                            JsonObject jo = json.getAsJsonObject("data");
                            // The Alipay order string arrives as data.para and is passed unchanged
                            // to payV2.
                            JsonPrimitive jp = jo.getAsJsonPrimitive("para");
                            String msg = gson.fromJson(jp, String.class);
                            payV2(msg);
                        }
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    /**
     * Made with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment; both payment paths post here so the toasts and the reload run on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // msg.obj is the result map posted by the thread in payV2.
                PayResult result = new PayResult( (Map<String, String>) msg.obj );
                String resultStatus = result.getResultStatus();
                // Only the status string "9000" counts as paid; any other status, including a
                // missing one, shows the failure toast.
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(getActivity(),"支付成功",Toast.LENGTH_SHORT).show();
                    // Reloads this tab and broadcasts so other open order tabs of type "1" reload
                    // too.
                    initData();
                    Intent intent = new Intent("FENGRUINONGREFRESH_PAY");
                    getActivity().sendBroadcast(intent);
                } else {
                    Toast.makeText(getActivity(),"支付失败",Toast.LENGTH_SHORT).show();
                }
            } else if (msg.what == WEIXIN_PAY_FLAG) {
                // The code comes from the broadcast receiver: 0 is success, -1 an error, -2 a
                // cancel; any other value does nothing.
                int code = (int) msg.obj;
                if (code == 0) {
                    ToastUtils.Toast(getActivity(),"支付成功");
                    initData();
                    Intent intent = new Intent("FENGRUINONGREFRESH_PAY");
                    getActivity().sendBroadcast(intent);
                } else if (code == -1) {
                    ToastUtils.Toast(getActivity(),"微信发生错误");
                } else if (code == -2) {
                    ToastUtils.Toast(getActivity(),"已取消");
                }
            }
        }
    };

    private String app_id = "YOUR_WECHAT_APP_ID";
    // Only the tab that started a WeChat payment takes its result, as every tab hears it.
    private boolean payingWeiXin;
    /**
     * Copies the server's payment fields into a PayReq and passes it to the WeChat app through
     * api; the result comes back later as a FENGRUINONGPAY_WEIXIN broadcast.
     */
    public void payWeiXin(WeiXinPayBean msg,String pac) {
        // Set before sending, so the receiver of this tab accepts the result that follows.
        payingWeiXin = true;
        MyLog.d("payMsg=" + gson.toJson(msg)+"   pac="+pac);
        PayReq request = new PayReq();
        request.appId = msg.getAppid();
        request.partnerId = msg.getPartnerid();
        request.prepayId= msg.getPrepayid();
        request.nonceStr= msg.getNoncestr();
        request.timeStamp= msg.getTimestamp();
        request.packageValue = pac;
        request.sign= msg.getSign();
        api.sendReq(request);
    }

    /**
     * The handler tells the two payment results apart by these two distinct values.
     */
    private int SDK_PAY_FLAG = 10002;
    private int WEIXIN_PAY_FLAG = 10003;
    /**
     * PayTask.payV2 blocks until the user finishes in the Alipay flow, so it runs on a new thread
     * and posts its result map to the handler; the true argument asks the SDK to show its loading
     * UI.
     */
    public void payV2(String msg) {
        try {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    //构造PayTask 对象
                    PayTask alipay = new PayTask(getActivity());
                    //调用支付接口，获取支付结果
                    Map<String,String> result = alipay.payV2(msg,true);
                    Log.i("msp", result.toString());

                    Message m = new Message();
                    m.what = SDK_PAY_FLAG;
                    m.obj = result;
                    handler.sendMessage(m);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {

        }

    }

    /**
     * Registered for two actions: the WeChat payment result and the cross-tab refresh after a
     * payment.
     */
    class MyBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("FENGRUINONGPAY_WEIXIN")) {
                // Every registered tab gets the broadcast; a tab that did not start the payment
                // drops it, and the flag is cleared so a repeated broadcast is ignored.
                if (!payingWeiXin) {
                    return;
                }
                payingWeiXin = false;
                // A missing code defaults to 0, so it is handled like success.
                int code = (int) intent.getIntExtra("code",0);
                Message m = new Message();
                m.what = WEIXIN_PAY_FLAG;
                m.obj = code;
                handler.sendMessage(m);
            } else if (intent.getAction().equals("FENGRUINONGREFRESH_PAY")) {
                // For example, a tab created with type "1" reloads, while other tabs ignore the
                // refresh.
                if (type.equals("1")) {
                    initData();
                }
            }
        }
    }

    /**
     * Registration happens once, from the first onCreateView; onDestroy removes it.
     */
    public void addFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("FENGRUINONGPAY_WEIXIN");
        filter.addAction("FENGRUINONGREFRESH_PAY");
        MyUtils.registerReceiver(getActivity(), receiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the single registration in addFilter.
        getActivity().unregisterReceiver(receiver);
    }

}
