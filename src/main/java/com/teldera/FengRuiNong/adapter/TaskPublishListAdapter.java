/*
 * Lists published tasks with the publisher's avatar, name, job, title and creation time, plus a
 * summary line of reply, unread and receiver counts. Tapping ll_receive does no work here: it
 * hands the row position to the TaskCallBack supplied by the owner, which decides what happens
 * next.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.TaskListBean;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;

import java.util.List;

public class TaskPublishListAdapter extends BaseQuickAdapter<TaskListBean.DataBean, BaseViewHolder> {
    private Context context;
    private TaskCallBack callBack;

    public TaskPublishListAdapter(Context context, int layoutResId, List<TaskListBean.DataBean> data, TaskCallBack callBack) {
        super(layoutResId, data);
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    protected void convert(final BaseViewHolder helper, TaskListBean.DataBean item) {
        MyGlide.showImage(context, item.getHeadimg(), helper.getView(R.id.iv_head));
        LinearLayout ll_receive = helper.getView(R.id.ll_receive);
        helper.setText(R.id.tv_name, item.getRealname());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_job, item.getJob_name());
        // The three counts are joined into one string in a fixed order, so 2 replies, 5 unread and
        // 10 receivers appear as 2, 5 and 10 inside their labels.
        helper.setText(R.id.tv_receive_count, "回复(" + item.getHave_reply_num() + ")  未读(" +
                item.getNot_read_num() + ")  接收(" + item.getReceive_user_num() + ")");
        helper.setText(R.id.tv_time, MyUtils.getDateFormateYMDAdd(item.getCreate_time()));

        ll_receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not when the row was bound, so it
                // stays correct after items shift.
                callBack.onReceive(helper.getLayoutPosition());
            }
        });
    }

    public interface TaskCallBack {
        void onReceive(int position);
    }
}
