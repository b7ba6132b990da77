/*
 * Fills each visit list row with the record's creation time, formatted by a date helper, and its
 * title. The list given to the constructor is the one the adapter renders, so rows added to it
 * appear after the next data reset.
 */
package com.teldera.FengRuiNong.ui.ecun.work.proprietary;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.utils.MyUtils;

import java.util.List;

class VisitListAdapter extends BaseQuickAdapter<VisitListBean.DataBean, BaseViewHolder> {
    public VisitListAdapter(int layoutResId, @Nullable List<VisitListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VisitListBean.DataBean bean) {
        // create_time passes through the date helper before display rather than being shown in the
        // form the server sends.
        helper.setText(R.id.tv_time, MyUtils.getDateFormateYMDAdd(bean.getCreate_time()));
        helper.setText(R.id.tv_title, bean.getTitle());
    }
}
