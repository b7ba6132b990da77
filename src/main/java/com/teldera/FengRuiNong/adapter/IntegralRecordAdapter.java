/*
 * Lists points records with a description and a time, and colors the points amount by record type.
 * Rewards appear in red with a leading plus sign, and deductions appear in grey.
 */
package com.teldera.FengRuiNong.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.IntegralBean;

import java.util.List;

public class IntegralRecordAdapter extends BaseQuickAdapter<IntegralBean.DataBean, BaseViewHolder> {


    public IntegralRecordAdapter(int layoutResId, @Nullable List<IntegralBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralBean.DataBean item) {

       helper.setText(R.id.tv_name,item.getCreatedesc());
       helper.setText(R.id.tv_time,item.getCreatetime());
       TextView tv_integral=helper.getView(R.id.tv_integral);
       // Only createtype "0" counts as a reward. Any other value takes the deduction branch, where
       // the amount is shown as stored; an amount of "5" becomes "+5" or "5".
       if(item.getCreatetype().equals("0")){//奖
           tv_integral.setTextColor(Color.parseColor("#fc594e"));
           tv_integral.setText("+"+item.getIntegrate());
       }else {//扣
           tv_integral.setTextColor(Color.parseColor("#999999"));
           tv_integral.setText(item.getIntegrate());
       }

    }

}
