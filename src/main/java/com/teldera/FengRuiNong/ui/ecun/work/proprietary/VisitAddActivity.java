/*
 * Form screen for adding a visit record: six text inputs plus a date chosen from a wheel picker
 * are checked and posted to the server. Clicking the top-right button reads the fields, stops at
 * the first empty required one with a toast, and otherwise calls commit, which posts with the
 * stored user id. A successful reply closes the screen with result code 301 so the caller can
 * react. The date lives in the shared time field, filled only by the picker callback built in
 * initLunarPicker.
 */
package com.teldera.FengRuiNong.ui.ecun.work.proprietary;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * @Remark: 领导到访新增页面
 */
public class VisitAddActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_des)
    EditText edDes;


    /**
     * setContentView must come before ButterKnife.bind, because binding looks up the views in the
     * layout just set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_add);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        tvTitle.setText("添加领导到访记录");
        btnTopRight.setText("提交");
    }

    /**
     * The parameters are passed to HttpSend.addVisitRecord in the same order; the caller decides
     * which form field lands in which slot.
     */
    public void commit(String des, String jieshao, String job, String name, String time, String other_name, String company, String desc) {
        OkHttpUtils.post(loading, Config.EVILLAGE, "para", HttpSend.addVisitRecord(pref.getUserId(), des, jieshao, job, name, time, other_name, company, desc), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String json) {
                // The reply is parsed on the callback thread, and only the view and activity calls
                // are posted to the UI thread.
                JsonObject object = (JsonObject) parser.parse(json);
                runOnUiThread(() -> {
                    // Only a success reply returns result code 301 and closes the page. Any other
                    // reply, or a network failure, leaves the page open and shows a message.
                    if (MyUtils.isSuccess(object)) {
                        setResult(301);
                        finish();
                    } else {
                        ToastUtils.showToast(VisitAddActivity.this, "提交失败");
                    }
                });
            }

            @Override
            public void fild() {
                // A network failure shows the same toast as a rejected reply, so the user cannot
                // tell the two apart.
                runOnUiThread(() -> ToastUtils.showToast(VisitAddActivity.this, "提交失败"));
            }
        });
    }

    /**
     * Rebuilt on each tap of the time row and kept so the custom layout's buttons can call back
     * into it.
     */
    private TimePickerView pvTime;

    @OnClick({R.id.btn_top_left, R.id.ll_time, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                // Only the other-name field is trimmed; the rest are passed as typed, whitespace
                // included.
                String des = edDes.getText().toString();
                String name = edName.getText().toString();
                String job = edJob.getText().toString();
                String other = edOtherName.getText().toString().trim();
                String gongzuo = edDanwei.getText().toString();
                String jieshao = edJieshao.getText().toString();
                // Checks run in a fixed order and only the first missing value is reported; the
                // other-name and introduction fields are optional and never checked.
                if (!MyUtils.isString(des)) {
                    ToastUtils.showToast(this, "请输入描述");
                    return;
                } else if (!MyUtils.isString(name)) {
                    ToastUtils.showToast(this, "请输入领导姓名");
                    return;
                } else if (!MyUtils.isString(job)) {
                    ToastUtils.showToast(this, "请输入领导职务");
                    return;
                } else if (!MyUtils.isString(time)) {
                    ToastUtils.showToast(this, "请输入到访时间");
                    return;
                } else if (!MyUtils.isString(gongzuo)) {
                    ToastUtils.showToast(this, "请输入领导单位");
                    return;
                }
                // The unit field is sent as the company argument, and the final desc argument is
                // always an empty string.
                commit(des, jieshao, job, name, time, other, gongzuo, "");
                break;
            case R.id.ll_time:
                // A fresh picker is built on every tap, so it opens on today's date rather than
                // the last pick.
                initLunarPicker();
                pvTime.show();
                break;
        }
    }

    /**
     * Shared between the picker callback, which writes it, and the submit branch, which reads it.
     */
    private String time = "";

    private void initLunarPicker() {
        Calendar selectedDate = Calendar.getInstance();
        // Sets the date to its own current year, month and day, so the time of day is left
        // unchanged.
        selectedDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));//系统当前时间

        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so month 1 here is February: the earliest selectable day is
        // the 23rd of February ten years before the current year.
        startDate.set(selectedDate.get(Calendar.YEAR) - 10, 1, 23);
        Calendar endDate = Calendar.getInstance();
        // The range ends today, so future visit dates cannot be picked.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));

        // Only the year, month and day wheels are shown (the first three flags of setType), and
        // the divider uses the project colour.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Runs only when returnData is called from the custom confirm button; cancelling
                // never reaches it.
                time = getTime(date);
                tvTime.setText(time);
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onTimeSelect with the wheel's current value
                                // before the dialog is dismissed.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel dismisses without calling returnData, so time and the
                                // label keep their previous value.
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.project_color))
                .setDividerType(WheelView.DividerType.WRAP)
                .build();
    }

    /**
     * Formats with zero padding, so day 5 of month 3 yields the text "03-05" after the year and a
     * dash.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * These fields are declared after the methods but are filled by the same binding pass in
     * onCreate as those at the top.
     */
    @BindView(R.id.ed_other_name)
    EditText edOtherName;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ed_danwei)
    EditText edDanwei;
    @BindView(R.id.ed_jieshao)
    EditText edJieshao;
    @BindView(R.id.ed_job)
    EditText edJob;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.tv_time)
    TextView tvTime;
}
