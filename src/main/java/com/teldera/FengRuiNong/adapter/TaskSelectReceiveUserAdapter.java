/*
 * Binds one selectable user inside a village group: a check mark from isCheked, the name, the job
 * text from DataUtils.getTaskJob and the avatar. A tap on ll_bg reports only this inner row
 * position to SelectCallBack; TaskSelectReceiveAdapter wraps that callback to add the village
 * position.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.TaskRecUserBean;
import com.teldera.FengRuiNong.utils.DataUtils;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

public class TaskSelectReceiveUserAdapter extends BaseQuickAdapter<TaskRecUserBean.DataBean.UserListBean, BaseViewHolder> {
    private Context context;
    private SelectCallBack callBack;

    public TaskSelectReceiveUserAdapter(Context context, int layoutResId, List<TaskRecUserBean.DataBean.UserListBean> data, SelectCallBack callBack) {
        super(layoutResId, data);
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    protected void convert(final BaseViewHolder helper, TaskRecUserBean.DataBean.UserListBean item) {
        // The mark is set for both states on each bind, so recycled rows reflect the current item.
        helper.getView(R.id.view_select).setBackgroundResource(item.isCheked() ? R.mipmap.check_checked : R.mipmap.check_unchecked);
        helper.setText(R.id.tv_name, item.getRealname());
        helper.setText(R.id.tv_job, DataUtils.getTaskJob(item.getJob_name(), item.getVillage_job_name()));
        MyGlide.showImage(context, item.getHeadimg(), helper.getView(R.id.iv_head));
        LinearLayout ll_bg = helper.getView(R.id.ll_bg);
        ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at click time, so the reported index matches the
                // current list even after rows move.
                callBack.onSelect(helper.getLayoutPosition());
            }
        });
    }

    public interface SelectCallBack {
        void onSelect(int position);
    }
}
