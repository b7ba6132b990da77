/*
 * Fills one item_party_member row for each second-level job entry of the branch data: a head image
 * loaded through MyGlide, the real name, and the job in parentheses. BaseQuickAdapter calls
 * convert once for each item that is shown.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.widget.ImageView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.DangZhiBuBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

class PartyMemberAdapter extends BaseQuickAdapter<DangZhiBuBean.DataBean.JobBean.SecondBean, BaseViewHolder> {

    public PartyMemberAdapter(int layoutResId, List<DangZhiBuBean.DataBean.JobBean.SecondBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DangZhiBuBean.DataBean.JobBean.SecondBean item) {
        ImageView iv = helper.getView(R.id.iv_img);
        MyGlide.showImage(iv.getContext(), item.getHeadimg(), iv);
        helper.setText(R.id.tv_name, item.getRealname());
        // For example, a job value of X is shown as "(X)"; a null job becomes "(null)" through
        // string concatenation.
        helper.setText(R.id.tv_job, "(" + item.getJob() + ")");
    }
}
