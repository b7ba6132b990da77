/*
 * Renders one goods line inside a shop group of cart data: the name, the count, the price and the
 * picture, which is loaded straight through Glide. OrderShopAdapter creates one of these for each
 * shop row, over that shop's goods list.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.CartBean;

import java.util.List;

public class OrderGoodAdapter extends BaseQuickAdapter<CartBean.DataBean.GoodsListBean, BaseViewHolder> {

    private Context context;

    public OrderGoodAdapter(Context context, int layoutResId, @Nullable List<CartBean.DataBean.GoodsListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CartBean.DataBean.GoodsListBean item) {
        helper.setText(R.id.tv_name, item.getGoods_name());
        helper.setText(R.id.tv_goods_count, item.getCounts());
        // Uses the full-width "￥" sign, while the other adapters here use "¥".
        helper.setText(R.id.tv_money, "￥" + item.getGoods_price());
        Glide.with(context).load(item.getImgurl()).into((ImageView) helper.getView(R.id.iv_pic));
    }
}
