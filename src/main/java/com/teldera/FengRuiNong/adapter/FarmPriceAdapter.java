/*
 * Binds market price entries to rows with the market name, the price joined directly to its unit,
 * and the first ten characters of instime.
 */
package com.teldera.FengRuiNong.adapter;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.FarmPriceBean;

import java.util.List;

public class FarmPriceAdapter extends BaseQuickAdapter<FarmPriceBean.DataBean, BaseViewHolder> {
    public FarmPriceAdapter(int layoutResId, List<FarmPriceBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FarmPriceBean.DataBean item) {
        helper.setText(R.id.tv_title,item.getMarket_name());
        helper.setText(R.id.tv_price,item.getPrice()+item.getUnit());
        // substring(0,10) needs instime to have at least ten characters, or it throws
        // StringIndexOutOfBoundsException.
        helper.setText(R.id.tv_date,item.getInstime().substring(0,10));
    }
}
