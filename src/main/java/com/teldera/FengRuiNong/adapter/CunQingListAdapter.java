/*
 * Shows one village name per row, with no click handling or other state.
 */
package com.teldera.FengRuiNong.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.CunQingListBean;

import java.util.List;

public class CunQingListAdapter extends BaseQuickAdapter<CunQingListBean.DataBean, BaseViewHolder> {


    public CunQingListAdapter(int layoutResId, @Nullable List<CunQingListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper,CunQingListBean.DataBean item) {
        // Only the tv_name view is bound; any other view in the layout keeps its inflated
        // defaults.
        helper.setText(R.id.tv_name,item.getVillage_name());
    }
}
