/*
 * Builds a two-level menu: each group row shows its module name and a nested four-column grid of
 * its children rendered by WorkAdapter. Taps on a child reach the CallBack as the group's position
 * plus the child's index within that group, so the caller can find the tapped module in its own
 * list. A header view appears only above the first group.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.YiCunMainBean;
import com.teldera.FengRuiNong.config.MyPreference;

import java.util.List;

public class WorkGroupAdapter extends BaseQuickAdapter<YiCunMainBean.DataBean.ModuleListBean, BaseViewHolder> {

    private Context context;
    private CallBack callBack;
    private MyPreference pref;

    public WorkGroupAdapter(Context context, int layoutResId, @Nullable List<YiCunMainBean.DataBean.ModuleListBean> data, CallBack callBack) {
        super(layoutResId, data);
        this.context = context;
        this.callBack = callBack;
        this.pref = MyPreference.getInstance(context);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, YiCunMainBean.DataBean.ModuleListBean item) {
        helper.setText(R.id.tv_name, item.getModule_name());
        // This is set on every bind because rows are recycled; otherwise a reused row could keep
        // the header meant for position 0.
        helper.getView(R.id.view_header).setVisibility(helper.getLayoutPosition()==0?View.VISIBLE: View.GONE);
        // A new child adapter and click listener are created per bind, so each listener refers to
        // this row's children.
        WorkAdapter workAdapter = new WorkAdapter(context, R.layout.item_work, item.getChildren());
        workAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The group comes from the holder at tap time and position is the child index in
                // the nested grid; for example, the third icon of the second group reports (1, 2)
                // when no header views are added.
                callBack.onClick(helper.getLayoutPosition(), position);
            }
        });
        RecyclerView recyclerView = helper.getView(R.id.rv_item);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(workAdapter);
    }

    public interface CallBack {
        void onClick(int group, int child);
    }
}
