/*
 * Shows the user's cart grouped by store and lets the user change quantities, tick lines, delete
 * lines and go on to order confirmation. onCreate binds the views, builds the adapter in initView,
 * loads the cart in initData and registers a receiver that reloads the cart on a refresh
 * broadcast; onDestroy unregisters it. Each quantity or tick change edits beans in place and
 * recomputes the total with DataUtils.getCartPrice. Deleting posts to the server and then reloads
 * the whole cart instead of removing the row locally.
 */
package com.teldera.FengRuiNong.ui.main.shop;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.CartShopAdapter;
import com.teldera.FengRuiNong.bean.CartBean;
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.DataUtils;
import com.teldera.FengRuiNong.utils.MyLog;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

@SuppressLint("HandlerLeak")
public class CartActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    @BindView(R.id.btn_commit)
    FancyButton btnCommit;

    CartShopAdapter shopAdapter;
    List<CartBean.DataBean> beans = new ArrayList<>();
    /**
     * Only feeds the first total, shown before data arrives; concatenating the double gives
     * "¥0.0".
     */
    private double price = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        ButterKnife.bind(this);
        initView();
        initData();
        addFilter();

    }

    /**
     * Created in initView, which must run before addFilter registers it.
     */
    private MyBroadCastReceiver receiver;

    public void initView() {
        receiver = new MyBroadCastReceiver();
        tvPrice.setText("¥" + price);
        tvTitle.setText("购物车");
        rvShop.setLayoutManager(new LinearLayoutManager(this));
        shopAdapter = new CartShopAdapter(this, R.layout.item_cart_shop, beans, new CartShopAdapter.CartCallBack() {
            @Override
            public void onDelete(String storeId, String cartId) {
                deleteGoods(storeId, cartId);
            }

            @Override
            public void onAdd(int position, int pos) {
                // position selects the store in beans and pos the goods line within that store's
                // goods_list.
                CartBean.DataBean.GoodsListBean goodsListBean = beans.get(position).getGoods_list().get(pos);
                // num is treated as the ceiling and counts as the current quantity, both parsed
                // from strings. When they are equal, for example num "5" and counts "5", the
                // increase is refused with a toast.
                if (Integer.parseInt(goodsListBean.getNum()) == Integer.parseInt(goodsListBean.getCounts())) {
                    ToastUtils.Toast(CartActivity.this, "不能超出最大购买数量");
                } else {
                    // For example, counts "2" becomes "3". The list is handed back to the adapter
                    // so the row redraws, and the total is rebuilt from beans.
                    int num = Integer.parseInt(goodsListBean.getCounts()) + 1;
                    beans.get(position).getGoods_list().get(pos).setCounts(num + "");
                    shopAdapter.setNewData(beans);
                    tvPrice.setText(DataUtils.getCartPrice(beans));
                }
            }

            @Override
            public void onLess(int position, int pos) {
                CartBean.DataBean.GoodsListBean goodsListBean = beans.get(position).getGoods_list().get(pos);
                // The quantity cannot go below one here; a line is removed through onDelete
                // instead.
                if (Integer.parseInt(goodsListBean.getCounts()) == 1) {
                    ToastUtils.Toast(CartActivity.this, "最少购买一件");
                } else {
                    int num = Integer.parseInt(goodsListBean.getCounts()) - 1;
                    beans.get(position).getGoods_list().get(pos).setCounts(num + "");
                    shopAdapter.setNewData(beans);
                    tvPrice.setText(DataUtils.getCartPrice(beans));
                }
            }

            @Override
            public void onChecked(int position, int pos, boolean isChecked) {

                MyLog.d("=====2" + position + "   " + pos + "   " + isChecked);

                MyLog.json(new Gson().toJson(beans));

                // Only the checked flag changes, so the adapter is not refreshed; the total is
                // recomputed from beans.
                beans.get(position).getGoods_list().get(pos).setChecked(isChecked);

                tvPrice.setText(DataUtils.getCartPrice(beans));
            }
        });
        rvShop.setAdapter(shopAdapter);
    }

    public void initData() {
        OkHttpUtils.post(loading, Config.CART, "para", HttpSend.getCartList(pref.getUserId()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                JsonObject jsonObject = (JsonObject) parser.parse(result);
                runOnUiThread(() -> {
                    beans.clear();
                    CartBean data = gson.fromJson(jsonObject, CartBean.class);
                    // beans is pointed at the newly parsed list so the adapter callbacks and the
                    // commit button read the freshly loaded cart.
                    beans = data.getData();
                    shopAdapter.setNewData(beans);
                    tvPrice.setText(DataUtils.getCartPrice(beans));
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    public void deleteGoods(String storeId, String cartId) {
        OkHttpUtils.post(loading, Config.CART, "para", HttpSend.deleteCart(pref.getUserId(), storeId, cartId), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                JsonObject jsonObject = (JsonObject) parser.parse(result);
                runOnUiThread(() -> {
                    MsgBean bean = gson.fromJson(jsonObject, MsgBean.class);
                    ToastUtils.showToast(CartActivity.this, bean.getMsg());
                    // Reloading after the delete takes the rows and total from the server's
                    // current cart.
                    initData();
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    @OnClick({R.id.btn_top_left, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_commit:
                // Moves on only when DataUtils.getCartChecked reports a selection. The whole beans
                // list, ticked and unticked lines alike, is passed as JSON under "data".
                if (DataUtils.getCartChecked(beans)) {
                    Intent intent = new Intent(this, CommitOrderActivity.class);
                    intent.putExtra("data", gson.toJson(beans));
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(CartActivity.this, "请勾选结算商品");
                }
                break;
        }
    }

    /**
     * Reloads the cart when an intent with action FENGRUINONGREFRESH_CARD arrives, so other
     * screens can ask this one to refresh.
     */
    class MyBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("FENGRUINONGREFRESH_CARD")) {
                initData();
            }
        }
    }

    public void addFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("FENGRUINONGREFRESH_CARD");
        MyUtils.registerReceiver(this, receiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the same receiver instance that addFilter registered during onCreate.
        unregisterReceiver(receiver);
    }

}
