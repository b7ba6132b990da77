/*
 * Binds each TaskCsUserBean.DataBean to one row of the given layout, putting the person's real
 * name in tv_name and the job name in tv_job, and loading the head image into iv_head through
 * MyGlide.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.TaskCsUserBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

public class TastkCcUserAdapter extends BaseQuickAdapter<TaskCsUserBean.DataBean, BaseViewHolder> {
    private Context context;

    public TastkCcUserAdapter(Context context, int layoutResId, List<TaskCsUserBean.DataBean> data) {
        super(layoutResId, data);
        // The context is kept only for the MyGlide image loads in convert.
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskCsUserBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getRealname());
        helper.setText(R.id.tv_job, item.getJob_name());
        MyGlide.showImage(context, item.getHeadimg(), helper.getView(R.id.iv_head));
    }
}
