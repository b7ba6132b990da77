/*
 * Lists city names and highlights one row, chosen by position, in light grey (#f6f6f6) while the
 * rest stay white. The first row is highlighted until setSelect is called.
 */
package com.teldera.FengRuiNong.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.AreaBean;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<AreaBean.DataBean, BaseViewHolder> {
    private String colorUnSelect = "#ffffff";
    private String colorSelect = "#f6f6f6";
    private int index;

    public CityAdapter(int layoutResId, List<AreaBean.DataBean> data) {
        super(layoutResId, data);
        index = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getName());

        LinearLayout layout = helper.getView(R.id.ll_bg);
        if (helper.getLayoutPosition() == index) {
            layout.setBackgroundColor(Color.parseColor(colorSelect));
        } else {
            layout.setBackgroundColor(Color.parseColor(colorUnSelect));
        }
    }

    /**
     * Every row is rebound, so the old highlight is cleared and the new one drawn in one pass.
     */
    public void setSelect(int pos) {
        index = pos;
        notifyDataSetChanged();
    }
}
