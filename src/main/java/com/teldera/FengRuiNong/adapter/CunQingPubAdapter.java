/*
 * Binds one published item's title and creation time, and shows a header view only above the first
 * row.
 */
package com.teldera.FengRuiNong.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.CunQingPubBean;

import java.util.List;

public class CunQingPubAdapter extends BaseQuickAdapter<CunQingPubBean.DataBean, BaseViewHolder> {


    public CunQingPubAdapter(int layoutResId, @Nullable List<CunQingPubBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CunQingPubBean.DataBean item) {
        // GONE rather than INVISIBLE, so rows after the first take no space for the header. A
        // recycled first row is set back to VISIBLE when it is bound at position 0 again.
        helper.getView(R.id.view_header).setVisibility(helper.getLayoutPosition()==0?View.VISIBLE:View.GONE);
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_time, item.getCreatetime());
    }
}
