/*
 * Binds one member row: the avatar loaded with Glide, the real name and the job title. No Context
 * is stored.
 */
package com.teldera.FengRuiNong.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.CunWeiHuiBean;

import java.util.List;

public class CunWeiHuiMemberAdapter extends BaseQuickAdapter<CunWeiHuiBean.DataBean.VillageJobMembersBean, BaseViewHolder> {


    public CunWeiHuiMemberAdapter( int layoutResId, @Nullable List<CunWeiHuiBean.DataBean.VillageJobMembersBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CunWeiHuiBean.DataBean.VillageJobMembersBean item) {
        ImageView imageView=helper.getView(R.id.iv_head);
        // Glide.with(imageView) takes its lifecycle from the view's host, so the adapter needs no
        // Context.
        Glide.with(imageView).load(item.getHeadimg()).into(imageView);
        helper.setText(R.id.tv_name,item.getRealname());
        helper.setText(R.id.tv_job,item.getVillage_job());
    }
}
