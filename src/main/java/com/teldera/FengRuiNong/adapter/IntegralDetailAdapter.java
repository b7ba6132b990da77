/*
 * Lists appraisal records. Each row shows the creation time formatted into the appraisal_log
 * string and the score with the 积分 suffix. Its look button reports the row position through
 * CallBack so the host can open that record.
 */
package com.teldera.FengRuiNong.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.IntegralDetailBean;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.xuexiang.xui.utils.ResUtils;

import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class IntegralDetailAdapter extends BaseQuickAdapter<IntegralDetailBean.DataBean, BaseViewHolder> {
    private CallBack callBack;

    public IntegralDetailAdapter(int layoutResId, @Nullable List<IntegralDetailBean.DataBean> data,CallBack callBack) {
        super(layoutResId, data);
        this.callBack=callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralDetailBean.DataBean item) {
        // The created time is first turned into a date string by MyUtils.getDateFormateYMDAdd3,
        // then substituted into the appraisal_log resource pattern with String.format.
        helper.setText(R.id.tv_date, String.format(ResUtils.getString(R.string.appraisal_log),MyUtils.getDateFormateYMDAdd3(item.getCreate_time())));
        helper.setText(R.id.tv_count,item.getScore()+"积分");
        FancyButton btn_look = helper.getView(R.id.btn_look);
        btn_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the button is tapped, not when the row was bound.
                callBack.onInfo(helper.getLayoutPosition());
            }
        });
    }


    public interface CallBack {
        void onInfo(int position);
    }
}
