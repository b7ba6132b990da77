/*
 * Lists work-documentary history entries with a finish time and work requirement. Both texts turn
 * red for entries whose type is "1" and go back to their layout colors otherwise. A tap on a row's
 * info button is passed to the CallBack with that row's position.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.WorkDocumentaryHistoryBean;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

import java.util.List;

public class WorkDocumentaryHistoryAdapter extends BaseQuickAdapter<WorkDocumentaryHistoryBean.DataBean, BaseViewHolder> {

    private CallBack callBack;
    private Context context;


    public WorkDocumentaryHistoryAdapter(Context context, int layoutResId, List<WorkDocumentaryHistoryBean.DataBean> data, CallBack callBack) {
        super(layoutResId, data);
        this.callBack = callBack;
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, WorkDocumentaryHistoryBean.DataBean item) {
        TextView tv_time = helper.getView(R.id.tv_time);
        tv_time.setText(MyUtils.getDateFormateYMDAdd(item.getFinish_time()));
        TextView tv_work = helper.getView(R.id.tv_work);
        tv_work.setText(item.getWork_requirement());
        // The first bind on a view stores its original text colors in a tag keyed by the view's
        // own id, before any red is applied. Later binds on the recycled view read that tag back,
        // so a row that turned red for a type "1" item gets its layout color again when it shows
        // another type.
        if (tv_time.getTag(R.id.tv_time) == null) {
            tv_time.setTag(R.id.tv_time, tv_time.getTextColors());
        }
        if (tv_work.getTag(R.id.tv_work) == null) {
            tv_work.setTag(R.id.tv_work, tv_work.getTextColors());
        }
        if (item.getType().equals("1")) {
            tv_time.setTextColor(context.getResources().getColor(R.color.red));
            tv_work.setTextColor(context.getResources().getColor(R.color.red));

        } else {
            tv_time.setTextColor((ColorStateList) tv_time.getTag(R.id.tv_time));
            tv_work.setTextColor((ColorStateList) tv_work.getTag(R.id.tv_work));
        }
        RoundButton btn_info = helper.getView(R.id.btn_info);
        btn_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the button is tapped, not when the row was bound.
                callBack.onClick(helper.getLayoutPosition());
            }
        });
    }

    /**
     * Receives info-button taps; pos is the row's layout position at the moment of the tap.
     */
    public interface CallBack {

        void onClick(int pos);
    }

}
