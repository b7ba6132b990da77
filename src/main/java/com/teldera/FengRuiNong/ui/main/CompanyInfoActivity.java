/*
 * Shows a company profile built from a JSON string passed in the launching Intent under "data".
 * onCreate inflates the layout and binds the views. It then parses the extra into a CompanyBean
 * through the shared gson instance and calls initView, which copies the address, size,
 * description, name and head image into the bound views. The top-left button closes the screen.
 */
package com.teldera.FengRuiNong.ui.main;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.JobInfoBean;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class CompanyInfoActivity extends BaseActivity {

    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_info)
    TextView tvCompanyInfo;
    @BindView(R.id.iv_company_head)
    ImageView ivCompanyHead;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_des)
    TextView tvDes;

    private JobInfoBean.DataBean.CompanyBean bean;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_info);
        ButterKnife.bind(this);
        // The "data" extra must be a JSON object, because the cast to JsonObject fails for any
        // other JSON value such as an array.
        JsonObject object = (JsonObject) JsonParser.parseString(getIntent().getStringExtra("data"));
        bean = gson.fromJson(object, JobInfoBean.DataBean.CompanyBean.class);
        initView();
    }

    /**
     * Reads bean, so it must run only after onCreate has parsed it; note that the company size
     * goes into tvCompanyInfo.
     */
    public void initView() {
        tvTitle.setText("公司简介");
        tvAddress.setText(bean.getCompany_address());
        tvCompanyInfo.setText(bean.getCompany_size());
        tvDes.setText(bean.getCompany_dec());
        tvCompanyName.setText(bean.getName());
        // The head image is loaded asynchronously through MyGlide using the context field
        // inherited from BaseActivity.
        MyGlide.showImage(context, bean.getCompany_headimg(),ivCompanyHead);
    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }
}
