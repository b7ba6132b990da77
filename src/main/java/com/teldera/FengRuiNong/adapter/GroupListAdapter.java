/*
 * Shows each group in a list as one row whose title is the group's name. The adapter only sets
 * that text; all other row behaviour comes from the base adapter it extends.
 */
package com.teldera.FengRuiNong.adapter;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.GroupListBean;

import java.util.List;

public class GroupListAdapter extends BaseQuickAdapter<GroupListBean.DataBean.GroupBean, BaseViewHolder> {

    public GroupListAdapter(int layoutResId, List<GroupListBean.DataBean.GroupBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupListBean.DataBean.GroupBean item) {

        helper.setText(R.id.tv_title, item.getGroup_name());


    }
}
