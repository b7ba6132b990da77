/*
 * Shows village committee members, one row each, with a head image loaded through MyGlide, the
 * member's real name and their job title.
 */
package com.teldera.FengRuiNong.adapter;

import android.widget.ImageView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.CunWeiHuiBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

public class GroupMemberAdapter extends BaseQuickAdapter<CunWeiHuiBean.DataBean.VillageJobMembersBean, BaseViewHolder> {

    public GroupMemberAdapter(int layoutResId, List<CunWeiHuiBean.DataBean.VillageJobMembersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CunWeiHuiBean.DataBean.VillageJobMembersBean item) {
        ImageView iv_head = helper.getView(R.id.iv_head);
        // The image is loaded with the view's own context, so no activity or context has to be
        // handed to the adapter.
        MyGlide.showImage(iv_head.getContext(), item.getHeadimg(), iv_head);
        helper.setText(R.id.tv_name, item.getRealname());
        helper.setText(R.id.tv_job, item.getVillage_job());


    }
}
