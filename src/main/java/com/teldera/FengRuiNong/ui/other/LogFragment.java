/*
 * Login form with phone and password fields whose underline colour follows focus, an agreement
 * toggle, and links to password recovery, protocol and privacy pages. The commit button checks the
 * input and the agreement, then log posts the credentials to LOGIN. On success log stores the
 * returned user data in pref and posts FINISH_LOG_OR_REG_ACTIVITY; otherwise it shows the server
 * message. pref, gson and loading are not declared here and come from the BaseFragment hierarchy.
 */
package com.teldera.FengRuiNong.ui.other;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.LogBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;

public class LogFragment extends BaseFragment {
    @BindView(R.id.ed_log_number)
    EditText edLogNumber;
    @BindView(R.id.line_user)
    View lineUser;
    @BindView(R.id.ed_log_pwd)
    EditText edLogPwd;
    @BindView(R.id.line_pwd)
    View linePwd;
    @BindView(R.id.tv_forpwd)
    TextView tvForpwd;
    @BindView(R.id.btn_log_commit)
    FancyButton btnLogCommit;
    @BindView(R.id.btn_agree)
    View btnAgree;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    /**
     * Starts false, so login is refused until the user taps the agreement button once; btn_agree
     * toggles it.
     */
    private boolean isAgree;
    private View rootView;
    Unbinder unbinder;

    public static LogFragment newInstance(String param1) {
        return new LogFragment();
    }

    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_log, null);
        // Binding must happen before initView, because initView dereferences the bound views;
        // unbinder is kept so the binding can be released later.
        unbinder = ButterKnife.bind(this, rootView);
        initView();

        return rootView;
    }


    /**
     * Colours each field's underline with the project colour while it has focus and the line
     * colour otherwise.
     */
    public void initView() {


        edLogNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lineUser.setBackgroundResource(R.color.project_color);
                } else {
                    lineUser.setBackgroundResource(R.color.line_color);
                }
            }
        });
        edLogPwd.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                linePwd.setBackgroundResource(R.color.project_color);
            } else {
                linePwd.setBackgroundResource(R.color.line_color);
            }
        });
    }


    /**
     * Sends the credentials with the loading dialog. The reply is parsed on the callback thread,
     * and all preference writes happen on the UI thread of the host activity.
     */
    public void log(String number, String pwd) {
        OkHttpNewUtils.post(loading, NewConfig.LOGIN, HttpSend.logIn(number, pwd), new OkHttpNewUtils.HttpCallBack() {
            @Override
            public void success(String response) {
                JsonObject object = (JsonObject) JsonParser.parseString(response);
                Activity activity = getActivity();
                // If the fragment is detached when the reply arrives, the result is dropped and
                // nothing is stored.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        // A non-empty stored client id is marked as set through
                        // isSetClientId(true); an empty one leaves that flag alone.
                        if (!pref.getClientId().equals("")) {
                            pref.isSetClientId(true);
                        }
                        LogBean data = gson.fromJson(object, LogBean.class);

                        LogBean.DataBean dataBean = data.getData();
                        pref.setIsLog(true);
                        pref.setToken(dataBean.getToken());
                        pref.setIsReLog(true);
                        pref.setUserId(dataBean.getUid());
                        pref.setUserPhone(dataBean.getPhone());
                        pref.setUserPwd(dataBean.getPassword());
                        pref.setUserName(dataBean.getNickname());
                        pref.setHeadUrl(dataBean.getHeadimg());
                        // Only an is_auth of "1" sets the shop flag; any other value clears it.
                        pref.setIsShop(dataBean.getIs_auth().equals("1"));
                        pref.setHealth(dataBean.getFlag());
                        // The fragment does not navigate itself; closing the screen is left to
                        // whoever handles this event.
                        EventBus.getDefault().post(new MyEvent(MyEvent.FINISH_LOG_OR_REG_ACTIVITY));

                    } else {
                        ViewUtils.showMsg(object, activity);
                    }
                });
            }
        });
    }


    /**
     * Dispatches the ButterKnife-bound clicks by view id.
     */
    @OnClick({R.id.btn_log_commit, R.id.tv_forpwd, R.id.btn_agree, R.id.tv_protocol, R.id.tv_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_log_commit:
                String phone = edLogNumber.getText().toString();
                String pwd = edLogPwd.getText().toString();

                // Both fields are checked with MyUtils.isString and the agreement must be ticked
                // before sending. The first check that fails shows its toast and stops the login.
                if (!MyUtils.isString(phone)) {
                    ToastUtils.Toast(getActivity(), getString(R.string.please_input_true_phone));
                    return;
                }
                if (!MyUtils.isString(pwd)) {
                    ToastUtils.Toast(getActivity(), getString(R.string.please_input_true_pwd));
                    return;
                }
                if (!isAgree) {
                    ToastUtils.showToast(getActivity(), getString(R.string.please_check_private));
                    return;
                }
                log(phone, pwd);

                break;
            case R.id.tv_forpwd:
                PageUtils.goPage(requireContext(), BackPwdActivity.class);
                break;
            case R.id.btn_agree:
                // Each tap flips isAgree and swaps the checked and unchecked images to match.
                if (isAgree) {
                    btnAgree.setBackground(getResources().getDrawable(R.mipmap.sex_unchecked));
                    isAgree = false;
                } else {
                    btnAgree.setBackground(getResources().getDrawable(R.mipmap.sex_checked));
                    isAgree = true;
                }
                break;
            case R.id.tv_protocol:
                // Protocol and privacy open in the web article page with the same "0" argument
                // that parseNotice passes.
                PageUtils.goWebArticle(requireContext(), NewConfig.protocol, getString(R.string.yicun_protocol), "0");
                break;
            case R.id.tv_privacy:
                PageUtils.goWebArticle(requireContext(), NewConfig.PRIVACY, getString(R.string.Privacy_policy), "0");
                break;
        }
    }

}
