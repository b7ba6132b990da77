/*
 * Renders the first level of the area filter list. Each row shows an area name, and two separate
 * bean flags set its background and its text color.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.AreaBean;

import java.util.List;

/**
 * 招聘筛选地址一级adapter
 */

public class JobAddressRv1Adapter extends BaseQuickAdapter<AreaBean.DataBean, BaseViewHolder> {
    private Context context;

    public JobAddressRv1Adapter(Context context, int layoutResId, @Nullable List<AreaBean.DataBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaBean.DataBean item) {
       LinearLayout ll_bg = helper.getView(R.id.ll_bg);
       TextView tv_name = helper.getView(R.id.tv_name);
       tv_name.setText(item.getName());
       // isIndex decides only the row background: grey when set and white otherwise, independent
       // of selection.
       if(item.isIndex()){
           ll_bg.setBackgroundColor(context.getResources().getColor(R.color.gray_bg));
       }else {
           ll_bg.setBackgroundColor(context.getResources().getColor(R.color.white));
       }
       // isSelected decides only the text color, so a row can be grey-backed with black text or
       // white-backed and highlighted.
       if(item.isSelected()){
           tv_name.setTextColor(context.getResources().getColor(R.color.project_color));
       }else {
           tv_name.setTextColor(context.getResources().getColor(R.color.black));
       }
    }
}
