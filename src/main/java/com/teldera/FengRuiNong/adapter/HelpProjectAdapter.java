/*
 * Shows help project names, one per row, with the row's go view hidden.
 */
package com.teldera.FengRuiNong.adapter;

import android.view.View;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.HelpProjectBean;

import java.util.List;

public class HelpProjectAdapter extends BaseQuickAdapter<HelpProjectBean.DataBean, BaseViewHolder> {

    public HelpProjectAdapter(int layoutResId, List<HelpProjectBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpProjectBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getProject_name());
        // Set on every bind, so no row of this list shows the go view, whether newly created or
        // recycled.
        helper.getView(R.id.go).setVisibility(View.GONE);


    }
}
