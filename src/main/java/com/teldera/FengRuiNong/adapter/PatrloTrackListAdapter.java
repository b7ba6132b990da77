/*
 * Shows each patrol track entry as a distance label, a duration label and a date formatted by
 * MyUtils.getDateFormateMDADD.
 */
package com.teldera.FengRuiNong.adapter;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.PatrolTrackListBean;
import com.teldera.FengRuiNong.utils.MyUtils;

import java.util.List;

public class PatrloTrackListAdapter extends BaseQuickAdapter<PatrolTrackListBean.DataBean.ListBean, BaseViewHolder> {

    public PatrloTrackListAdapter(int layoutResId, List<PatrolTrackListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PatrolTrackListBean.DataBean.ListBean dataBeen) {
        // The km value and patrol length are joined unconverted into fixed label text; only the
        // date goes through formatting.
        helper.setText(R.id.tv_distance, "巡查" + dataBeen.getKm() + "公里");
        helper.setText(R.id.tv_time, "用时" + dataBeen.getPatrol_length());
        helper.setText(R.id.tv_date, MyUtils.getDateFormateMDADD(dataBeen.getPatrol_time()));
    }
}
