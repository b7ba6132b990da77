/*
 * Renders each person in the member picker as a single text row by setting tv_name to the person's
 * real name. The row layout is the one passed in, which HelpMemberListActivity gives as
 * item_only_text.
 */
package com.teldera.FengRuiNong.ui.ecun.work.proprietary;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.HelpMemberNameBean;

import java.util.List;

class MemberNameAdapter extends BaseQuickAdapter<HelpMemberNameBean.DataBean, BaseViewHolder> {
    public MemberNameAdapter(int layoutResId, @Nullable List<HelpMemberNameBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HelpMemberNameBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getRealname());
    }
}
