/*
 * Binds a list of issued tasks with the publisher's avatar, name, job, the task title, a count of
 * receivers and the formatted creation date. Tapping the receiver area opens
 * TaskReceiveUserActivity for that task.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.TaskListBean;
import com.teldera.FengRuiNong.ui.yicun.TaskReceiveUserActivity;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;

import java.util.List;

public class RecTaskListAdapter extends BaseQuickAdapter<TaskListBean.DataBean, BaseViewHolder> {
private Context context;
    public RecTaskListAdapter(Context context,int layoutResId, @Nullable List<TaskListBean.DataBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListBean.DataBean item) {
        MyGlide.showImage(context,item.getHeadimg(),helper.getView(R.id.iv_head));
        LinearLayout llReceive=helper.getView(R.id.ll_receive);
       helper.setText(R.id.tv_name,item.getRealname());
       helper.setText(R.id.tv_title,item.getTitle());
       helper.setText(R.id.tv_job,item.getJob_name());
        // A receive_user_num of 5 shows as "接收(5)人".
        helper.setText(R.id.tv_receive_count,"接收("+item.getReceive_user_num()+")人");
        helper.setText(R.id.tv_time,MyUtils.getDateFormateYMDAdd(item.getCreate_time()));
        // The intent carries the task id and a fixed type of "1". It starts from the stored
        // context, so an Activity context lets it launch without a new-task flag.
        llReceive.setOnClickListener(v -> {
                Intent intent = new Intent(context, TaskReceiveUserActivity.class);
                intent.putExtra("id",item.getId());
                intent.putExtra("type","1");
                context.startActivity(intent);
        });
    }
}
