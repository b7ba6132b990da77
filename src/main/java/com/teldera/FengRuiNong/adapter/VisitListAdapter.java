/*
 * Lists visit records, one per row, with each title and its create_time as formatted by
 * MyUtils.getDateFormateYMDAdd.
 */
package com.teldera.FengRuiNong.adapter;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.VisitListBean;
import com.teldera.FengRuiNong.utils.MyUtils;

import java.util.List;

public class VisitListAdapter extends BaseQuickAdapter<VisitListBean.DataBean, BaseViewHolder> {
    public VisitListAdapter(int layoutResId, List<VisitListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitListBean.DataBean item) {
        helper.setText(R.id.tv_time, MyUtils.getDateFormateYMDAdd(item.getCreate_time()));
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
