/*
 * Runs a report form that collects a picked date and times, a typed temperature and city, two
 * yes/no answers and an optional disinfection time, then posts them in one request. Date and time
 * pickers, check-box listeners and the disinfect toggle write into the string fields as the user
 * acts. The commit button then copies the two edit texts into those fields, checks only that a
 * report date was picked, and calls commit(), which sends every field. On a success response it
 * shows a toast and closes; otherwise it shows the server's message.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.gcssloop.widget.RCRelativeLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xuexiang.xui.widget.button.SmoothCheckBox;

import java.util.Date;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * 描述：防疫上报页面
 */
public class EpidemicReportingActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_report_date)
    RCRelativeLayout btnReportDate;
    @BindView(R.id.btn_report_time)
    RCRelativeLayout btnReportTime;
    @BindView(R.id.ed_temperature)
    EditText edTemperature;
    @BindView(R.id.checkbox_hot_yes)
    SmoothCheckBox checkboxHotYes;
    @BindView(R.id.checkbox_hot_no)
    SmoothCheckBox checkboxHotNo;
    @BindView(R.id.checkbox_14_yes)
    SmoothCheckBox checkbox14Yes;
    @BindView(R.id.checkbox_14_no)
    SmoothCheckBox checkbox14No;
    @BindView(R.id.tv_disinfect)
    TextView tvDisinfect;
    @BindView(R.id.btn_disinfect)
    Button btnDisinfect;
    @BindView(R.id.tv_report_date)
    TextView tvReportDate;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_report_time)
    TextView tvReportTime;
    @BindView(R.id.ed_city)
    EditText edCity;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.btn_commit)
    FancyButton btnCommit;
    @BindView(R.id.tv_disinfect_date)
    TextView tvDisinfectDate;
    @BindView(R.id.btn_disinfect_date)
    RCRelativeLayout btnDisinfectDate;
    @BindView(R.id.ll_didinfect)
    LinearLayout llDidinfect;

    /**
     * Picked report date as decimal seconds since the epoch; it stays empty until the date picker
     * returns, and the commit button refuses to submit while MyUtils.isString rejects it.
     */
    private String reportDate = "";
    /**
     * Set by the hour-minute picker in the same seconds form; it is not checked before submitting,
     * so it may be sent empty.
     */
    private String reportTime = "";
    private String reportTemp = "";
    private String disinfectionTime = "";
    /**
     * "1" or "0" from whichever hot box was last checked, empty if neither was ever checked;
     * unchecking a box leaves the value as it was.
     */
    private String isHot = "";
    /**
     * Same scheme as isHot for the second pair, where "1" also goes with showing the city row.
     */
    private String isCity = "";
    /**
     * Starts at "0" to match the hidden disinfect row and the plain square icon; the disinfect
     * button flips it between "0" and "1".
     */
    private String isDisinfection = "0";
    /**
     * Filled from the city edit text only when commit is tapped, whether or not the city row is
     * visible.
     */
    private String citys = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epi_reporting);
        // Binding has to come before initView, which uses the bound views and sets their
        // listeners.
        ButterKnife.bind(this);

        initView();


    }

    /**
     * 初始化布局
     */
    public void initView() {
        tvTitle.setText("防疫上报");
        btnTopRight.setText("历史上报");
        tvUser.setText(pref.getUserName());

        // Each pair behaves like a radio group: checking one box unchecks its partner, and the
        // partner's listener does nothing here when it sees false, so isHot keeps the value just
        // set.
        checkboxHotYes.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if(isChecked){
                    isHot = "1";
                    checkboxHotNo.setChecked(false);
                }
            }
        });
        checkboxHotNo.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if(isChecked){
                    isHot = "0";
                    checkboxHotYes.setChecked(false);
                }
            }
        });

        checkbox14Yes.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if(isChecked){
                    isCity = "1";
                    checkbox14No.setChecked(false);
                    // The row is shown only after No is unchecked, so a hide done by No's listener
                    // on that uncheck cannot override it.
                    llCity.setVisibility(View.VISIBLE);
                }else {
                    llCity.setVisibility(View.GONE);
                }
            }
        });

        checkbox14No.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if(isChecked){
                    isCity = "0";
                    checkbox14Yes.setChecked(false);
                    llCity.setVisibility(View.GONE);
                }else {
                    llCity.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
    * 提交上报
    */
    public void commit() {
        // HttpSend.doEpidemic reads the fields at the moment of the call, so commit must follow
        // the copying of the edit texts in onViewClicked.
        OkHttpNewUtils.post(loading, NewConfig.DO_EPIDEMIC, HttpSend.doEpidemic(pref.getUserId(), reportDate, reportTime, reportTemp, disinfectionTime, citys, isHot, isCity, isDisinfection), new OkHttpNewUtils.HttpCallBack() {
            @Override
            public void success(String responseInfo) {
                JsonObject object = (JsonObject) JsonParser.parseString(responseInfo);
                // The response is parsed in the callback, but the toast, message and finish are
                // handed to runOnUiThread so that they run on the main thread.
                runOnUiThread(()->{
                    if(MyUtils.isSuccess(object)){
                        ToastUtils.showToast(context, getString(R.string.submit_ok));
                        finish();
                    }else{
                        ViewUtils.showMsg(object,context);
                    }
                });
            }
        });
    }


    @OnClick({R.id.btn_top_left, R.id.btn_top_right, R.id.btn_report_date, R.id.btn_report_time, R.id.btn_disinfect_date, R.id.btn_disinfect, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                this.finish();
                break;
            case R.id.btn_top_right:
                PageUtils.goPage(context, ReportHistoryActivity.class);
                break;
            case R.id.btn_report_date:
                ViewUtils.showTimePicker(context, "上报日期", new ViewUtils.TimePickerCallBack1() {
                    @Override
                    public void onSelect(String time, Date date) {
                        tvReportDate.setText(time);
                        // Date.getTime is in milliseconds, and integer division drops the
                        // remainder, e.g. 1700000000123 becomes "1700000000".
                        reportDate = String.valueOf(date.getTime()/1000);
                    }
                });
                break;
            case R.id.btn_report_time:
                ViewUtils.showTimePickerHM(context, "上报时间", new ViewUtils.TimePickerCallBack1() {
                    @Override
                    public void onSelect(String time, Date date) {
                        tvReportTime.setText(time);
                        reportTime = String.valueOf(date.getTime()/1000);
                    }
                });
                break;
            case R.id.btn_disinfect_date:
                ViewUtils.showTimePickerHM(context, "消毒时间", new ViewUtils.TimePickerCallBack1() {
                    @Override
                    public void onSelect(String time, Date date) {
                        tvDisinfectDate.setText(time);
                        // Uses the hour-minute picker, so the stored seconds are those of the full
                        // instant that picker returns.
                        disinfectionTime = String.valueOf(date.getTime()/1000);
                    }
                });
                break;


            case R.id.btn_disinfect:
                // The string flag alone decides the next state; each branch sets the flag, the row
                // visibility, the label colour and the icon together.
                if(isDisinfection.equals("0")){
                    isDisinfection = "1";
                    llDidinfect.setVisibility(View.VISIBLE);
                    tvDisinfect.setTextColor(getResources().getColor(R.color.project_color));
                    btnDisinfect.setBackground(getResources().getDrawable(R.mipmap.square_check));
                }else {
                    isDisinfection = "0";
                    llDidinfect.setVisibility(View.GONE);
                    tvDisinfect.setTextColor(getResources().getColor(R.color.black));
                    btnDisinfect.setBackground(getResources().getDrawable(R.mipmap.square));
                }
                break;
            case R.id.btn_commit:
                // The edit texts are read only here and trimmed, so whatever the user typed since
                // the last tap is what gets sent.
                citys = edCity.getText().toString().trim();
                reportTemp = edTemperature.getText().toString().trim();

                // Only the report date is required; the temperature, report time, answers and city
                // may all be empty when the request is sent.
                if (!MyUtils.isString(reportDate)) {
                    ToastUtils.showToast(context, "请选择上报日期");
                    return;
                }

                commit();

                break;

        }
    }
}
