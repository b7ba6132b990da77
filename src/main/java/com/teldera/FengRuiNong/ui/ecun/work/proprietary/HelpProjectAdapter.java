/*
 * Fills each row of the project picker list by setting its tv_name text to the item's project
 * name. The rows shown come from the list passed to the constructor.
 */
package com.teldera.FengRuiNong.ui.ecun.work.proprietary;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;

import java.util.List;

class HelpProjectAdapter extends BaseQuickAdapter<HelpProjectBean.DataBean, BaseViewHolder> {
    public HelpProjectAdapter(int layoutResId, @Nullable List<HelpProjectBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HelpProjectBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getProject_name());
    }
}
