/*
 * A form that collects a description, leader name, job, company, other name, introduction and
 * visit date, then posts them as a new visit record. onViewClicked checks the required fields in a
 * fixed order, and commit sends the request. On success an event is posted so other screens can
 * reload, and then the activity closes. The date comes only from the picker, which writes it into
 * time and tvTime.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;

import java.util.Date;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;

public class VisitAddActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.ed_des)
    EditText edDes;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ed_job)
    EditText edJob;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_other_name)
    EditText edOtherName;
    @BindView(R.id.ed_danwei)
    EditText edDanwei;
    @BindView(R.id.ed_jieshao)
    EditText edJieshao;
    /**
     * Stays empty until a date is chosen, so the time check in onViewClicked fails until the
     * picker has been used.
     */
    private String time = "";
    // picker shows year, month and day only
    private boolean[] timeConfig = new boolean[]{true, true, true, false, false, false};
    /**
     * Built on first use in showDatePicker and reused after that, so a later opening keeps the
     * picker's own state.
     */
    private TimePickerView mDatePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_add);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.add_leader_visit));
        btnTopRight.setText(getString(R.string.submit));
    }

    public void commit(String des, String jieshao, String job, String name, String visitTime, String otherName, String danwei, String extra) {
        // The user id from pref goes with every record, and the last argument is always the empty
        // string passed from onViewClicked.
        OkHttpNewUtils.post(loading, NewConfig.ADD_VISIT_RECORD, HttpSend.addVisitRecord(pref.getUserId(), des, jieshao, job, name, visitTime, otherName, danwei, extra), response -> {
            JsonObject object = (JsonObject) parser.parse(response);
            runOnUiThread(() -> {
                // On a failed reply nothing is shown, and the form stays open with its input.
                if (MyUtils.isSuccess(object)) {
                    // REFRESH_VISIT reaches any EventBus subscriber before finish, so a list
                    // screen can reload to include the new record.
                    EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_VISIT));
                    finish();
                }
            });
        });
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right, R.id.ll_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                String des = edDes.getText().toString();
                String name = edName.getText().toString();
                String job = edJob.getText().toString();
                // Only this field is trimmed; the others are sent as typed.
                String otherName = edOtherName.getText().toString().trim();
                String danwei = edDanwei.getText().toString();
                String jieshao = edJieshao.getText().toString();
                // Checks run in the order description, name, job, date, company. The first one
                // that fails shows its toast and stops, so each tap shows at most one message.
                // Other name and introduction are not checked and may be empty.
                if (!MyUtils.isString(des)) {
                    ToastUtils.showToast(this, getString(R.string.please_input_des));
                    return;
                }
                if (!MyUtils.isString(name)) {
                    ToastUtils.showToast(this, getString(R.string.please_input_leader_name));
                    return;
                }
                if (!MyUtils.isString(job)) {
                    ToastUtils.showToast(this, getString(R.string.please_input_leader_job));
                    return;
                }
                if (!MyUtils.isString(time)) {
                    ToastUtils.showToast(this, getString(R.string.olease_select_visit_time));
                    return;
                }
                if (!MyUtils.isString(danwei)) {
                    ToastUtils.showToast(this, getString(R.string.please_input_leader_company));
                    return;
                }
                commit(des, jieshao, job, name, time, otherName, danwei, "");
                break;
            case R.id.ll_time:
                showDatePicker();
                break;
        }
    }

    private void showDatePicker() {
        if (mDatePicker == null) {
            mDatePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
                @Override
                public void onTimeSelected(Date date, View v) {
                    // The date is stored in the getDateFormateYMD format and the same string is
                    // shown, so the value sent matches what the user sees.
                    time = MyUtils.getDateFormateYMD(date);
                    tvTime.setText(time);
                }
            })
                    .setTitleText(getString(R.string.visit_date))
                    .setType(timeConfig)
                    .build();
        }
        mDatePicker.show();
    }
}
