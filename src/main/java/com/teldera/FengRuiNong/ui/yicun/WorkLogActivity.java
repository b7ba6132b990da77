/*
 * Lets the user submit a grid work log as a monthly record, a quarterly summary or a yearly task.
 * The type popup sets commitType and shows only the matching input section. commit then reads just
 * that section's fields, fills the other request positions with empty strings, posts the request
 * and closes the screen on a successful reply. The top bar's right button opens MyGridLogActivity
 * and the left button closes this screen.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.XPop.XPopup;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.teldera.FengRuiNong.view.popview.WorkLogTypePop;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

import mehdi.sakout.fancybuttons.FancyButton;

public class WorkLogActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ed_month_work_content)
    MultiLineEditText edMonthWorkContent;
    @BindView(R.id.ll_month)
    LinearLayout llMonth;
    @BindView(R.id.ed_quarter_work_content)
    MultiLineEditText edQuarterWorkContent;
    @BindView(R.id.ed_quarter_conclusion)
    MultiLineEditText edQuarterConclusion;
    @BindView(R.id.ll_quarter)
    LinearLayout llQuarter;
    @BindView(R.id.ed_year_duty)
    MultiLineEditText edYearDuty;
    @BindView(R.id.ed_year_task)
    MultiLineEditText edYearTask;
    @BindView(R.id.ll_year)
    LinearLayout llYear;
    @BindView(R.id.btn_commit)
    FancyButton btnCommit;

    /**
     * Type codes, sent as the second request argument and matched against the value the popup
     * returns.
     */
    private static final String MONTH = "1";
    private static final String QUARTER = "2";
    private static final String YEAR = "3";

    /**
     * Starts as MONTH, so a submit made without opening the type popup sends the monthly content
     * field.
     */
    private String commitType = MONTH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_log);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        btnTopRight.setText(getString(R.string.history));
        tvTitle.setText("网格工作日志");
    }

    /**
     * After the user id and type, the argument positions are month content, quarter content,
     * quarter conclusion, year duty and year task. Example: with QUARTER the request is (userId,
     * "2", "", quarter content, quarter conclusion, "", ""). Text typed in the other sections is
     * not sent.
     */
    public void commit() {
        String mJson = "";
        switch (commitType) {
            case MONTH:
                mJson = HttpSend.doGridLog(pref.getUserId(), commitType, edMonthWorkContent.getContentText(), "", "", "", "");
                break;
            case QUARTER:
                mJson = HttpSend.doGridLog(pref.getUserId(), commitType, "", edQuarterWorkContent.getContentText(), edQuarterConclusion.getContentText(), "", "");
                break;
            case YEAR:
                mJson = HttpSend.doGridLog(pref.getUserId(), commitType, "", "", "", edYearDuty.getContentText(), edYearTask.getContentText());
                break;
        }
        OkHttpNewUtils.post(loading, NewConfig.DO_GRID_LOG, mJson, response -> {
            JsonObject jsonObject = (JsonObject) JsonParser.parseString(response);
            // The message is shown either way; the screen closes only on success, so a refused
            // submit keeps the typed text for correcting.
            runOnUiThread(() -> {
                ViewUtils.showMsg(jsonObject, context);
                if (MyUtils.isSuccess(jsonObject)) {
                    finish();
                }
            });
        });
    }

    /**
     * This overload takes the clicked view and handles the commit button and both top-bar buttons;
     * the type row has its own no-argument handler below.
     */
    @OnClick({R.id.btn_commit, R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                //提交
                if(commitType.equals("")){
                    ToastUtils.showToast(context,"请选择提交类型");
                }else {
                    // commit reads whichever section matches commitType at the moment of the tap.
                    commit();
                }
                break;
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                // Opens MyGridLogActivity on top of this form without finishing it.
                PageUtils.goPage(context, MyGridLogActivity.class);
                break;
        }
    }

    @OnClick(R.id.ll_type)
    public void onViewClicked() {
        //选择提交类型
        new XPopup.Builder(activity).asCustom(new WorkLogTypePop(context, new WorkLogTypePop.PopCallBack() {
            @Override
            public void onSelect(String value) {
                // commitType first takes the raw popup value; for the three known codes, the case
                // then shows one section, sets the label and assigns the same code again. Any
                // other value is stored but changes neither the sections nor the label.
                commitType = value;
                switch (value) {
                    // Example: choosing "1" shows llMonth, hides the quarter and year sections and
                    // sets the row label to the monthly-record text.
                    case MONTH:
                        llMonth.setVisibility(View.VISIBLE);
                        llQuarter.setVisibility(View.GONE);
                        llYear.setVisibility(View.GONE);
                        tvType.setText("月份纪实");
                        commitType = MONTH;
                        break;
                    case QUARTER:
                        llMonth.setVisibility(View.GONE);
                        llQuarter.setVisibility(View.VISIBLE);
                        llYear.setVisibility(View.GONE);
                        tvType.setText("季度小结");
                        commitType = QUARTER;
                        break;
                    case YEAR:
                        llMonth.setVisibility(View.GONE);
                        llQuarter.setVisibility(View.GONE);
                        llYear.setVisibility(View.VISIBLE);
                        tvType.setText("年度任务");
                        commitType = YEAR;
                        break;
                }
            }
        })).show();
    }
}
