/*
 * Binds SecondBean entries to rows with a head image, the real name and the village job shown in
 * parentheses.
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

public class WeiYuanAdapter extends BaseQuickAdapter<CunWeiHuiBean.DataBean.VillageJobBean.SecondBean, BaseViewHolder> {

    public WeiYuanAdapter(int layoutResId, @Nullable List<CunWeiHuiBean.DataBean.VillageJobBean.SecondBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CunWeiHuiBean.DataBean.VillageJobBean.SecondBean item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        // Glide.with(View) ties the load to the view's host, which is why this adapter needs no
        // Context field.
        Glide.with(imageView).load(item.getHeadimg()).into(imageView);
        helper.setText(R.id.tv_name, item.getRealname());
        // The job is wrapped in parentheses, so a job value of X appears as (X).
        helper.setText(R.id.tv_job, "(" + item.getVillage_job() + ")");
    }
}
