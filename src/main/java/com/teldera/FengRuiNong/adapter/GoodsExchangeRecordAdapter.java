/*
 * Binds one exchange-record row: a sentence with the record's creation time and item name, the
 * item image, and a pickup deadline of January 1 of the year after the current one. The
 * rl_exchange block is shown only when status is "1".
 */
package com.teldera.FengRuiNong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.GoodsExchangeRecordBean;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;

import java.util.Date;
import java.util.List;

public class GoodsExchangeRecordAdapter extends BaseQuickAdapter<GoodsExchangeRecordBean.DataBean, BaseViewHolder> {

    public GoodsExchangeRecordAdapter(int layoutResId, @Nullable List<GoodsExchangeRecordBean.DataBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, GoodsExchangeRecordBean.DataBean bean) {
        helper.setText(R.id.tv_exchange_time,"您于"+bean.getCreate_time()+"兑换"+bean.getIntegral_name()+"一份");
        // The deadline year comes from the device clock, not from the record. getDateFormateY must
        // return a plain year number for parseInt, which adds one to it.
        helper.setText(R.id.tv_end_time,"请于"+(Integer.parseInt(MyUtils.getDateFormateY(new Date(System.currentTimeMillis())))+1)+"年1月1日前领取");
        ImageView ivImage = helper.getView(R.id.iv_image);
        MyGlide.showImage(ivImage.getContext(),bean.getIntegral_img(),ivImage);
        RelativeLayout rlExChange = helper.getView(R.id.rl_exchange);
        // Only status "1" shows the block; every other value hides it, which also resets recycled
        // rows.
        rlExChange.setVisibility(bean.getStatus().equals("1")?View.VISIBLE:View.GONE);


    }
}
