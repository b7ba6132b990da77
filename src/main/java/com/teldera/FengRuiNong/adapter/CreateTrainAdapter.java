/*
 * Lists training entries by title only, one text field per row, with no clicks handled here.
 */
package com.teldera.FengRuiNong.adapter;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.TrainBean;

import java.util.List;

public class CreateTrainAdapter extends BaseQuickAdapter<TrainBean.DataBean, BaseViewHolder> {
    public CreateTrainAdapter(int layoutResId, List<TrainBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
    }
}
