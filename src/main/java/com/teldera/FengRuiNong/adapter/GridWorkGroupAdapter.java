/*
 * Binds one check category per row: title, description, icon, and a progress bar with a percent
 * label showing how many of its items have an answer. An item counts as answered when its
 * is_status is "1" or "0"; any other value counts as open.
 */
package com.teldera.FengRuiNong.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.GridWorkContentBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

public class GridWorkGroupAdapter extends BaseQuickAdapter<GridWorkContentBean.DataBean, BaseViewHolder> {

    public GridWorkGroupAdapter(int layoutResId, List<GridWorkContentBean.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, GridWorkContentBean.DataBean item) {
        holder.setText(R.id.tv_title, item.getCategory_name());
        holder.setText(R.id.tv_des, item.getDes());
        TextView tv_progress = holder.getView(R.id.tv_progress);
        ImageView iv_icon = holder.getView(R.id.iv_icon);

        MyGlide.showImage(iv_icon.getContext(), item.getIcon(), iv_icon);
        ProgressBar progressBar = holder.getView(R.id.progressBar);
        // 设置进度
        progressBar.setProgress(0);

        // Counts the answered items. With an empty item list this stays 0, equal to the size, so
        // the full branch runs: the row shows 100% and no division by zero occurs.
        int num = 0;
        for (GridWorkContentBean.DataBean.ItemBean itemBean : item.getItem()) {
            if (itemBean.getIs_status().equals("1") || itemBean.getIs_status().equals("0")) {
                num++;
            }

        }
        if (num == item.getItem().size()) {
            progressBar.setProgress(100);
            tv_progress.setText("100%");
        } else {
            // Integer division rounds each step down: with 3 items and 2 answered, 100 / 3 is 33,
            // times 2 is 66, so the bar and label show 66 rather than 67.
            progressBar.setProgress((100 / item.getItem().size()) * num);

            tv_progress.setText(((100 / item.getItem().size()) * num) + "%");

        }

    }


}
