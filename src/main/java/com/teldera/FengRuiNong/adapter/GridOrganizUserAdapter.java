/*
 * Binds one village member row, showing the member's name and grid job from a VillageDataBean.
 */
package com.teldera.FengRuiNong.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.GridOrganizationalStructureBean;

import java.util.List;

public class GridOrganizUserAdapter extends BaseQuickAdapter<GridOrganizationalStructureBean.DataBean.VillageDataBean
        , BaseViewHolder> {
    public GridOrganizUserAdapter(int layoutResId, @Nullable List<GridOrganizationalStructureBean.DataBean.VillageDataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Both values are shown exactly as the bean holds them, with no formatting or fallback text.
     */
    @Override
    protected void convert(BaseViewHolder helper, GridOrganizationalStructureBean.DataBean.VillageDataBean item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_job, item.getGrid_job());
    }
}
