/*
 * Collects one help record and submits it. The person and project are picked on separate list
 * screens and come back as HELP_MEMBER and HELP_PROJECT events handled in onEvent. The date comes
 * from a picker, and the product name, count and description are read from edit fields when the
 * top-right button is pressed. That branch of onViewClicked checks the values one at a time before
 * calling commit, which posts them with the current user id. The String fields start as "" so the
 * equals("") checks can tell that a choice was not made, and the bus registration made in initView
 * is removed in onDestroy.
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
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;

import java.util.Date;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HelpAddActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.ll_project)
    LinearLayout llProject;
    @BindView(R.id.ed_products_name)
    EditText edProductsName;
    @BindView(R.id.ed_count)
    EditText edCount;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ed_des)
    EditText edDes;
    /**
     * name is only checked for emptiness and displayed, while id is what commit sends as the
     * member id; both are set from the same HELP_MEMBER event, so they change together.
     */
    private String name = "", id = "";
    private String projectName = "", projectId = "";
    /**
     * time is set only by the date picker; productName and title are reread from their edit fields
     * on every submit press, so an edit made after a failed check is picked up by the next press.
     */
    private String time = "", productName = "", title = "";
    /**
     * The count stays a trimmed string: it is checked with MyUtils.isString and sent as text,
     * never parsed to a number here.
     */
    private String num = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_add);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.add_help_record));
        btnTopRight.setText(getString(R.string.sure));
        // Registering during onCreate lets the member and project screens opened from here send
        // their picks back while this activity sits below them; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    /**
     * 提交添加
     */
    public void commit() {
        // Runs only after all submit checks pass. On success it sets result code 124 before
        // finish() so the result goes out with the close, and posts type 52 so HelpListActivity
        // (which opens this screen without asking for a result) reloads. On failure the form
        // stays open and the server message is shown.
        OkHttpNewUtils.post(loading, NewConfig.ADD_HELPRE_CORD, HttpSend.addHelpRecord(pref.getUserId(), projectId, id, time, productName, num, title), s -> {
            JsonObject object = (JsonObject) JsonParser.parseString(s);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    ToastUtils.showToast(this, getString(R.string.add_ok));
                    setResult(124);
                    EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_HELP_LIST));
                    finish();
                } else {
                    ViewUtils.showMsg(object, context);
                }
            });
        });
    }

    /**
     * Built on the first date tap and reused afterwards, so the same picker instance is shown each
     * time.
     */
    private TimePickerView mDatePicker;
    /**
     * Passed to setType; the flags follow the picker's year, month, day, hour, minute, second
     * order, so only the date columns show, matching the year-month-day string stored in time.
     */
    private boolean[] timeConfig = new boolean[]{true, true, true, false, false, false};


    @OnClick({R.id.btn_top_left, R.id.btn_top_right, R.id.ll_name, R.id.ll_project, R.id.ll_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                // The checks run in this fixed order and each failure returns after one toast;
                // e.g. with an empty description and no person chosen, only the description toast
                // appears, and the person toast comes on the next press.
                title = edDes.getText().toString().trim();
                if (!MyUtils.isString(title)) {
                    ToastUtils.showToast(this, "请填写正确的描述");
                    return;
                }
                if (name.equals("")) {
                    ToastUtils.showToast(this, "请选择贫困人员姓名");
                    return;
                }
                if (projectName.equals("")) {
                    ToastUtils.showToast(this, "请选择项目名称");
                    return;
                }
                productName = edProductsName.getText().toString().trim();
                if (!MyUtils.isString(productName)) {
                    ToastUtils.showToast(this, "请填写正确的产品名称");
                    return;
                }
                num = edCount.getText().toString().trim();
                if (!MyUtils.isString(num)) {
                    ToastUtils.showToast(this, "请填写正确的数量");
                    return;
                }
                // This last check has no return, so the else is what keeps commit from running
                // without a date.
                if (time.equals("")) {
                    ToastUtils.showToast(this, "请选择帮扶日期");
                } else {
                    commit();
                }
                break;
            case R.id.ll_name:
                // The chosen person comes back as a HELP_MEMBER event handled in onEvent, not as
                // an activity result.
                PageUtils.goPage(context, HelpMemberListActivity.class);
                break;
            case R.id.ll_project:
                PageUtils.goPage(context, HelpProjectListActivity.class);
                break;
            case R.id.ll_time:
                showDatePicker();
                break;
        }
    }

    /**
     * With no thread mode given, EventBus calls this on the posting thread, so the setText calls
     * need these events to be posted from the main thread.
     */
    @Subscribe
    public void onEvent(MyEvent event) {
        int type = event.getType();
        Map<String, Object> datas = event.getDatas();
        // Any other type, including the refresh event this activity posts itself in commit,
        // matches no case and is ignored.
        switch (type) {
            case MyEvent.HELP_MEMBER:
                name = (String) datas.get("name");
                id = (String) datas.get("id");
                tvName.setText(name);
                break;
            case MyEvent.HELP_PROJECT:
                projectName = (String) datas.get("name");
                projectId = (String) datas.get("id");
                tvProjectName.setText(projectName);
                break;
        }
    }

    /**
     * 时间选择器
     */
    private void showDatePicker() {
        if (mDatePicker == null) {
            mDatePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
                @Override
                public void onTimeSelected(Date date, View v) {
                    time = MyUtils.getDateFormateYMD(date);
                    tvTime.setText(time);
                }
            })
                    .setTitleText(getString(R.string.help_date))
                    .setType(timeConfig)
                    .build();
        }
        mDatePicker.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
