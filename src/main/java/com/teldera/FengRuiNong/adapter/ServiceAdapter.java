/*
 * Shows service groups: each row carries a title, an icon and a nested four-column grid built from
 * the group's service_info list. A tap inside a grid reaches CallBack as a pair of the outer row
 * position and the inner item position.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.ServiceBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

public class ServiceAdapter extends BaseQuickAdapter<ServiceBean.DataBean, BaseViewHolder> {

    private Context context;
    private CallBack callBack;

    public ServiceAdapter(Context context, int layoutResId, List<ServiceBean.DataBean> data, CallBack callback) {
        super(layoutResId, data);
        this.context = context;
        this.callBack = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getCodename());
        ImageView iv_biao = helper.getView(R.id.view_biao);
        MyGlide.showImage(context, item.getIcon(), iv_biao);
        RecyclerView rv_item = helper.getView(R.id.rv_item);
        // A new layout manager and inner adapter are created on every bind, so a reused row always
        // shows the current group's items.
        rv_item.setLayoutManager(new GridLayoutManager(context, 4));
        ServiceItemAdapter itemAdapter = new ServiceItemAdapter(context, R.layout.item_service_list, item.getService_info());
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // group comes from the outer row at click time and position from the inner
                // adapter, so the receiver indexes
                // data.get(group).getService_info().get(position).
                callBack.onItemClick(helper.getLayoutPosition(), position);
            }
        });
        rv_item.setAdapter(itemAdapter);

    }

    /**
     * This is the only path out for taps on nested items; taps on the outer row itself are not
     * routed here.
     */
    public interface CallBack {
        void onItemClick(int group, int position);
    }
}
