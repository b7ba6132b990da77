/*
 * Binds each company entry to a list row. The logo is loaded through MyGlide into the image view.
 * The company name, the category name and the values from getPraise_count and getStep_count are
 * written into their text views.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.CompanyMessageListBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

public class InformationCompanyAdapter extends BaseQuickAdapter<CompanyMessageListBean.DataBean, BaseViewHolder> {
    private Context context;

    public InformationCompanyAdapter(Context context, int layoutResId, @Nullable List<CompanyMessageListBean.DataBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyMessageListBean.DataBean item) {
        MyGlide.showImage(context,item.getLogo_url(),helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title,item.getCompany_name());
        helper.setText(R.id.tv_industry,item.getCategory_name());
        // The two counts are passed to setText unchanged, with no formatting or suffix added here.
        helper.setText(R.id.tv_zan_count,item.getPraise_count());
        helper.setText(R.id.tv_cai_count,item.getStep_count());

    }
}
