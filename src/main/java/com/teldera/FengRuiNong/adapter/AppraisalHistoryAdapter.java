/*
 * Lists appraisal records, each row showing the record name and score behind fixed labels, plus
 * the creation time formatted by MyUtils. A details button on each row reports its layout position
 * to the CallBack passed in, so the caller looks up the record itself.
 */
package com.teldera.FengRuiNong.adapter;

import android.view.View;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.AppraisalHistoryBean;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

import java.util.List;

public class AppraisalHistoryAdapter extends BaseQuickAdapter<AppraisalHistoryBean.DataBean, BaseViewHolder> {

    private CallBack callback;

    public interface CallBack {
        void onInfo(int position);
    }

    public AppraisalHistoryAdapter(int layoutResId, List<AppraisalHistoryBean.DataBean> data, CallBack callBack) {
        super(layoutResId, data);
        this.callback = callBack;
    }

    @Override
    protected void convert(final BaseViewHolder helper,  AppraisalHistoryBean.DataBean item) {
        helper.setText(R.id.tv_name, "记录对象：" + item.getRecord_name());
        helper.setText(R.id.tv_value, "分值：" + item.getScore());
        // The raw creation time goes through MyUtils.getDateFormateYMDHMAdd before it is shown, so
        // it must be in the form that helper accepts.
        helper.setText(R.id.tv_time, MyUtils.getDateFormateYMDHMAdd(item.getCreate_time()));

        RoundButton button = helper.getView(R.id.btn_info);
        // The position is read at click time so it matches the row's current place in the list.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onInfo(helper.getLayoutPosition());
            }
        });

    }
}
