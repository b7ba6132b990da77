/*
 * Builds a sectioned menu where each MeItemBean row shows a title over a four-column nested grid
 * of its items, rendered by MeItemAdapter. A tap on any grid cell is reported to MeCallBack as the
 * section position plus the cell position.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MeItemBean;

import java.util.List;

public class MeAdapter extends BaseQuickAdapter<MeItemBean, BaseViewHolder> {

    private Context context;
    private MeCallBack callBack;

    public MeAdapter(Context context, int layoutResId, List<MeItemBean> data,MeCallBack callBack) {
        super(layoutResId, data);
        this.context = context;
        this.callBack =callBack;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MeItemBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        RecyclerView rvItem = helper.getView(R.id.rv_item);
        // A new layout manager and child adapter are created on every bind, so a recycled row
        // always shows the current section's items.
        rvItem.setLayoutManager(new GridLayoutManager(context, 4));
        MeItemAdapter meItemAdapter = new MeItemAdapter(R.layout.item_me_item, item.getItem());
        meItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The section position is read from helper at click time; the cell position comes
                // from the child adapter.
                callBack.onClick(helper.getLayoutPosition(),position);
            }
        });
        rvItem.setAdapter(meItemAdapter);
    }

    /**
     * pos is the section row and childPos is the cell within that section's grid.
     */
    public interface  MeCallBack {
        void onClick(int pos,int childPos);
    }
}
