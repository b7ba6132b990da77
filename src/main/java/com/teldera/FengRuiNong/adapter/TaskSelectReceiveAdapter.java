/*
 * Drives a two-level receiver picker, where each village row holds a nested list of its users
 * built with TaskSelectReceiveUserAdapter. Taps are reported, not handled. A tap on a user gives
 * TaskCallBack.onSingle both the village row position and the user position. A tap on the village
 * row's ll_bg gives onAll the village position. Check marks come from isCheckedAll and each user's
 * own flag, so they change only after the owner updates those flags and the rows are bound again.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.TaskRecUserBean;

import java.util.List;

public class TaskSelectReceiveAdapter extends BaseQuickAdapter<TaskRecUserBean.DataBean, BaseViewHolder> {
    private Context context;
    private TaskCallBack callBack;

    public TaskSelectReceiveAdapter(Context context, int layoutResId, List<TaskRecUserBean.DataBean> data, TaskCallBack callBack) {
        super(layoutResId, data);
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    protected void convert(final BaseViewHolder helper, TaskRecUserBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getVillage_name());
        View view_all = helper.getView(R.id.view_all);
        // The select-all mark is shown only when the village has at least one user; a null list is
        // treated the same as an empty one.
        if (item.getUser_list() != null && item.getUser_list().size() > 0) {
            view_all.setVisibility(View.VISIBLE);
        } else {
            view_all.setVisibility(View.GONE);
        }
        view_all.setBackgroundResource(item.isCheckedAll() ? R.mipmap.check_checked : R.mipmap.check_unchecked);
        RecyclerView rv_user = helper.getView(R.id.rv_user);
        rv_user.setLayoutManager(new LinearLayoutManager(context));
        rv_user.setAdapter(new TaskSelectReceiveUserAdapter(context, R.layout.item_task_select_user, item.getUser_list(), new TaskSelectReceiveUserAdapter.SelectCallBack() {
            @Override
            public void onSelect(int position) {
                // The outer position is read at tap time from the captured group holder and paired
                // with the inner adapter's position.
                callBack.onSingle(helper.getLayoutPosition(), position);
            }
        }));

        LinearLayout ll_bg = helper.getView(R.id.ll_bg);
        ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onAll(helper.getLayoutPosition());
            }
        });
    }

    public interface TaskCallBack {
        void onSingle(int position, int chilidposition);

        void onAll(int position);
    }
}
