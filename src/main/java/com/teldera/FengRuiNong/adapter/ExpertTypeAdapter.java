/*
 * Binds one expert category tile: the name drawn in the category's own colour, and the image
 * loaded with Glide.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.ExpertIndexBean;

import java.util.List;

public class ExpertTypeAdapter extends BaseQuickAdapter<ExpertIndexBean.DataBean.CateListBean, BaseViewHolder> {

    private Context context;

    public ExpertTypeAdapter(Context context, int layoutResId, @Nullable List<ExpertIndexBean.DataBean.CateListBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExpertIndexBean.DataBean.CateListBean item) {
        TextView textView=helper.getView(R.id.tv_name);
        textView.setText(item.getCategory_name());
        // Color.parseColor accepts strings like "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on any other format, so each category needs a well-formed color
        // value.
        textView.setTextColor(Color.parseColor(item.getColor()));
        // The category image is loaded from category_image and not from any other URL field.
        Glide.with(context).load(item.getCategory_image()).into((ImageView) helper.getView(R.id.iv_img));
    }
}
