/*
 * Fills a contact row with grid job, name, job and phone text from each item.
 */
package com.teldera.FengRuiNong.adapter;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.RegulatoryContactBean;

import java.util.List;

public class RegulatoryContactListAdapter extends BaseQuickAdapter<RegulatoryContactBean.DataBean, BaseViewHolder> {


    public RegulatoryContactListAdapter(int layoutResId, List<RegulatoryContactBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegulatoryContactBean.DataBean item) {
        // The values are passed to setText as they come from the item, with no labels or
        // formatting added.
        helper.setText(R.id.tv_grid_job, item.getGrid_job());
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_job, item.getJob());
        helper.setText(R.id.tv_phone, item.getPhone());
    }
}
