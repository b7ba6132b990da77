/*
 * Binds each help record to a list row, putting its help date in tv_time and its title in
 * tv_title.
 */
package com.teldera.FengRuiNong.ui.ecun.work.proprietary;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;

import java.util.List;

class HelpListAdapter extends BaseQuickAdapter<HelpListBean.DataBean, BaseViewHolder> {
    /**
     * HelpListActivity passes in the same list it appends to, so new rows show once it calls
     * setNewData.
     */
    public HelpListAdapter(int layoutResId, @Nullable List<HelpListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HelpListBean.DataBean item) {
        helper.setText(R.id.tv_time, item.getHelp_date());
        helper.setText(R.id.tv_title,item.getTitle());
    }
}
