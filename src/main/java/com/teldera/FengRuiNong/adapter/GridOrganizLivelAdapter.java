/*
 * Lists organisation levels with a name and a member count. The level given to setLevel decides
 * whether the town name ("3") or the village name ("4") is shown.
 */
package com.teldera.FengRuiNong.adapter;

import androidx.annotation.Nullable;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.GridOrganizationalStructureBean;

import java.util.List;

public class GridOrganizLivelAdapter extends BaseQuickAdapter<GridOrganizationalStructureBean.DataBean.LevelDataBean, BaseViewHolder> {
    /**
     * Null until setLevel is called. convert calls equals on it, so setLevel must come before the
     * first bind.
     */
    private String level;

    public GridOrganizLivelAdapter(int layoutResId, @Nullable List<GridOrganizationalStructureBean.DataBean.LevelDataBean> data) {
        super(layoutResId, data);
    }

    public void setLevel(String level) {
        this.level = level;
    }

    @Override
    protected void convert(BaseViewHolder helper, GridOrganizationalStructureBean.DataBean.LevelDataBean item) {
        // Any other level value leaves tv_name untouched, so a recycled row keeps its older text.
        if (level.equals("3")) {
            helper.setText(R.id.tv_name, item.getTown_name());
        } else if (level.equals("4")) {
            helper.setText(R.id.tv_name, item.getVillage_name());
        }
        // For example, a num of 12 shows "(12人)".
        helper.setText(R.id.tv_count, "(" + item.getNum() + "人)");

    }
}
