/*
 * Lists diary entries with a formatted creation date and the entry title.
 */
package com.teldera.FengRuiNong.adapter;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.DiaryListBean;
import com.teldera.FengRuiNong.utils.MyUtils;

import java.util.List;

public class DiaryListAdapter extends BaseQuickAdapter<DiaryListBean.DataBean, BaseViewHolder> {
    public DiaryListAdapter(int layoutResId, List<DiaryListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiaryListBean.DataBean item) {
        // create_time goes through MyUtils.getDateFormateYMDAdd before display, while the title is
        // shown as stored.
        helper.setText(R.id.tv_time, MyUtils.getDateFormateYMDAdd(item.getCreate_time()));
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
