/*
 * Shows receivers grouped by village: each row sets the village name and builds a nested vertical
 * list of that village's users with TaskReceiveUserAdapter. The isPub flag is only passed through
 * to the inner adapter, where it controls whether the status label is shown.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.TaskRecUserBean;

import java.util.List;

public class TaskReceiveAdapter extends BaseQuickAdapter<TaskRecUserBean.DataBean, BaseViewHolder> {
    private Context context;
    private boolean isPub = false;

    public TaskReceiveAdapter(boolean isPub,Context context, int layoutResId, List<TaskRecUserBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.isPub = isPub;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskRecUserBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getVillage_name());
        RecyclerView rv_user = helper.getView(R.id.rv_user);
        // A new layout manager and a new inner adapter are created on every bind, so the nested
        // list always matches the current item's user list.
        rv_user.setLayoutManager(new LinearLayoutManager(context));
        rv_user.setAdapter(new TaskReceiveUserAdapter(isPub,context, R.layout.item_task_receive_user, item.getUser_list()));
    }
}
