/*
 * Binds top-level shop categories to rows, writing the category name and painting the row as
 * selected or unselected from the bean's isSelect flag. Selection is never changed here; callers
 * update the beans and refresh the adapter.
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

public class ShopTypeAdapter extends BaseQuickAdapter<ShopInfoBean.DataBean, BaseViewHolder> {


    public ShopTypeAdapter(int layoutResId, @Nullable List<ShopInfoBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShopInfoBean.DataBean item) {
        TextView tv_type = helper.getView(R.id.tv_type);
        LinearLayout ll_bg = helper.getView(R.id.ll_bg);
        tv_type.setText(item.getCategory_name());
        // Each branch sets both the background and the text color, so a recycled row cannot keep
        // the other state's look.
        if (item.isSelect()) {
            ll_bg.setBackgroundColor(Color.parseColor("#FF4200"));
            tv_type.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            ll_bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tv_type.setTextColor(Color.parseColor("#888888"));
        }
    }
}
