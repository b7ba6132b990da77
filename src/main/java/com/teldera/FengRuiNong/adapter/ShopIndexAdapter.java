/*
 * Lists shops with name, description and picture, and shows the view_ziying badge only when the
 * shop's flag equals "1". Pictures load straight through Glide using the context stored at
 * construction.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.ShopIndexBean;

import java.util.List;

public class ShopIndexAdapter extends BaseQuickAdapter<ShopIndexBean.DataBean.ShopListBean, BaseViewHolder> {
    private Context context;
    public ShopIndexAdapter( Context context, int layoutResId, @Nullable List<ShopIndexBean.DataBean.ShopListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShopIndexBean.DataBean.ShopListBean item) {
       helper.setText(R.id.tv_name,item.getShop_name());
       helper.setText(R.id.tv_info,item.getDes());
       helper.setText(R.id.tv_name,item.getShop_name());
        View view=helper.getView(R.id.view_ziying);
       // Both branches set visibility, so a recycled row never keeps a previous shop's badge.
       // getFlag must not be null.
       if (item.getFlag().equals("1")){
           view.setVisibility(View.VISIBLE);
       }else{
           view.setVisibility(View.GONE);
       }
        ImageView imageView=helper.getView(R.id.iv_pic);
        Glide.with(context).load(item.getImgurl()).into(imageView);
    }
}
