/*
 * Groups cart goods by shop. Each row shows the shop name and fills its rv_cart_goods list with an
 * OrderGoodAdapter over that shop's goods, which makes a two-level list. Only the context is kept,
 * and it is used to build the nested layout managers and adapters.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.CartBean;

import java.util.List;

public class OrderShopAdapter extends BaseQuickAdapter<CartBean.DataBean, BaseViewHolder> {
    private Context context;
    public OrderShopAdapter(Context context,int layoutResId, @Nullable List<CartBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CartBean.DataBean item) {
        helper.setText(R.id.tv_shop_name, item.getShop_name());
        RecyclerView recyclerView = helper.getView(R.id.rv_cart_goods);
        // The layout manager and the nested adapter are rebuilt on every bind, so a recycled row
        // never keeps the previous shop's goods.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        OrderGoodAdapter adapter = new OrderGoodAdapter(context, R.layout.item_order_good, item.getGoods_list());
        recyclerView.setAdapter(adapter);
    }

}
