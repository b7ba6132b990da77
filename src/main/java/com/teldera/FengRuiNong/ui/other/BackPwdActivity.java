/*
 * Resets a forgotten or changed password through an SMS code, from phone entry to a confirmed
 * reset. The get-code button checks the phone, locks itself with a countdown and calls getCode.
 * The commit button checks the phone, the code and a 6 to 16 character password before commit
 * sends the reset. Both requests show the shared loading dialog and parse the reply before
 * switching to the UI thread. A successful reset posts CHANGE_PWD_OK and closes the screen. While
 * the user types, each field's focus change recolours its own underline.
 */
package com.teldera.FengRuiNong.ui.other;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xuexiang.xui.utils.CountDownButtonHelper;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;

/**
 * 找回密码. The user asks for an SMS code for the phone, then sends the code with a new password.
 * Opened from the login form ('forgot password') and from settings (change password).
 */
public class BackPwdActivity extends BaseActivity {

    /**
     * Code type sent with send_validate_code; "0" is the register code, which the server refuses
     * for a phone that is already registered.
     */
    private static final String CODE_TYPE_RESET = "1";

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_number)
    EditText edNumber;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.ed_pwd)
    EditText edPwd;
    @BindView(R.id.btn_commit)
    FancyButton btnCommit;
    @BindView(R.id.line_number)
    View lineNumber;
    @BindView(R.id.line_code)
    View lineCode;
    @BindView(R.id.line_pwd)
    View linePwd;
    @BindView(R.id.bt_getcode)
    RoundButton btGetcode;

    /**
     * Built in initView and started from the get-code click, so initView must have run before any
     * click reaches onViewClicked.
     */
    private CountDownButtonHelper mCountDownHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_pwd);
        // Binding has to come before initView, because initView reads the bound views and would
        // find them null otherwise.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        tvTitle.setText("找回密码");
        // A logged-in user (coming from settings) gets the phone filled in.
        if (pref.getIsLog()) {
            edNumber.setText(pref.getUserPhone());
        }

        // Same 120-second lock of the code button as on the register form.
        mCountDownHelper = new CountDownButtonHelper(btGetcode, 120);
        mCountDownHelper.setOnCountDownListener(new CountDownButtonHelper.OnCountDownListener() {
            @Override
            public void onCountDown(int time) {
                // The countdown string is a format with one slot, filled with the seconds left,
                // counting down from the 120 given to the helper.
                btGetcode.setText(String.format(getString(R.string.countdown), time));
            }

            @Override
            public void onFinished() {
                // When the countdown runs out, the button shows the retry prompt in place of the
                // seconds.
                btGetcode.setText(getString(R.string.click_retry));
            }
        });

        // Each field passes its own underline view, so only the focused field's line changes
        // colour.
        edNumber.setOnFocusChangeListener((view, hasFocus) -> setLine(hasFocus, lineNumber));
        edCode.setOnFocusChangeListener((view, hasFocus) -> setLine(hasFocus, lineCode));
        edPwd.setOnFocusChangeListener((view, hasFocus) -> setLine(hasFocus, linePwd));
    }

    /**
     * A focused field's underline uses project_color, an unfocused one line_color.
     */
    public void setLine(boolean b, View view) {
        if (b) {
            view.setBackgroundResource(R.color.project_color);
        } else {
            view.setBackgroundResource(R.color.line_color);
        }
    }

    /**
     * Does no checking of its own; the caller has already validated the phone.
     */
    public void getCode(String phone) {
        OkHttpNewUtils.post(loading, NewConfig.SEND_VALIDATE_CODE, HttpSend.regCode(phone, CODE_TYPE_RESET),
                response -> {
                    // Parsing happens in the request callback, and only the toast or message is
                    // moved to the main thread.
                    JsonObject jsonObject = (JsonObject) JsonParser.parseString(response);
                    runOnUiThread(() -> {
                        if (MyUtils.isSuccess(jsonObject)) {
                            // A success only confirms that the code was sent; a failure shows the
                            // server's own message through showMsg.
                            ToastUtils.Toast(context, getString(R.string.code_is_send));
                        } else {
                            ViewUtils.showMsg(jsonObject, context);
                        }
                    });
                });
    }

    /**
     * On success it tells the server's message, posts event 23 (settings closes on it) and
     * closes.
     */
    public void commit(String phone, String code, String pwd) {
        OkHttpNewUtils.post(loading, NewConfig.RESET_PASSWORD, HttpSend.updatePwd(phone, code, pwd),
                response -> {
                    JsonObject jsonObject = (JsonObject) JsonParser.parseString(response);
                    runOnUiThread(() -> {
                        // The server's message is shown whether or not the reset succeeded; only
                        // success goes on to the event and finish.
                        ViewUtils.showMsg(jsonObject, context);
                        if (MyUtils.isSuccess(jsonObject)) {
                            EventBus.getDefault().post(new MyEvent(MyEvent.CHANGE_PWD_OK));
                            finish();
                        }
                    });
                });
    }

    @OnClick({R.id.btn_top_left, R.id.btn_commit, R.id.bt_getcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.bt_getcode:
                String number = edNumber.getText().toString().trim();
                if (!MyUtils.isMobile(number)) {
                    ToastUtils.showToast(context, getString(R.string.please_input_true_phone));
                    return;
                }
                // The countdown starts before the request goes out, so the button stays locked for
                // the full 120 seconds even if sending fails.
                mCountDownHelper.start();
                getCode(number);
                break;
            case R.id.btn_commit:
                String phone = edNumber.getText().toString().trim();
                String code = edCode.getText().toString().trim();
                // Unlike the phone and code, the password is not trimmed, so spaces count toward
                // its length and are sent as typed; "abc" followed by three spaces is 6 characters
                // and passes.
                String pwd = edPwd.getText().toString();
                // Checks run in order (phone, code, password present, minimum length, maximum
                // length); the first one that fails shows a toast and returns without any request.
                if (!MyUtils.isMobile(phone)) {
                    ToastUtils.Toast(context, getString(R.string.please_input_true_phone));
                    return;
                }
                if (!MyUtils.isString(code)) {
                    ToastUtils.Toast(context, getString(R.string.please_input_true_code));
                    return;
                }
                if (!MyUtils.isString(pwd)) {
                    ToastUtils.Toast(context, getString(R.string.please_input_true_pwd));
                    return;
                }
                // Same 6 to 16 characters as on the register form.
                if (pwd.length() < 6) {
                    ToastUtils.Toast(context, getString(R.string.pwd_length_cant_less_than_6));
                    return;
                }
                // A 16-character password gets through to commit; a 17-character one stops here.
                if (pwd.length() > 16) {
                    ToastUtils.Toast(context, getString(R.string.pwd_length_cant_more_than_16));
                    return;
                }
                // Receives the trimmed phone and code together with the untrimmed password.
                commit(phone, code, pwd);
                break;
        }
    }
}
