/*
 * Shows one card per village-form group: the group name as a title and, inside the card, a nested
 * vertical list of the group's children, each drawn by VillageFormChildAdapter with the
 * item_village_form_child layout.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.VillageMessageBean;

import java.util.List;

public class VillageFormAdapter extends BaseQuickAdapter<VillageMessageBean.DataBean, BaseViewHolder> {

    /**
     * Used only to build the nested list's LinearLayoutManager.
     */
    private Context context;

    public VillageFormAdapter(Context context, int layoutResId, List<VillageMessageBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VillageMessageBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getName());
        // Each bind gives the nested list a new layout manager and a new child adapter, so a
        // recycled card never keeps the previous group's children.
        RecyclerView rv = helper.getView(R.id.rv_item);
        rv.setLayoutManager(new LinearLayoutManager(context));
        VillageFormChildAdapter itemAdapter = new VillageFormChildAdapter(
                R.layout.item_village_form_child,
                item.getChildren());

        rv.setAdapter(itemAdapter);

    }
}
