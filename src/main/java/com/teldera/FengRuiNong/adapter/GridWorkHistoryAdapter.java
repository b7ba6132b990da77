/*
 * Lists past grid work check sheets, one row per record, showing its check time and its fill-in
 * time with fixed suffixes. Taps on a row's info button go to the CallBack.
 */
package com.teldera.FengRuiNong.adapter;

import android.view.View;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.GridWorkHistoryBean;

import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class GridWorkHistoryAdapter extends BaseQuickAdapter<GridWorkHistoryBean.DataBean, BaseViewHolder> {

    private CallBack callBack;

    public GridWorkHistoryAdapter(int layoutResId, List<GridWorkHistoryBean.DataBean> data, CallBack callBack) {
        super(layoutResId, data);
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder holder, GridWorkHistoryBean.DataBean item) {
        holder.setText(R.id.tv_name, item.getCheck_time()+ "网格工作检查表");
        holder.setText(R.id.tv_time, item.getCreate_time() +"填写");
        FancyButton btn_info = holder.getView(R.id.btn_info);
        btn_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the button is tapped, not captured at bind time, so it
                // matches the row's current place in the list.
                callBack.onInfo(holder.getLayoutPosition());
            }
        });

    }

    public interface CallBack {
        void onInfo(int pos);
    }
}
