/*
 * Shows the jobs offered by one labour company, whose name arrives as the name extra from
 * JobCompanyActivity. onCreate reads that name, sets it as the title, then requests the company's
 * jobs from Config.LABOR. A successful answer fills beans, which the adapter shows. Tapping a job
 * opens its details only for a logged-in user and sends everyone else to the login screen.
 */
package com.teldera.FengRuiNong.ui.main;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.CompanyJobInfoAdapter;
import com.teldera.FengRuiNong.beans.CompanyJobInfoBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.ui.other.RegOrLogActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * @描述 劳务公司详情
 */
public class JobCompanyInfoActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_job)
    RecyclerView rvJob;
    /**
     * Null if the starting intent lacks the extra; it is used for both the title and the request.
     */
    private String name;
    CompanyJobInfoAdapter adapter;
    List<CompanyJobInfoBean.DataBean> beans = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_company_info);
        ButterKnife.bind(this);
        // Read before initView and getCompanyInfo, which both depend on it.
        name = getIntent().getStringExtra("name");
        initView();
        getCompanyInfo();
    }

    public void initView() {
        tvTitle.setText(name);
        rvJob.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CompanyJobInfoAdapter(this, R.layout.item_company_job, beans);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Checked at tap time, so a login made elsewhere takes effect on the next tap without
            // reloading the list.
            if (pref.getIsLog()) {
                Intent intent = new Intent(JobCompanyInfoActivity.this, JobInfoActivity.class);
                // JobInfoActivity receives the job's id, with its job text as the title.
                intent.putExtra("id", beans.get(position).getId());
                intent.putExtra("title", beans.get(position).getJob());
                startActivity(intent);
            } else {
                startActivity(new Intent(JobCompanyInfoActivity.this, RegOrLogActivity.class));
            }

        });
        rvJob.setAdapter(adapter);
    }


    public void getCompanyInfo() {
        OkHttpUtils.post(loading, Config.LABOR, "para", HttpSend.getLaborDetail(name),
                new OkHttpUtils.HttpCallBack() {
                    @Override
                    public void success(String response) {
                        JsonObject object = (JsonObject) parser.parse(response);

                        runOnUiThread(() -> {
                            // Only a success result is parsed; any other answer leaves the list as
                            // it is. Rows are appended, and the list is requested once per screen.
                            if (MyUtils.isSuccess(object)) {
                                CompanyJobInfoBean bean = gson.fromJson(object, CompanyJobInfoBean.class);
                                beans.addAll(bean.getData());
                                adapter.setNewData(beans);
                            }
                        });
                    }

                    @Override
                    public void fild() {

                    }
                });

    }

    /**
     * The back button in the top bar closes the screen.
     */
    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }
}
