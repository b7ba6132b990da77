/*
 * Shows one selectable identity per row: name with two bracketed job titles, a space-separated
 * address from city down to village, and an avatar.
 */
package com.teldera.FengRuiNong.adapter;

import android.widget.ImageView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.SwitchIdsBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

public class SwitchIdsAdapter extends BaseQuickAdapter<SwitchIdsBean.DataBean, BaseViewHolder> {

    public SwitchIdsAdapter(int layoutResId, List<SwitchIdsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SwitchIdsBean.DataBean item) {
        // Example: nickname A, job B and village_job C give "A(B)(C)"; a null field appears as
        // "null" because of string concatenation.
        helper.setText(R.id.tv_name, item.getNickname() + "(" + item.getJob() + ")" + "(" + item.getVillage_job() + ")");
        // The four address levels are joined with single spaces, in order from city to village.
        helper.setText(R.id.tv_address, item.getCity_name() + " " + item.getCounty_name() + " " + item.getTown_name() + " " + item.getVillage_name());
        ImageView iv_head = helper.getView(R.id.iv_head);
        // The avatar uses the image view's own context, so the adapter needs no Context field.
        MyGlide.showImage(iv_head.getContext(), item.getHeadimg(), iv_head);
    }
}
