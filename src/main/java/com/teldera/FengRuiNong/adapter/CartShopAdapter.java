/*
 * Binds one shop in the cart: its name and a nested vertical list of that shop's goods. The nested
 * CartGoodAdapter's item-level events are passed on to this adapter's CartCallBack together with
 * the shop row's position or shop id. The receiver can then find the item as a shop index plus an
 * item index.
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
import com.teldera.FengRuiNong.utils.MyLog;

import java.util.List;

public class CartShopAdapter extends BaseQuickAdapter<CartBean.DataBean, BaseViewHolder> {
    private Context context;
    private CartCallBack callBack;

    public CartShopAdapter(Context context, int layoutResId, @Nullable List<CartBean.DataBean> data, CartCallBack callBack) {
        super(layoutResId, data);
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, final CartBean.DataBean item) {
        helper.setText(R.id.tv_shop_name, item.getShop_name());
        RecyclerView rv_cart_goods = helper.getView(R.id.rv_cart_goods);
        // A new layout manager and inner adapter are built on every bind, so a recycled row never
        // keeps the previous shop's goods.
        rv_cart_goods.setLayoutManager(new LinearLayoutManager(context));
        rv_cart_goods.setAdapter(new CartGoodAdapter(context, R.layout.item_cart_good, item.getGoods_list(), new CartGoodAdapter.CartCallBack() {
            @Override
            public void onDelete(String id) {
                // Delete is keyed by ids, shop id first, rather than positions, e.g.
                // onDelete(shopId, goodId).
                callBack.onDelete(item.getShop_id(),id);
            }

            @Override
            public void onChecked(int position, boolean isChecked) {
                MyLog.d("=====1" + position + "   " + isChecked);
                // The shop index is read at tap time. For example, a tap on the third item of the
                // second shop gives onChecked(1, 2, isChecked).
                callBack.onChecked(helper.getLayoutPosition(),position, isChecked);
            }

            @Override
            public void onAdd(int position) {
                callBack.onAdd(helper.getLayoutPosition(),position);
            }

            @Override
            public void onLess(int position) {
                callBack.onLess(helper.getLayoutPosition(),position);
            }
        }));
    }

    public interface CartCallBack {
        void onDelete(String shopId,String goodId);

        void onChecked(int shopPosition,int goodPosition, boolean isChecked);

        void onAdd(int shopPosition, int goodPosition);

        void onLess(int shopPosition, int goodPosition);

    }

}
