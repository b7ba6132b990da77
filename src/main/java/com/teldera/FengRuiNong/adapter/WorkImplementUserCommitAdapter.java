/*
 * Shows each person responsible for a work-implementation task, with name, completion status, end
 * date, summary, record and, when present, a grid of finish pictures filled by ViewUtils.showImg4.
 * The status text is 未完成 when own_status equals "0" and 已完成 otherwise, colored with the red or
 * green color resource.
 */
package com.teldera.FengRuiNong.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.WorkImplementInfoBean;
import com.teldera.FengRuiNong.utils.ViewUtils;

import java.util.List;

public class WorkImplementUserCommitAdapter extends BaseQuickAdapter<WorkImplementInfoBean.DataBean.WorkUserBean, BaseViewHolder> {

    /**
     * Supplies the color resources and is passed to ViewUtils.showImg4.
     */
    private Activity activity;

    public WorkImplementUserCommitAdapter(Activity activity, int layoutResId, List<WorkImplementInfoBean.DataBean.WorkUserBean> data) {
        super(layoutResId, data);
        this.activity = activity;

    }

    @Override
    protected void convert(BaseViewHolder helper, WorkImplementInfoBean.DataBean.WorkUserBean item) {
        helper.setText(R.id.tv_name, "责任人:"+item.getUser_name());
        TextView tv_status = helper.getView(R.id.tv_status);
        tv_status.setText(item.getOwn_status().equals("0") ? "未完成" : "已完成");
        // Red when own_status ends in "0", otherwise the green resource; for "0" and "1" this
        // matches the status text set above.
        tv_status.setTextColor(item.getOwn_status().endsWith("0") ?
                activity.getResources().getColor(R.color.red) : activity.getResources().getColor(R.color.green));
        helper.setText(R.id.tv_end_time, "完成日期:"+item.getEnd_time());
        helper.setText(R.id.tv_sum, item.getSummarize());
        helper.setText(R.id.tv_record, item.getRecord());
        RecyclerView rv_finish_pic = helper.getView(R.id.rv_finish_pic);
        // A null or empty image list hides the picture grid instead of passing it to
        // ViewUtils.showImg4.
        if (item.getFinish_images() != null && item.getFinish_images().size() > 0) {
            ViewUtils.showImg4(activity, rv_finish_pic, item.getFinish_images());

        } else {
            rv_finish_pic.setVisibility(View.GONE);
        }
    }

}
