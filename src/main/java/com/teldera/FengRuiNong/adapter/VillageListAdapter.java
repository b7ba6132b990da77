/*
 * Shows one row per village, binding only the village name from each CunQingListBean.DataBean; no
 * click handling or other fields are set here.
 */
package com.teldera.FengRuiNong.adapter;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.CunQingListBean;

import java.util.List;

public class VillageListAdapter extends BaseQuickAdapter<CunQingListBean.DataBean, BaseViewHolder> {
    public VillageListAdapter(int layoutResId, List<CunQingListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CunQingListBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getVillage_name());

    }
}
