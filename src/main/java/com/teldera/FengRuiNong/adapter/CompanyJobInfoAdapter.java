/*
 * Shows one company job post with its headcount, requirements, pay, contact name and work time,
 * plus a call button that dials the post's phone number.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.CompanyJobInfoBean;
import com.teldera.FengRuiNong.utils.MyUtils;

import java.util.List;

public class CompanyJobInfoAdapter extends BaseQuickAdapter<CompanyJobInfoBean.DataBean, BaseViewHolder> {
    private Context context;

    public CompanyJobInfoAdapter(Context context, int layoutResId, List<CompanyJobInfoBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyJobInfoBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getJob());
        // The count gets the suffix 人 (people), so 5 becomes "5人".
        helper.setText(R.id.tv_count, item.getNum() + "人");
        helper.setText(R.id.tv_education, item.getEducation());
        helper.setText(R.id.tv_age, item.getAge());
        helper.setText(R.id.tv_sex, item.getSex());
        helper.setText(R.id.tv_price, item.getPay());
        helper.setText(R.id.tv_contact, item.getPhone_name());
        helper.setText(R.id.tv_time, item.getLabor_time());

        Button button = helper.getView(R.id.btn_call);
        // An empty phone hides the button with INVISIBLE rather than GONE, so the button's space
        // in the row stays taken.
        button.setVisibility(item.getPhone().equals("") ? View.INVISIBLE : View.VISIBLE);

        // The listener captures this bind's item, and each rebind installs a new listener, so a
        // reused row dials the number of the item it now shows.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.callPhone(context, item.getPhone());
            }
        });
    }
}
