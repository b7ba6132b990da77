/*
 * A form for recording a work log. The member name comes from preferences; the user types
 * department, responsible person, requirements and measures, and picks three times (overall
 * finish, stage one and stage two) with date-time pickers. onViewClicked routes every tap: each
 * picker stores its choice both as display text and as seconds in one of the three string fields.
 * The commit button runs a chain of checks in order, stopping with a toast at the first that
 * fails. Only when all pass does commit post the form, and the screen closes on a successful
 * reply.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Date;

import mehdi.sakout.fancybuttons.FancyButton;

public class WorkDocumentaryActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.ed_superior)
    EditText edSuperior;
    @BindView(R.id.ed_responsible)
    EditText edResponsible;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.tv_one_finish_time)
    TextView tvOneFinishTime;
    @BindView(R.id.tv_two_finish_time)
    TextView tvTwoFinishTime;
    @BindView(R.id.ed_job_requirements)
    EditText edJobRequirements;
    @BindView(R.id.ed_work_measures)
    EditText edWorkMeasures;
    /**
     * Each of these stays empty until its picker fires, then holds epoch seconds as a decimal
     * string; validation and the request read these fields, not the TextViews.
     */
    private String finishTime = "";
    private String finishOneTime = "";
    private String finishTwoTime = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_documentary);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.work_documentary));
        btnTopRight.setText(getString(R.string.history));
        // Shows the stored user name; the same pref.getUserName() value is sent as the name on
        // commit.
        tvMember.setText(pref.getUserName());
    }

    /**
     * Performs no checks of its own: it sends the values it is given together with the three time
     * fields, so callers must validate first.
     */
    public void commit(String name, String superiorDepartment, String responsible, String jobRequirements, String text
    ) {
        // The form goes to DO_JOB_LOG together with the user id from preferences.
        OkHttpNewUtils.post(loading, NewConfig.DO_JOB_LOG, HttpSend.doJobLog(pref.getUserId(), name, superiorDepartment, responsible, finishTime, finishOneTime, finishTwoTime, jobRequirements, text), response -> {
            JsonObject jsonObject = (JsonObject) JsonParser.parseString(response);
            runOnUiThread(() -> {
                // The message is shown either way; the activity closes only on success.
                ViewUtils.showMsg(jsonObject, context);
                if (MyUtils.isSuccess(jsonObject)) {
                    finish();
                }
            });
        });
    }

    @OnClick({R.id.btn_top_right, R.id.btn_top_left, R.id.ll_finish_time, R.id.ll_one_finish_time, R.id.ll_two_finish_time, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Each value is tested with MyUtils.isString in turn: department, responsible
                // person, the three times, requirements, measures. The first one rejected shows
                // its own toast and ends the click.
                String superiorDepartment = edSuperior.getText().toString().trim();
                if (!MyUtils.isString(superiorDepartment)) {
                    ToastUtils.showToast(context, "请输入上级部门");
                } else {
                    String responsible = edResponsible.getText().toString().trim();
                    if (!MyUtils.isString(responsible)) {
                        ToastUtils.showToast(context, "请输入责任人");
                    } else {
                        if (!MyUtils.isString(finishTime)) {
                            ToastUtils.showToast(context, "请选择完成时间");
                        } else if (!MyUtils.isString(finishOneTime)) {
                            ToastUtils.showToast(context, "请选择阶段一完成时间");
                        } else if (!MyUtils.isString(finishTwoTime)) {
                            ToastUtils.showToast(context, "请选择阶段二完成时间");
                        } else {
                            String jobRequirements = edJobRequirements.getText().toString().trim();
                            if (!MyUtils.isString(jobRequirements)) {
                                ToastUtils.showToast(context, "请输入工作要求");
                            } else {
                                String workMeasures = edWorkMeasures.getText().toString().trim();
                                if (!MyUtils.isString(workMeasures)) {
                                    ToastUtils.showToast(context, "请输入工作措施");
                                } else {
                                    // The time fields are only ever set from String.valueOf of a
                                    // long. Both comparisons use >=, so equal times are rejected:
                                    // stage one must be strictly before stage two, and stage two
                                    // strictly before the overall finish. E.g. one=1000, two=1000
                                    // stops here; one=1000, two=1060, finish=1060 stops at the
                                    // next check.
                                    if (Long.parseLong(finishOneTime) >= Long.parseLong(finishTwoTime)) {
                                        ToastUtils.showToast(context, "阶段一完成时间不能大于阶段二完成时间");
                                    } else {
                                        if (Long.parseLong(finishTwoTime) >= Long.parseLong(finishTime)) {
                                            ToastUtils.showToast(context, "阶段二完成时间不能大于完成时间");
                                        } else {
                                            // The name sent is the preference user name, matching
                                            // what tvMember shows.
                                            commit(pref.getUserName(), superiorDepartment, responsible, jobRequirements, workMeasures);
                                        }
                                    }
                                }
                            }
                        }

                    }
                }


                break;
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                //工作纪实记录
                PageUtils.goPage(context, WorkDocumentaryHistoryActivity.class);
                break;
            case R.id.ll_finish_time:
                // The keyboard is hidden first so it does not cover the picker.
                MyUtils.hideKeyboard(activity);
                ViewUtils.showTimePickerYMDHM(context, "完成时间", new ViewUtils.TimePickerCallBack1() {
                    @Override
                    public void onSelect(String time, Date date) {
                        tvFinishTime.setText(time);
                        // Milliseconds are divided down to whole seconds, dropping the remainder:
                        // a getTime of 90,500 gives "90".
                        finishTime = String.valueOf(date.getTime() / 1000);
                    }

                });
                break;
            case R.id.ll_one_finish_time:
                MyUtils.hideKeyboard(activity);
                // All three pickers use the same dialog title; they differ only in which TextView
                // and field receive the result.
                ViewUtils.showTimePickerYMDHM(context, "完成时间", new ViewUtils.TimePickerCallBack1() {
                    @Override
                    public void onSelect(String time, Date date) {
                        tvOneFinishTime.setText(time);
                        finishOneTime = String.valueOf(date.getTime() / 1000);
                    }

                });
                break;
            case R.id.ll_two_finish_time:
                MyUtils.hideKeyboard(activity);
                ViewUtils.showTimePickerYMDHM(context, "完成时间", new ViewUtils.TimePickerCallBack1() {
                    @Override
                    public void onSelect(String time, Date date) {
                        tvTwoFinishTime.setText(time);
                        finishTwoTime = String.valueOf(date.getTime() / 1000);
                    }

                });
                break;
        }
    }
}
