/*
 * Lists tasks with the publisher's avatar, name and job, the title, the creation time and one
 * summary line of reply, unread and receiver counts. Tapping the receive area opens
 * TaskReceiveUserActivity for that task. The adapter keeps only the context, which it needs for
 * image loading and for starting that activity.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.TaskListBean;
import com.teldera.FengRuiNong.ui.yicun.TaskReceiveUserActivity;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;

import java.util.List;

public class PubTaskListAdapter extends BaseQuickAdapter<TaskListBean.DataBean, BaseViewHolder> {

    private Context context;

    public PubTaskListAdapter(Context context,int layoutResId, @Nullable List<TaskListBean.DataBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final TaskListBean.DataBean item) {
       MyGlide.showImage(context,item.getHeadimg(),helper.getView(R.id.iv_head));
       LinearLayout llReceive=helper.getView(R.id.ll_receive);

       helper.setText(R.id.tv_name,item.getRealname());
       helper.setText(R.id.tv_title,item.getTitle());
       helper.setText(R.id.tv_job,item.getJob_name());
       // Builds a single line from three counts, separated by two spaces. For example, 3 replies,
       // 1 unread and 5 receivers give 回复(3)  未读(1)  接收(5).
       helper.setText(R.id.tv_receive_count,"回复("+item.getHave_reply_num()+")  未读("+item.getNot_read_num()+")  接收("+item.getReceive_user_num()+")");
       // The raw creation time goes through MyUtils.getDateFormateYMDAdd before display, the same
       // way PubTaskFeedAdapter formats its times.
       helper.setText(R.id.tv_time, MyUtils.getDateFormateYMDAdd(item.getCreate_time()));

       // Opens TaskReceiveUserActivity with the task id and type "0". The listener is set again on
       // every bind, so it always carries the bound item's id.
       llReceive.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent intent = new Intent(context, TaskReceiveUserActivity.class);
               intent.putExtra("id",item.getId());
               intent.putExtra("type","0");
               context.startActivity(intent);
           }
       });
    }
}
