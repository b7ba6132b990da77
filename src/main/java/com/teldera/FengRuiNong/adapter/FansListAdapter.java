/*
 * Binds a fan's nickname and avatar. It uses the BaseQuickAdapter and BaseViewHolder from
 * com.coming.mylibrary rather than those used by the other adapters.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.FansBean;

import java.util.List;

public class FansListAdapter extends BaseQuickAdapter<FansBean.DataBean, BaseViewHolder> {
    private Context context;

    public FansListAdapter(Context context, int layoutResId, @Nullable List<FansBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FansBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getNickname());
        // Unlike FlowListAdapter, it always reads headimg and never imgurl.
        Glide.with(context).load(item.getHeadimg()).into((ImageView) helper.getView(R.id.iv_img));


    }
}
