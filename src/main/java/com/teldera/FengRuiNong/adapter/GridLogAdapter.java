/*
 * Binds grid-work log entries of one kind, chosen by type: "1" is a monthly record, "2" a
 * quarterly summary, "3" an annual task. Each row holds three ShadowLayout cards, and only the
 * card matching type is shown, with its own fields filled. isMe chooses between a "我的…" title and
 * one prefixed with the entry's realname. type is fixed at construction, so every row is of the
 * same kind.
 */
package com.teldera.FengRuiNong.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.GridLogBean;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.lihang.ShadowLayout;

import java.util.List;

public class GridLogAdapter extends BaseQuickAdapter<GridLogBean.DataBean, BaseViewHolder> {
    /**
     * Must be non-null. A value other than "1", "2" or "3" changes no visibility or text, so a row
     * keeps what the layout or an earlier bind set.
     */
    private String type;
    /**
     * True when listing the current user's own entries, which switches titles from realname to
     * "我的".
     */
    private boolean isMe;

    public GridLogAdapter(int layoutResId, String type, boolean isMe, @Nullable List<GridLogBean.DataBean> data) {
        super(layoutResId, data);
        this.type = type;
        this.isMe = isMe;
    }

    @Override
    protected void convert(BaseViewHolder helper, GridLogBean.DataBean item) {
        ShadowLayout rcMonth = helper.getView(R.id.rc_month);
        ShadowLayout rcQuarter = helper.getView(R.id.rc_quarter);
        ShadowLayout rcYear = helper.getView(R.id.rc_year);
        if (type.equals("1")) {
            rcMonth.setVisibility(View.VISIBLE);
            rcQuarter.setVisibility(View.GONE);
            rcYear.setVisibility(View.GONE);
            if (isMe) {
                helper.setText(R.id.tv_month_name, "我的月份纪实");
            } else {
                helper.setText(R.id.tv_month_name, item.getRealname() + "的月份纪实");
            }
            // create_time goes through getDateFormateMDHMAdd before display, and the same
            // formatting is used on all three cards.
            helper.setText(R.id.tv_month_time, MyUtils.getDateFormateMDHMAdd(item.getCreate_time()));
            helper.setText(R.id.tv_month_content, item.getMonth_work());
        } else if (type.equals("2")) {
            rcMonth.setVisibility(View.GONE);
            rcQuarter.setVisibility(View.VISIBLE);
            rcYear.setVisibility(View.GONE);
            if (isMe) {
                helper.setText(R.id.tv_quarter_name, "我的季度小结");
            } else {
                helper.setText(R.id.tv_quarter_name, item.getRealname() + "的季度小结");
            }
            // The quarterly card shows both the work content and the summary text.
            helper.setText(R.id.tv_quarter_content, item.getWork_content());
            helper.setText(R.id.tv_quarter_conclusion, item.getQuarterly_summary());
            helper.setText(R.id.tv_quarter_time, MyUtils.getDateFormateMDHMAdd(item.getCreate_time()));
        } else if (type.equals("3")) {
            rcMonth.setVisibility(View.GONE);
            rcQuarter.setVisibility(View.GONE);
            rcYear.setVisibility(View.VISIBLE);
            if (isMe) {
                helper.setText(R.id.tv_year_name, "我的年度任务");
            } else {
                helper.setText(R.id.tv_year_name, item.getRealname() + "的年度任务");
            }
            // The annual card shows the responsibility and the annual task.
            helper.setText(R.id.tv_year_responsibility, item.getResponsibility());
            helper.setText(R.id.tv_year_task, item.getAnnual_task());
            helper.setText(R.id.tv_year_time, MyUtils.getDateFormateMDHMAdd(item.getCreate_time()));
        }


    }
}
