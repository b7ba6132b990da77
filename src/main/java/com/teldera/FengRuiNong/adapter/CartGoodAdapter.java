/*
 * Binds one cart line item (name, count, price, image, checked state) and forwards the row's
 * delete, check, add and remove taps to a CartCallBack. CartShopAdapter creates this adapter for
 * each shop row and turns these item-level events into shop-plus-item events. Positions are read
 * when the tap happens, not when the row is bound.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.CartBean;

import java.util.List;

public class CartGoodAdapter extends BaseQuickAdapter<CartBean.DataBean.GoodsListBean, BaseViewHolder> {
    private Context context;
    private CartCallBack callBack;

    public CartGoodAdapter(Context context, int layoutResId, @Nullable List<CartBean.DataBean.GoodsListBean> data, CartCallBack callBack) {
        super(layoutResId, data);
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, final CartBean.DataBean.GoodsListBean item) {
        helper.setText(R.id.tv_name, item.getGoods_name());
        helper.setText(R.id.tv_goods_count, item.getCounts());
        Button btn_less_goods = helper.getView(R.id.btn_less_goods);
        Button btn_add_goods = helper.getView(R.id.btn_add_goods);
        Button btn_delete = helper.getView(R.id.btn_delete);
        final CheckBox checkBox = helper.getView(R.id.checkBox);
        // The old listener is removed before setChecked so that binding a recycled row does not
        // fire the previous item's listener with this item's state.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isChecked());
        helper.setText(R.id.tv_money, "￥" + item.getGoods_price());
        Glide.with(context).load(item.getImgurl()).into((ImageView) helper.getView(R.id.iv_pic));
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete sends the item's id rather than its position, so the receiver looks the
                // item up by id.
                callBack.onDelete(item.getId());
            }
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // getLayoutPosition is read at tap time, so the index stays correct after rows
                // above this one are added or removed.
                callBack.onChecked(helper.getLayoutPosition(), isChecked);
            }
        });
        btn_add_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onAdd(helper.getLayoutPosition());
            }
        });
        btn_less_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onLess(helper.getLayoutPosition());
            }
        });

    }

    /**
     * Implemented by CartShopAdapter, which adds the shop row's position or shop id to each event.
     */
    public interface CartCallBack {
        void onDelete(String id);

        void onChecked(int position, boolean isChecked);

        void onAdd(int position);

        void onLess(int position);
    }
}
