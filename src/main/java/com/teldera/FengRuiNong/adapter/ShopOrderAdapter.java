/*
 * Renders shop orders as cards showing the order time and amount. Orders whose type is "1" also
 * show order number, address, contact and a send button. A nested list is filled with the order's
 * goods. Pressing send passes the card's position to the OrderCallBack given at construction,
 * which performs the actual action.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.ShopOrderBean;

import java.util.List;

public class ShopOrderAdapter extends BaseQuickAdapter<ShopOrderBean, BaseViewHolder> {

    private Context context;
    private OrderCallBack callBack;

    public ShopOrderAdapter(Context context, int layoutResId, @Nullable List<ShopOrderBean> data, OrderCallBack callBack) {
        super(layoutResId, data);
        this.callBack = callBack;
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShopOrderBean item) {
        TextView tv_address = helper.getView(R.id.tv_address);
        TextView tv_sn = helper.getView(R.id.tv_sn);
        TextView tv_contact = helper.getView(R.id.tv_contact);
        TextView tv_item = helper.getView(R.id.tv_item);
        TextView tv_price = helper.getView(R.id.tv_price);
        // Rows are recycled, so the delivery-only views are hidden again in the else branch;
        // without that a previous order's address could stay visible.
        if (item.getType().equals("1")) {
            //配送
            tv_address.setVisibility(View.VISIBLE);
            tv_sn.setVisibility(View.VISIBLE);
            tv_contact.setVisibility(View.VISIBLE);
            tv_sn.setText("订单编号 ： " + item.getOrder_sn());
            tv_address.setText("收货地址： " + item.getAddress());
            tv_contact.setText("联系方式 ： " + item.getUsername() + " " + item.getMobile());
        } else {
            tv_address.setVisibility(View.GONE);
            tv_sn.setVisibility(View.GONE);
            tv_contact.setVisibility(View.GONE);
        }
        tv_item.setText("下单时间 ： " + item.getAdd_time());
        tv_price.setText("¥" + item.getOrder_amount());
        Button btn_send = helper.getView(R.id.btn_send);
        btn_send.setVisibility(item.getType().equals("1") ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = helper.getView(R.id.rv_order);
        // A fresh goods adapter is built on every bind, so the nested list always shows this
        // order's goods_list and not the goods of the order that last used the recycled row.
        ShopOrderGoodsAdapter goodsAdapter = new ShopOrderGoodsAdapter(context, R.layout.item_order_goods, item.getGoods_list());
        recyclerView.setAdapter(goodsAdapter);

        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the button is pressed, not when the row was bound, so
                // it reflects the row's current place in the list.
                callBack.onSend(helper.getLayoutPosition());
            }
        });
    }


    public interface OrderCallBack {
        void onSend(int position);
    }
}
