/*
 * Binds each category sub-list entry to a row, writing the category name into tv_name and swapping
 * the row background and text color according to the entry's isSelect flag. The adapter never
 * changes that flag itself, so whoever handles selection must update the beans and refresh the
 * adapter for the styling to follow.
 */
package com.teldera.FengRuiNong.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.ShopInfoBean;

import java.util.List;

public class ShopItemAdapter extends BaseQuickAdapter<ShopInfoBean.DataBean.SubListBean, BaseViewHolder> {

    public ShopItemAdapter(int layoutResId, @Nullable List<ShopInfoBean.DataBean.SubListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShopInfoBean.DataBean.SubListBean item) {
        TextView textView = helper.getView(R.id.tv_name);
        textView.setText(item.getCategory_name());
        LinearLayout ll_bg = helper.getView(R.id.ll_bg);
        // Both branches set the background and the text color, so a recycled row never keeps the
        // previous entry's styling.
        if(item.isSelect()){
            ll_bg.setBackgroundResource(R.drawable.shop_type_bg_select);
            textView.setTextColor(Color.parseColor("#FF4200"));
        }else{
            ll_bg.setBackgroundResource(R.drawable.shop_type_bg);
            textView.setTextColor(Color.parseColor("#555555"));
        }

    }

}
