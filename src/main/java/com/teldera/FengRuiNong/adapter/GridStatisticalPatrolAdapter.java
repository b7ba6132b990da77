/*
 * Binds one patrol record row: the patroller's name, the formatted patrol start time, and the
 * route length as text.
 */
package com.teldera.FengRuiNong.adapter;

import androidx.annotation.Nullable;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.GridStatisticalPatrolBean;
import com.teldera.FengRuiNong.utils.MyUtils;

import java.util.List;

public class GridStatisticalPatrolAdapter extends BaseQuickAdapter<GridStatisticalPatrolBean.DataBean.ListBean, BaseViewHolder> {


    public GridStatisticalPatrolAdapter(int layoutResId, @Nullable List<GridStatisticalPatrolBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GridStatisticalPatrolBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_name,item.getName());
        // patrol_time goes through MyUtils.getDateFormateMDHMAdd before display.
        helper.setText(R.id.tv_start_time,MyUtils.getDateFormateMDHMAdd(item.getPatrol_time()));
        // km is inserted as is, so a km of "3.5" shows "路线全长3.5公里".
        helper.setText(R.id.tv_length,"路线全长"+item.getKm()+"公里");
    }
}
