/*
 * Binds one receiver in a village's user list: the name, the combined job text from
 * DataUtils.getTaskJob, the avatar, and a status label that appears only when the adapter was
 * built with isPub true.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.TaskRecUserBean;
import com.teldera.FengRuiNong.utils.DataUtils;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

public class TaskReceiveUserAdapter extends BaseQuickAdapter<TaskRecUserBean.DataBean.UserListBean, BaseViewHolder> {
    private Context context;
    private boolean isPub=false;
    public TaskReceiveUserAdapter(boolean isPub,Context context, int layoutResId, List<TaskRecUserBean.DataBean.UserListBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.isPub = isPub;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskRecUserBean.DataBean.UserListBean item) {
        TextView tv_status = helper.getView(R.id.tv_status);
        // Visibility depends only on isPub, so the label text below is still set even when the
        // label is hidden.
        tv_status.setVisibility(isPub?View.VISIBLE:View.GONE);
        // Status codes "1", "2" and "3" map to three fixed labels; any other code clears the text,
        // because a recycled view would otherwise keep the previous row's label.
        if(item.getStatus().equals("1")){
            tv_status.setText("未读");
        }else if(item.getStatus().equals("2")){
            tv_status.setText("已读");
        }else if(item.getStatus().equals("3")){
            tv_status.setText("回复");
        }else{
            tv_status.setText("");
        }

        helper.setText(R.id.tv_name, item.getRealname());
        helper.setText(R.id.tv_job, DataUtils.getTaskJob(item.getJob_name(),item.getVillage_job_name()));
        MyGlide.showImage(context, item.getHeadimg(), helper.getView(R.id.iv_head));
    }

}
