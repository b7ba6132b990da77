/*
 * Lists orders, and each row shows the order's time and total and holds a nested RecyclerView of
 * that order's goods built with OrderGoodsAdapter. The type string given at construction is shared
 * by all rows. The pay button is shown only when type equals "0", and a tap hands the order number
 * and that type to the OrderCallBack.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.OrderBean;

import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class OrderAdapter extends BaseQuickAdapter<OrderBean.DataBean, BaseViewHolder> {
    private Context context;
    private String type;
    private OrderCallBack callBack;

    public OrderAdapter(Context context, int layoutResId, @Nullable List<OrderBean.DataBean> data, String type, OrderCallBack callBack) {
        super(layoutResId, data);
        this.context = context;
        this.callBack = callBack;
        this.type=type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final OrderBean.DataBean item) {
        helper.setText(R.id.tv_item, item.getAdd_time());
        helper.setText(R.id.tv_price, "¥" + item.getTotal_amount());

        FancyButton button= helper.getView(R.id.btn_pay);
        // type must not be null, since equals is called on it for every row.
        button.setVisibility(type.equals("0")?View.VISIBLE:View.GONE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onPay(item.getOrder_sn(),type);
            }
        });


        RecyclerView recyclerView = helper.getView(R.id.rv_goods);
        // A new layout manager and a new nested adapter are created on each bind, so the inner
        // list always reflects the order now bound rather than one from a recycled row.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        OrderGoodsAdapter adapter = new OrderGoodsAdapter(context, R.layout.item_order_goods, item.getGoods_list());
        recyclerView.setAdapter(adapter);
    }

    public interface OrderCallBack {
        void onPay(String orderSn,String type);
    }
}
