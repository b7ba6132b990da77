/*
 * Binds one village committee member per row: the head image loaded through MyGlide into the row's
 * ImageView, the member's real name, and the village job wrapped in parentheses.
 */
package com.teldera.FengRuiNong.adapter;

import android.widget.ImageView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.CunWeiHuiBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

public class VillageMemberAdapter extends BaseQuickAdapter<CunWeiHuiBean.DataBean.VillageJobBean.SecondBean, BaseViewHolder> {
    public VillageMemberAdapter(int layoutResId, List<CunWeiHuiBean.DataBean.VillageJobBean.SecondBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CunWeiHuiBean.DataBean.VillageJobBean.SecondBean item) {
        // The context comes from the image view itself, so the adapter holds no Context of its
        // own.
        ImageView imageView=helper.getView(R.id.iv_img);
        MyGlide.showImage(imageView.getContext(),item.getHeadimg(),imageView);
        helper.setText(R.id.tv_name, item.getRealname());
        helper.setText(R.id.tv_job, "("+item.getVillage_job()+")");

    }
}
