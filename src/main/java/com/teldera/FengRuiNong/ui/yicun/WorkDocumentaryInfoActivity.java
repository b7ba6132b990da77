/*
 * Shows the details of one work record. onCreate reads the "id" extra and sets the title. initData
 * then posts that id to the job-details endpoint. The reply is parsed into
 * WorkDocumentaryInfoBean, and its data object fills eight labels: member, superior department,
 * responsible person, three dates and the requirement and measure texts. The three dates go
 * through MyUtils.getDateFormateYMDAdd, and the other fields are shown as received.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.WorkDocumentaryInfoBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class WorkDocumentaryInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.tv_superior)
    TextView tvSuperior;
    @BindView(R.id.tv_responsible)
    TextView tvResponsible;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.tv_one_finish_time)
    TextView tvOneFinishTime;
    @BindView(R.id.tv_two_finish_time)
    TextView tvTwoFinishTime;
    @BindView(R.id.tv_job_requirements)
    TextView tvJobRequirements;
    @BindView(R.id.tv_work_measures)
    TextView tvWorkMeasures;

    private String id;
    /**
     * Holds the last loaded record; it is set only after the null checks below pass.
     */
    private WorkDocumentaryInfoBean.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_documentary_info);
        ButterKnife.bind(this);

        // WorkDocumentaryHistoryActivity puts the id under this same "id" key. If the extra is
        // absent, id is null and the request is still sent.
        id = getIntent().getStringExtra("id");

        initView();
        // initView runs first, so the title shows while the request is pending.
        initData();
    }

    public void initView() {

        tvTitle.setText(getString(R.string.work_documentary));
    }

    public void initData() {

        OkHttpNewUtils.post(loading, NewConfig.GET_JOB_DETAILS, HttpSend.getJobDetails(id), s -> {

            JsonObject object = (JsonObject) JsonParser.parseString(s);

            // All label updates happen inside runOnUiThread, because views must be changed on the
            // UI thread.
            runOnUiThread(() -> {

                WorkDocumentaryInfoBean infoBean = gson.fromJson(object, WorkDocumentaryInfoBean.class);
                // The guard here is a null check rather than a success check: a reply without a
                // data object leaves every label as the layout set it.
                if (infoBean == null || infoBean.getData() == null) {
                    return;
                }
                bean = infoBean.getData();

                tvMember.setText(bean.getUser_name());
                tvSuperior.setText(bean.getSuperior_department());
                tvResponsible.setText(bean.getResponsibility_name());
                // The three date fields share one formatter, so they appear in the same format.
                tvFinishTime.setText(MyUtils.getDateFormateYMDAdd(bean.getFinish_time()));
                tvOneFinishTime.setText(MyUtils.getDateFormateYMDAdd(bean.getOne_time()));
                tvTwoFinishTime.setText(MyUtils.getDateFormateYMDAdd(bean.getTwo_time()));
                tvJobRequirements.setText(bean.getWork_requirement());
                tvWorkMeasures.setText(bean.getWork_measure());
            });
        });
    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {

        finish();
    }
}
