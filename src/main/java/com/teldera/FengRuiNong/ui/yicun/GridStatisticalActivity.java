/*
 * Shows the current user's grid statistics: name and level, patrol and grid completion counts,
 * this month's headings and the latest log entry. initView sets the title and the user name.
 * initData then posts the user id once. On success the callback fills the counters and either
 * shows the log card with the block for its log type or hides the card. The four look-more rows
 * open the member structure, grid work, patrol and log statistics screens, and the top-left button
 * finishes.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.GridStatisticalBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lihang.ShadowLayout;

/**
 * 网格员-统计
 */
public class GridStatisticalActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name_me)
    TextView tvNameMe;
    @BindView(R.id.tv_name_up)
    TextView tvNameUp;
    @BindView(R.id.tv_patrol_finish_no)
    TextView tvPatrolFinishNo;
    @BindView(R.id.tv_patrol_finish_one)
    TextView tvPatrolFinishOne;
    @BindView(R.id.tv_patrol_finish_two)
    TextView tvPatrolFinishTwo;
    @BindView(R.id.tv_gird_finish_no)
    TextView tvGirdFinishNo;
    @BindView(R.id.tv_gird_finish_one)
    TextView tvGirdFinishOne;
    @BindView(R.id.tv_gird_finish_two)
    TextView tvGirdFinishTwo;
    @BindView(R.id.tv_log_title)
    TextView tvLogTitle;
    @BindView(R.id.tv_log_time)
    TextView tvLogTime;
    @BindView(R.id.tv_month_content)
    TextView tvMonthContent;
    @BindView(R.id.tv_patrol_completion)
    TextView tvPatrolCompletion;
    @BindView(R.id.tv_grid_completion)
    TextView tvGridCompletion;

    @BindView(R.id.ll_look_member)
    LinearLayout llLookMember;
    @BindView(R.id.ll_look_grid_work)
    LinearLayout llLookGridWork;
    @BindView(R.id.ll_look_patrol)
    LinearLayout llLookPatrol;
    @BindView(R.id.ll_look_log)
    LinearLayout llLookLog;

    @BindView(R.id.ll_month)
    LinearLayout llMonth;
    @BindView(R.id.ll_quarter)
    LinearLayout llQuarter;
    @BindView(R.id.ll_year)
    LinearLayout llYear;
    @BindView(R.id.tv_quarter_content)
    TextView tvQuarterContent;
    @BindView(R.id.tv_quarter_conclusion)
    TextView tvQuarterConclusion;
    @BindView(R.id.tv_year_responsibility)
    TextView tvYearResponsibility;
    @BindView(R.id.tv_year_task)
    TextView tvYearTask;
    @BindView(R.id.rc_log)
    ShadowLayout rcLog;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Latest statistics payload; set only on a successful response and read only inside that
     * callback.
     */
    private GridStatisticalBean.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_statistical);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText("网格化统计");
        // Taken from stored preferences, so the name is shown before the request returns.
        tvName.setText(pref.getUserName());
    }

    public void initData() {
        OkHttpNewUtils.post(loading, NewConfig.GRID_STATISTIC,
                HttpSend.gridStatistic(pref.getUserId()), (response) -> {
                    // Parsed in the callback itself; the view updates that follow are posted with
                    // runOnUiThread, since views must be touched on the main thread.
                    JsonObject jo = (JsonObject) JsonParser.parseString(response);

                    runOnUiThread(() -> {
                        // A non-success response changes nothing, leaving the name from initView
                        // and the layout's default texts.
                        if (MyUtils.isSuccess(jo)) {

                            GridStatisticalBean statisticalBean = gson.fromJson(jo, GridStatisticalBean.class);
                            bean = statisticalBean.getData();
                            tvNameMe.setText(bean.getName());
                            tvNameUp.setText(bean.getLevel_name());
                            // Patrol and grid data each give three counts through getZero, getOne
                            // and getTwo, placed in the matching columns of their row.
                            tvPatrolFinishNo.setText(bean.getPatrolData().getZero());
                            tvPatrolFinishOne.setText(bean.getPatrolData().getOne());
                            tvPatrolFinishTwo.setText(bean.getPatrolData().getTwo());

                            tvGirdFinishNo.setText(bean.getGridData().getZero());
                            tvGirdFinishOne.setText(bean.getGridData().getOne());
                            tvGirdFinishTwo.setText(bean.getGridData().getTwo());

                            // The month from MyUtils.getMonth fills the format placeholder in each
                            // string resource.
                            tvPatrolCompletion.setText(String.format(getString(R.string.month_patrol), MyUtils.getMonth()));
                            tvGridCompletion.setText(String.format(getString(R.string.grid_completion_month), MyUtils.getMonth()));


                            // With no log the whole card rcLog is hidden; with a log the card
                            // stays and at most one of three blocks is revealed.
                            if (null != bean.getGridLog()) {
                                tvLogTitle.setText(bean.getGridLog().getTitle());
                                tvLogTime.setText(MyUtils.getDateFormateMDADD(bean.getGridLog().getCreate_time()));


                                // "1" shows the month block with month work, "2" the quarter block
                                // with work content and summary, "3" the year block with annual
                                // task and responsibility. Any other value, such as "4", leaves
                                // all three blocks as the layout declares them, with only title
                                // and time set.
                                switch (bean.getGridLog().getLog_type()) {
                                    case "1":
                                        llMonth.setVisibility(View.VISIBLE);
                                        tvMonthContent.setText(bean.getGridLog().getMonth_work());
                                        break;
                                    case "2":
                                        llQuarter.setVisibility(View.VISIBLE);
                                        tvQuarterContent.setText(bean.getGridLog().getWork_content());
                                        tvQuarterConclusion.setText(bean.getGridLog().getQuarterly_summary());
                                        break;

                                    case "3":
                                        llYear.setVisibility(View.VISIBLE);
                                        tvYearTask.setText(bean.getGridLog().getAnnual_task());
                                        tvYearResponsibility.setText(bean.getGridLog().getResponsibility());
                                        break;
                                }
                            } else {
                                rcLog.setVisibility(View.GONE);
                            }
                        }

                    });
                });
    }


    @OnClick({R.id.btn_top_left, R.id.ll_look_member, R.id.ll_look_grid_work,
            R.id.ll_look_patrol, R.id.ll_look_log})
    public void onViewClicked(View view) {
        // Each look-more row opens its screen through PageUtils.goPage with the base class's
        // context; no extra arguments are given.
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.ll_look_member:
                // The opened structure screen starts from a request with all ids empty.
                PageUtils.goPage(context, GridOrganizStructureActivity.class);
                break;
            case R.id.ll_look_grid_work:
                PageUtils.goPage(context, GridStatisticalGridWorkActivity.class);
                break;
            case R.id.ll_look_patrol:
                PageUtils.goPage(context, GridWorkStatisticalPatrolActivity.class);
                break;
            case R.id.ll_look_log:
                PageUtils.goPage(context, GridStatisticalLogActivity.class);
                break;

        }
    }


}
