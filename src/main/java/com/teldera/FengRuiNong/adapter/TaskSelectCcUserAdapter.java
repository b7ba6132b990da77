/*
 * Lists users for selection, drawing a checked or unchecked mark from each item's isChecked flag.
 * The adapter never changes that flag itself: a tap on ll_bg reports the row position to
 * SelectCallBack. The mark changes only after the owner updates the flag and the row is bound
 * again.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.TaskCsUserBean;
import com.teldera.FengRuiNong.utils.DataUtils;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

public class TaskSelectCcUserAdapter extends BaseQuickAdapter<TaskCsUserBean.DataBean, BaseViewHolder> {
    private Context context;
    private SelectCallBack callBack;

    public TaskSelectCcUserAdapter(Context context, int layoutResId, List<TaskCsUserBean.DataBean> data, SelectCallBack callBack) {
        super(layoutResId, data);
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    protected void convert(final BaseViewHolder helper, TaskCsUserBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getRealname());
        helper.setText(R.id.tv_job, DataUtils.getTaskJob(item.getJob_name(),item.getVillage_job_name()));
        // Both states set a background explicitly, so recycled rows never keep the previous item's
        // mark.
        helper.getView(R.id.view_select).setBackgroundResource(item.isChecked() ? R.mipmap.sex_checked : R.mipmap.sex_unchecked);
        MyGlide.showImage(context, item.getHeadimg(), helper.getView(R.id.iv_head));
        LinearLayout ll_bg = helper.getView(R.id.ll_bg);
        ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is taken at click time through the holder captured in this
                // listener.
                callBack.onSelect(helper.getLayoutPosition());
            }
        });
    }

    public interface SelectCallBack {
        void onSelect(int position);
    }
}
