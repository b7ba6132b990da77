/*
 * Shows help records as rows of date and title, each taken as a plain string from its bean.
 */
package com.teldera.FengRuiNong.adapter;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.HelpListBean;

import java.util.List;

public class HelpListAdapter extends BaseQuickAdapter<HelpListBean.DataBean, BaseViewHolder> {

    public HelpListAdapter(int layoutResId, List<HelpListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpListBean.DataBean item) {
        helper.setText(R.id.tv_time, item.getHelp_date());
        helper.setText(R.id.tv_title, item.getTitle());

    }
}
