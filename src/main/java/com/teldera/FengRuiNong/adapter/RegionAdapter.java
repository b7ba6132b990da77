/*
 * Lists area names and gives the selected row a light grey background. setSelect stores the chosen
 * position and rebinds every row, so exactly one row, or none, is highlighted.
 */
package com.teldera.FengRuiNong.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.AreaBean;

import java.util.List;

public class RegionAdapter extends BaseQuickAdapter<AreaBean.DataBean, BaseViewHolder> {

    private String colorUnSelect = "#ffffff";
    private String colorSelect = "#f6f6f6";
    /**
     * -1 matches no layout position, so nothing is highlighted until setSelect is called.
     */
    private int index = -1;

    public RegionAdapter(int layoutResId, List<AreaBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getName());
        LinearLayout ll_bg = helper.getView(R.id.ll_bg);
        // Both colors are assigned on each bind so a reused row drops an old highlight.
        if (helper.getLayoutPosition() == index) {
            ll_bg.setBackgroundColor(Color.parseColor(colorSelect));
        } else {
            ll_bg.setBackgroundColor(Color.parseColor(colorUnSelect));
        }
    }

    /**
     * notifyDataSetChanged rebinds all rows, which is what clears the previously highlighted row.
     */
    public void setSelect(int position) {
        this.index = position;
        notifyDataSetChanged();
    }
}
