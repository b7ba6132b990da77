/*
 * Shows the names of help members, one per row, and hides the row's go view on every bind.
 */
package com.teldera.FengRuiNong.adapter;

import android.view.View;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.HelpMemberNameBean;

import java.util.List;

public class HelpMemberAdapter extends BaseQuickAdapter<HelpMemberNameBean.DataBean, BaseViewHolder> {

    public HelpMemberAdapter(int layoutResId, List<HelpMemberNameBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpMemberNameBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getRealname());
        // Hidden on every bind, so no row of this list shows the go view, whether newly created or
        // recycled.
        helper.getView(R.id.go).setVisibility(View.GONE);


    }
}
