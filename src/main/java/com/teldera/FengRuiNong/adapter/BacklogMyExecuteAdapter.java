/*
 * Shows to-dos assigned to the user, styling every row by one adapter-wide type rather than per
 * item: "1" for in progress, "2" for overdue, "3" for finished. The time text comes from the end
 * time, or from DataUtils.getBackLogTime when overdue. Rows bound after setType use the new style.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.BackLogMyExecuteBean;
import com.teldera.FengRuiNong.utils.DataUtils;

import java.util.List;

public class BacklogMyExecuteAdapter extends BaseQuickAdapter<BackLogMyExecuteBean.DataBean, BaseViewHolder> {

    private String type;
    private static final String TYPE_FINIS = "3";
    private static final String TYPE_OUT = "2";
    private static final String TYPE_ING = "1";
    private Context context;

    public BacklogMyExecuteAdapter(Context context, int layoutResId, String type, List<BackLogMyExecuteBean.DataBean> data) {
        super(layoutResId, data);
        this.type = type;
        this.context = context;
    }

    /**
     * This only stores the value; rows already on screen keep their style until they are bound
     * again.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, BackLogMyExecuteBean.DataBean item) {
        View viewTime = helper.getView(R.id.view_time);
        View viewFinished = helper.getView(R.id.view_finished);
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.getTitle());
        TextView tvTime = helper.getView(R.id.tv_time);
        // Only overdue rows use the red time colour and the out-of-time icon, with the text built
        // from date, hour and minute.
        if (type.equals(TYPE_OUT)) {
            viewTime.setBackgroundResource(R.mipmap.date_out_time);
            tvTime.setTextColor(context.getResources().getColor(R.color.red));
            viewFinished.setVisibility(View.GONE);
            tvTitle.setTextColor(context.getResources().getColor(R.color.black));
            tvTime.setText("已逾期" + DataUtils.getBackLogTime(item.getDate(), item.getHour(), item.getMinute()));

        } else if (type.equals(TYPE_FINIS)) {
            // Finished rows differ from in-progress rows only in showing the finished marker.
            viewFinished.setVisibility(View.VISIBLE);
            tvTime.setTextColor(context.getResources().getColor(R.color.text_gray_less));
            viewTime.setBackgroundResource(R.mipmap.date_in_time);
            tvTitle.setTextColor(context.getResources().getColor(R.color.black));
            tvTime.setText(item.getEnd_time() + "截止");

        } else if (type.equals(TYPE_ING)) {
            // A type other than the three constants sets none of these views, so a reused row
            // keeps its last styling and title colour.
            viewFinished.setVisibility(View.GONE);
            tvTime.setTextColor(context.getResources().getColor(R.color.text_gray_less));
            viewTime.setBackgroundResource(R.mipmap.date_in_time);
            tvTitle.setTextColor(context.getResources().getColor(R.color.black));
            tvTime.setText(item.getEnd_time() + "截止");
        }
    }
}
