/*
 * Binds one grid-work statistics row, showing the member's nickname and check time.
 */
package com.teldera.FengRuiNong.adapter;

import androidx.annotation.Nullable;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.GridStatisticalGridWorkBean;

import java.util.List;

public class GridStatisticalGridWorkAdapter extends BaseQuickAdapter<GridStatisticalGridWorkBean.DataBean.ListBean, BaseViewHolder> {

    public GridStatisticalGridWorkAdapter(int layoutResId, @Nullable List<GridStatisticalGridWorkBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GridStatisticalGridWorkBean.DataBean.ListBean item) {
        // check_time is shown as the bean holds it, with no date formatting applied.
        helper.setText(R.id.tv_name,item.getNickname());
        helper.setText(R.id.tv_time,item.getCheck_time());
    }

}
