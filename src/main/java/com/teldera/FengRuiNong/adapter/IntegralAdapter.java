/*
 * Binds one points record: its description, time and amount. The amount's colour and sign depend
 * on createtype.
 */
package com.teldera.FengRuiNong.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.IntegralBean;

import java.util.List;

public class IntegralAdapter extends BaseQuickAdapter<IntegralBean.DataBean, BaseViewHolder> {


    public IntegralAdapter(int layoutResId, @Nullable List<IntegralBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, IntegralBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getCreatedesc());
        helper.setText(R.id.tv_time, item.getCreatetime());
        TextView textView = helper.getView(R.id.tv_integral);
        // createtype "0" shows the amount in #999999 with a "+" in front (for example "+10"). Any
        // other value shows it in #fc594e exactly as it arrives. A null createtype would throw
        // here.
        if (item.getCreatetype().equals("0")) {
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setText("+" + item.getIntegrate());
        } else {
            textView.setTextColor(Color.parseColor("#fc594e"));
            textView.setText(item.getIntegrate());
        }

    }
}
