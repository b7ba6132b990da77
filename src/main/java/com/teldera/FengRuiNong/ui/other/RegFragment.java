/*
 * Registration form for a new user. Tapping submit checks the phone, code, password and nickname
 * and, once the agreement box is ticked, opens the village picker instead of sending anything; the
 * picker's VILLAGE_DATA event reaches onEvent, which stores the area ids and calls commit with the
 * form's current text. A successful registration saves the returned user details to preferences
 * and then logs in with the same phone and password. A successful login sets the logged-in flag
 * and posts an event asking the login or registration screen to finish.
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
import com.teldera.FengRuiNong.beans.SelectVillageDataBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.me.SelectVillageActivity;
import com.teldera.FengRuiNong.utils.MyLog;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xuexiang.xui.utils.CountDownButtonHelper;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Uses pref, gson and loading from BaseFragment for stored user data, reply parsing and each
 * request call.
 */
public class RegFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.ed_reg_number)
    EditText edRegNumber;
    @BindView(R.id.line_phone)
    View linePhone;
    @BindView(R.id.ed_reg_code)
    EditText edRegCode;
    @BindView(R.id.line_code)
    View lineCode;
    @BindView(R.id.ed_reg_pwd)
    EditText edRegPwd;
    @BindView(R.id.line_pwd)
    View linePwd;
    @BindView(R.id.btn_reg_commit)
    FancyButton btnRegCommit;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.line_nickname)
    View lineNickname;
    @BindView(R.id.ed_reg_nickname)
    EditText edRegNickname;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.btn_agree)
    View btnAgree;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.bt_getcode)
    RoundButton btGetcode;
    /**
     * Counts the get-code button down from 120; the button text is rewritten on each tick and
     * again when it ends.
     */
    private CountDownButtonHelper mCountDownHelper;

    /**
     * Starts false, so the first tap on the agree box ticks it.
     */
    private boolean isAgree;
    /**
     * Empty until a village is picked; onEvent fills all six area fields before it calls commit.
     */
    public String province_id = "";
    public String city_id="";
    public String county_id="";
    public String town_id="";
    public String village_id ="";
    private String areaCode = "";


    public static RegFragment newInstance() {
        return new RegFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reg, null);
        // Binding has to happen before initView, which uses the bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {
        // Paired with the unregister in onDestroyView, so each new view registers once.
        EventBus.getDefault().register(this);
        // Must exist before any get-code click, since onViewClicked starts it.
        mCountDownHelper = new CountDownButtonHelper(btGetcode, 120);
        mCountDownHelper.setOnCountDownListener(new CountDownButtonHelper.OnCountDownListener() {
            @Override
            public void onCountDown(int time) {
                btGetcode.setText(String.format(getString(R.string.countdown), time));
            }

            @Override
            public void onFinished() {
                btGetcode.setText(getString(R.string.click_retry));
            }
        });


        // Each input colours its underline while focused and restores it on blur, through setLine.
        edRegCode.setOnFocusChangeListener((view, hasFocus) -> {
            setLine(hasFocus, lineCode);
        });
        edRegNumber.setOnFocusChangeListener((view, hasFocus) -> {
            setLine(hasFocus, linePhone);
        });
        edRegPwd.setOnFocusChangeListener((view, hasFocus) -> {
            setLine(hasFocus, linePwd);
        });
        edRegNickname.setOnFocusChangeListener((view, hasFocus) -> {
            setLine(hasFocus, lineNickname);
        });
    }


    /**
     * The reply arrives off the main thread, so the UI work is posted to it. A reply that comes
     * after the fragment was detached is dropped.
     */
    public void getCode(String phone) {
        String param = HttpSend.regCode(phone, "0");

        OkHttpNewUtils.post(loading, NewConfig.SEND_VALIDATE_CODE, param,
                (string) -> {
                    JsonObject jsonObject = (JsonObject) JsonParser.parseString(string);
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(() -> {
                        if (MyUtils.isSuccess(jsonObject)) {
                            ToastUtils.Toast(activity, getString(R.string.code_is_send));
                        } else {
                            ViewUtils.showMsg(jsonObject, activity);
                        }
                    });

                });
    }


    public void commit(String nickname, String code, String pwd,
                        String phone) {
        // The area values come from the fields onEvent set, not from the arguments.
        String param = HttpSend.reg(pwd, phone,
                nickname, code,
                province_id,city_id,county_id,town_id,village_id,areaCode);

        OkHttpNewUtils.post(loading, NewConfig.REGISTER, param,
                (string) -> {
                    JsonObject jsonObject = (JsonObject) JsonParser.parseString(string);
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(() -> {

                        if (MyUtils.isSuccess(jsonObject)) {
                            // The reply is mapped to LogBean only after the success check, so
                            // getData is read only for a successful reply.
                            LogBean bean = gson.fromJson(jsonObject, LogBean.class);
                            LogBean.DataBean logBean = bean.getData();
                            pref.setUserId(logBean.getUid());
                            pref.setUserPhone(logBean.getPhone());
                            pref.setUserPwd(logBean.getPassword());
                            pref.setUserName(logBean.getNickname());
                            pref.setHeadUrl(logBean.getHeadimg());
                            // Registration alone does not set the logged-in flag; only the login
                            // call that follows does.
                            login(phone, pwd);
                        } else {

                            ViewUtils.showMsg(jsonObject, activity);
                        }
                    });

                });
    }

    public void login(String phone, String pwd) {
        String param=HttpSend.logIn(phone,pwd);
        OkHttpNewUtils.post(loading, NewConfig.LOGIN, param,
                (string) -> {
                    JsonObject jsonObject = (JsonObject) JsonParser.parseString(string);
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(() -> {
                        if (MyUtils.isSuccess(jsonObject)) {
                            LogBean logBean = gson.fromJson(jsonObject, LogBean.class);
                            LogBean.DataBean bean = logBean.getData();
                            // The flags are stored before the finish event is posted, so any
                            // subscriber reacting to it already sees the logged-in state.
                            pref.setIsLog(true);
                            // Only the exact string "1" counts as authorised; any other value
                            // stores false.
                            pref.setIsShop(bean.getIs_auth().equals("1"));
                            EventBus.getDefault().post(new MyEvent(MyEvent.FINISH_LOG_OR_REG_ACTIVITY));
                            ToastUtils.Toast(getActivity(), getString(R.string.log_ok));
                        } else {
                            ViewUtils.showMsg(jsonObject, activity);
                        }
                    });

                });
    }


    /**
     * These six ids match the click views wired in RegFragment_ViewBinding, and all of those
     * listeners forward here.
     */
    @OnClick({R.id.bt_getcode, R.id.btn_agree, R.id.btn_reg_commit, R.id.tv_privacy, R.id.tv_protocol, R.id.tv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_getcode:
                // Trimmed, so a number typed with surrounding spaces still passes the mobile
                // check.
                String phone = edRegNumber.getText().toString().trim();
                if (!MyUtils.isMobile(phone)) {
                    ToastUtils.showToast(requireContext(), getString(R.string.please_input_true_phone));
                    return;
                }
                // The countdown starts before the request is sent, so it runs whatever the server
                // replies.
                mCountDownHelper.start();
                getCode(phone);
                break;
            case R.id.btn_agree:
                // The tick image and the flag change together, so what is drawn always matches
                // isAgree.
                if (isAgree) {
                    btnAgree.setBackground(getResources().getDrawable(R.mipmap.sex_unchecked));
                    isAgree = false;
                } else {
                    btnAgree.setBackground(getResources().getDrawable(R.mipmap.sex_checked));
                    isAgree = true;
                }

                break;
            // Forwarded here by its listener but takes no action.
            case R.id.tv_agree:
                break;
            case R.id.btn_reg_commit:

                // Checks run in order and stop at the first failure, so one tap shows at most one
                // message.
                String number = edRegNumber.getText().toString();
                String code = edRegCode.getText().toString();
                String pwd = edRegPwd.getText().toString();
                String nickname=edRegNickname.getText().toString();

                if (!MyUtils.isMobile(number)) {
                    ToastUtils.Toast(getActivity(), getString(R.string.please_input_true_phone));
                    return;
                }
                if (!MyUtils.isString(code)) {
                    ToastUtils.Toast(getActivity(), getString(R.string.please_input_true_code));
                    return;
                }
                if (!MyUtils.isString(pwd)) {
                    ToastUtils.Toast(getActivity(), getString(R.string.please_input_true_pwd));
                    return;
                }

                // With the next check this accepts 6 to 16 characters: "abc12" (5) is rejected as
                // too short, "abc123" (6) passes, and a 17-character password is rejected as too
                // long.
                if (pwd.length() < 6) {
                    ToastUtils.Toast(getActivity(), getString(R.string.pwd_length_cant_less_than_6));
                    return;
                }
                if (pwd.length() > 16) {
                    ToastUtils.Toast(getActivity(), getString(R.string.pwd_length_cant_more_than_16));
                    return;
                }
                if(!MyUtils.isString(nickname)){
                    ToastUtils.Toast(getActivity(), getString(R.string.please_input_nickname));
                    return;
                }
                // Runs after the empty check, so an empty nickname gets the input prompt rather
                // than this message.
                if(!MyUtils.isChinese(nickname)){
                    ToastUtils.Toast(getActivity(), getString(R.string.realname_must_chinese));
                    return;
                }

                // Nothing is sent here; the registration request leaves only after the village
                // picker's event reaches onEvent.
                if (isAgree) {
                    PageUtils.goPage(requireContext(), SelectVillageActivity.class);
                } else {
                    ToastUtils.showToast(getActivity(), getString(R.string.please_check_private));
                }
                break;
            case R.id.tv_protocol:
                PageUtils.goWebArticle(requireContext(), NewConfig.protocol, getString(R.string.yicun_protocol), "0");
                break;
            case R.id.tv_privacy:
                PageUtils.goWebArticle(requireContext(), NewConfig.PRIVACY, getString(R.string.Privacy_policy), "0");
                break;
        }
    }

    /**
     * b is the focus state: true paints the line in the project colour, false in the plain line
     * colour.
     */
    public void setLine(boolean b, View view) {
        if (b) {
            view.setBackgroundResource(R.color.project_color);
        } else {
            view.setBackgroundResource(R.color.line_color);
        }

    }


    // A village was selected, so submit the registration with its area ids
    @Subscribe
    public void onEvent(MyEvent event) {
        int type = event.getType();
        // Event types other than VILLAGE_DATA are ignored.
        if (type == MyEvent.VILLAGE_DATA) {
            // These events must carry a SelectVillageDataBean, or this cast fails.
            SelectVillageDataBean object = (SelectVillageDataBean) event.getObject();
            province_id = object.getProvince_id();
            city_id=object.getCity_id();
            county_id=object.getCounty_id();
            town_id=object.getTown_id();
            village_id=object.getVillage_id();
            areaCode=object.getAreaCode();
            MyLog.d("===province_id"+province_id+"   city_id="+city_id+"   county_id="+county_id+"  town_id="+town_id+"   village_id="+village_id);
            // The form is read afresh at event time and sent without running the submit checks
            // again.
            String number = edRegNumber.getText().toString();
            String code = edRegCode.getText().toString();
            String pwd = edRegPwd.getText().toString();
            String nickname=edRegNickname.getText().toString();
            commit(nickname,code,pwd,number);
        
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in initView; onEvent reads the form's views, so it is needed
        // only while they exist.
        EventBus.getDefault().unregister(this);
    }

}
