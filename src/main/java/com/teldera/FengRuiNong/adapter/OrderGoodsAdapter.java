/*
 * Binds one goods entry into the row layout passed to the constructor. It shows the name as given,
 * the count after an "x" and the price after "¥", both as the server's strings, and loads the
 * picture with Glide.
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
import com.teldera.FengRuiNong.bean.OrderBean;

import java.util.List;

/**
 * The goods of one of the user's orders: name, quantity, price and picture.
 */
public class OrderGoodsAdapter extends BaseQuickAdapter<OrderBean.DataBean.GoodsListBean, BaseViewHolder> {
    /**
     * Context for Glide loads, kept because convert receives only the holder and the item.
     */
    private Context context;

    public OrderGoodsAdapter(Context context, int layoutResId, @Nullable List<OrderBean.DataBean.GoodsListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderBean.DataBean.GoodsListBean item) {
        helper.setText(R.id.tv_name, item.getGoods_name());
        // Example: counts "2" and goods_price "12.50" show as "x2" and "¥12.50".
        helper.setText(R.id.tv_goods_count, "x" + item.getCounts());
        helper.setText(R.id.tv_money, "¥" + item.getGoods_price());
        Glide.with(context).load(item.getImgurl()).into((ImageView) helper.getView(R.id.iv_pic));
    }
}
