/*
 * Shows one area row per entry with the number of people in it. The row is named by town or by
 * village, depending on the level passed to setLevel.
 */
package com.teldera.FengRuiNong.adapter;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.GridStatisticalUserFilterBean;

import java.util.List;

public class GridWorkStatisticalUserFilterLivelAdapter extends BaseQuickAdapter<GridStatisticalUserFilterBean.DataBean.VillageListBean, BaseViewHolder> {

    // 3表示镇级 4表示村级
    private String level;

    public GridWorkStatisticalUserFilterLivelAdapter(int layoutResId, List<GridStatisticalUserFilterBean.DataBean.VillageListBean> data) {
        super(layoutResId, data);
    }

    public void setLevel(String level) {
        this.level = level;
    }

    @Override
    protected void convert(BaseViewHolder helper, GridStatisticalUserFilterBean.DataBean.VillageListBean item) {

        // level must be set before the list binds, since it is compared here directly. For a value
        // other than "3" or "4" the name is left unset, and a recycled row then keeps the previous
        // entry's name.
        if (level.equals("3")) {
            helper.setText(R.id.tv_name, item.getTown_name());
        } else if (level.equals("4")) {
            helper.setText(R.id.tv_name, item.getVillage_name());
        }
        helper.setText(R.id.tv_count, "("+item.getNum()+"人)");


    }
}
