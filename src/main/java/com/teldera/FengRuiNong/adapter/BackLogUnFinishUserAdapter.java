/*
 * Lists users of a to-do with avatar, name and time, formatting the time through MyUtils.strToDate
 * and getDateFormateMDHM under the same label as the finished list.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.BackLogUserBean;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;

import java.util.List;

public class BackLogUnFinishUserAdapter extends BaseQuickAdapter<BackLogUserBean, BaseViewHolder> {
    private Context context;

    public BackLogUnFinishUserAdapter(Context context, int layoutResId, List<BackLogUserBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BackLogUserBean item) {
        MyGlide.showImage(context, item.getHeadImg(), helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getName());
        // Every item's time goes straight to strToDate; unlike the finished list, there is no
        // branch for an empty string.
        String strHourAndMinute = MyUtils.getDateFormateMDHM(MyUtils.strToDate(item.getTime()));
        helper.setText(R.id.tv_time, "完成日期:" + strHourAndMinute);
    }
}
