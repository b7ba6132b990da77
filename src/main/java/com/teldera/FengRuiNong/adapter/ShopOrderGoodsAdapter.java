/*
 * Binds one goods entry of a shop order into the caller's row layout, in the same way as the
 * user-order list. Text goes to tv_name, "x" plus the count goes to tv_goods_count, and "¥" plus
 * the price goes to tv_money. Glide fills iv_pic from imgurl.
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
import com.teldera.FengRuiNong.bean.ShopOrderBean;

import java.util.List;

/**
 * The goods of one order of the user's shop: name, quantity, price and picture.
 */
public class ShopOrderGoodsAdapter extends BaseQuickAdapter<ShopOrderBean.GoodsListBean, BaseViewHolder> {
    /**
     * Needed for Glide, since convert is given no context.
     */
    private Context context;

    public ShopOrderGoodsAdapter(Context context, int layoutResId, @Nullable List<ShopOrderBean.GoodsListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShopOrderBean.GoodsListBean item) {
        helper.setText(R.id.tv_name, item.getGoods_name());
        // Counts and price are server strings, shown unparsed; for example "3" and "8.00" become
        // "x3" and "¥8.00".
        helper.setText(R.id.tv_goods_count, "x" + item.getCounts());
        helper.setText(R.id.tv_money, "¥" + item.getGoods_price());
        Glide.with(context).load(item.getImgurl()).into((ImageView) helper.getView(R.id.iv_pic));
    }
}
