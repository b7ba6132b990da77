/*
 * Fills one job-listing row with the job title, pay, company name and address. Four requirement
 * fields are shown as a Chinese label (education, age, sex, experience) followed by the raw value.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.JobListBean;

import java.util.List;

public class CompanyJobAdapter extends BaseQuickAdapter<JobListBean.DataBean, BaseViewHolder> {
    private Context context;

    public CompanyJobAdapter(Context context, int layoutResId, List<JobListBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, JobListBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getJob());
        helper.setText(R.id.tv_money, item.getPay());
        helper.setText(R.id.tv_company, item.getName());
        helper.setText(R.id.tv_address, item.getCompany_address());
        // The label and value are joined with no separator, so an education of "本科" becomes
        // "学历本科".
        helper.setText(R.id.tv_xueli, "学历" + item.getEducation());
        helper.setText(R.id.tv_age, "年龄" + item.getAge());
        helper.setText(R.id.tv_sex, "性别" + item.getSex());
        helper.setText(R.id.tv_jy, "经验" + item.getJy());
    }
}
