/*
 * Lists the children of one village-form group, one per row, with the child's name and its value
 * followed by its unit with no space, e.g. value "12" and unit "kg" show "12kg".
 */
package com.teldera.FengRuiNong.adapter;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.VillageMessageBean;

import java.util.List;

public class VillageFormChildAdapter extends BaseQuickAdapter<VillageMessageBean.DataBean.ChildrenBean, BaseViewHolder> {

    public VillageFormChildAdapter(int layoutResId, List<VillageMessageBean.DataBean.ChildrenBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VillageMessageBean.DataBean.ChildrenBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_value, item.getValue() + item.getUnit());
    }
}
