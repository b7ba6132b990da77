/*
 * Lists published village notices by title and creation time, and shows a header view above the
 * first row only.
 */
package com.teldera.FengRuiNong.adapter;

import android.view.View;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.CunQingPubBean;

import java.util.List;

public class VillagePubAdapter extends BaseQuickAdapter<CunQingPubBean.DataBean, BaseViewHolder> {
    public VillagePubAdapter(int layoutResId, List<CunQingPubBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CunQingPubBean.DataBean item) {
        // Both cases are set because rows are recycled; without the GONE branch a header shown at
        // position 0 would reappear on any later item that reuses that view.
        helper.getView(R.id.view_header).setVisibility(helper.getLayoutPosition()==0?View.VISIBLE:View.GONE);
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_time, item.getCreatetime());

    }
}
