/*
 * Formats one duty health-report entry into labelled lines. The three yes/no flags are turned into
 * 是 or 否, and the visited-city line is shown only when the risk flag is set.
 */
package com.teldera.FengRuiNong.adapter;

import android.view.View;
import android.widget.TextView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.ReportHistoryBean;

import java.util.List;

public class ReportHistoryAdapter extends BaseQuickAdapter<ReportHistoryBean.DataBean.ListBean, BaseViewHolder> {

    public ReportHistoryAdapter(int layoutResId, List<ReportHistoryBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportHistoryBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_user, "执勤人员:" + item.getNickname());
        helper.setText(R.id.tv_date, "上报日期:" + item.getReport_time());
        helper.setText(R.id.tv_time, "上报时间:" + item.getMount_guard());
        helper.setText(R.id.tv_temperature, "上报体温:" + item.getMount_guard_temperature());
        // Each flag counts as yes only for the exact string "1", and any other value shows 否; the
        // getters must not return null, because equals is called on their result.
        helper.setText(R.id.tv_hot, "是否有发热、咳嗽、四肢无力现象:" + (item.getIs_fever().equals("1") ? "是" : "否"));
        helper.setText(R.id.tv_14, "14天内是否有中高风险区域旅居史:" + (item.getIs_risk().equals("1") ? "是" : "否"));
        TextView tv_city = helper.getView(R.id.tv_city);
        // The city text is filled in even when the line is hidden, so the line is ready whenever a
        // reused row shows it.
        tv_city.setVisibility(item.getIs_risk().equals("1") ? View.VISIBLE : View.GONE);
        tv_city.setText("曾抵达城市:" + item.getCity_content());
        helper.setText(R.id.tv_disinfect, "是否定期消毒:" + (item.getIs_disinfection().equals("1") ? "是" : "否"));
        helper.setText(R.id.tv_disinfect_time, "消毒时间:" + item.getDisinfection_start_time());
        // The update time is shown raw, with no label.
        helper.setText(R.id.tv_update_time, item.getCreate_time());
    }
}
