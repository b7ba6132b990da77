/*
 * Shows module groups: each row has a group name and a nested four-column grid of child modules
 * drawn by ServiceCounterAdapter. Taps on a child reach CallBack as the outer group position and
 * the inner child position.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.GovernmentIndexBean;
import com.teldera.FengRuiNong.config.MyPreference;

import java.util.List;

public class ServiceCounterGroupAdapter extends BaseQuickAdapter<GovernmentIndexBean.DataBean.ModuleListBean, BaseViewHolder> {
    private Context context;
    private CallBack callBack;
    private MyPreference pref;

    public ServiceCounterGroupAdapter(Context context, int layoutResId, List<GovernmentIndexBean.DataBean.ModuleListBean> data, CallBack callBack) {
        super(layoutResId, data);

        this.context = context;
        this.callBack = callBack;
        // Taken once, when the adapter is constructed.
        pref = MyPreference.getInstance(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, GovernmentIndexBean.DataBean.ModuleListBean item) {
        helper.setText(R.id.tv_name, item.getModule_name());


        // A fresh child adapter is made on each bind, so a reused row never keeps another group's
        // children.
        ServiceCounterAdapter adapter = new ServiceCounterAdapter(context, R.layout.item_work, item.getChildren());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // group is the outer row's position when the click happens; position indexes the
                // group's children list.
                callBack.onClick(helper.getLayoutPosition(), position);
            }
        });
        RecyclerView rvItem = helper.getView(R.id.rv_item);
        // Four columns must match the divide-by-four in ServiceCounterAdapter's dot margin, or the
        // red dot is misplaced.
        rvItem.setLayoutManager(new GridLayoutManager(context, 4));
        rvItem.setAdapter(adapter);
    }

    public interface CallBack {
        void onClick(int group, int position);
    }
}
