/*
 * Loads a user's stored interest, activity, health, income and insurance answers into five text
 * fields, and sends the edited answers back after checking each one. onCreate binds the views,
 * sets the title and submit label, then calls initData, which posts a request and fills both the
 * fields and the shared bean from the reply. Tapping submit copies each trimmed field into that
 * same bean in a fixed order and calls commit only once all five pass. bean is therefore the state
 * that the load, the checks and the save all share.
 */
package com.teldera.FengRuiNong.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.ExtOtherBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;

import mehdi.sakout.fancybuttons.FancyButton;

public class ExtOtherActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.ed_hobby)
    EditText edHobby; //兴趣爱好
    @BindView(R.id.ed_active)
    EditText edActive;
    @BindView(R.id.ed_health)
    EditText edHealth;
    @BindView(R.id.ed_income)
    EditText edIncome;
    @BindView(R.id.ed_Insurance)
    EditText edInsurance;

    /**
     * Holds the answers in both directions: initData replaces it with the server copy,
     * onViewClicked writes the edited text into it, and commit reads only from it. It starts
     * empty, so a submit made before the load returns still has an object to write into.
     */
    private ExtOtherBean.DataBean bean = new ExtOtherBean.DataBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ext_other);
        // ButterKnife.bind must run after setContentView, because it looks the views up in the
        // inflated layout. initView and initData use tvTitle, btnTopRight and the text fields, so
        // they must come after it.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.add_user_info));
        btnTopRight.setText(getString(R.string.submit));
    }

    public void initData() {
        // Uses the same endpoint as the planting screen, which sends "1" where this one sends "4".
        // The reply is parsed into ExtOtherBean.
        OkHttpNewUtils.post(loading, NewConfig.INIT_USER_EXT_INFO
                , HttpSend.initUserExtInfo(pref.getUserId(), "4")
                , response -> {
                    // The cast assumes the reply body is a JSON object; any other JSON shape
                    // throws ClassCastException before anything reaches the UI thread.
                    JsonObject json = (JsonObject) parser.parse(response);
                    // The view updates and the bean swap are posted to the main thread, where
                    // Android allows views to be touched and where onViewClicked also reads bean.
                    runOnUiThread(() -> {
                        if (MyUtils.isSuccess(json)) {
                            bean = gson.fromJson(json, ExtOtherBean.class).getData();
                            edActive.setText(bean.getAct());
                            edHealth.setText(bean.getHealth());
                            edHobby.setText(bean.getInterest());
                            edIncome.setText(bean.getIncome());
                            edInsurance.setText(bean.getInsurance());
                        } else {
                            // On a failed load, bean is reset to an empty object and the fields
                            // keep whatever they held, so a later submit still validates the
                            // on-screen text.
                            bean = new ExtOtherBean.DataBean();
                        }
                    });
                });
    }

    /**
     * Reads from bean, not from the text fields, so every field must be copied into bean first.
     * The screen closes only when the save succeeded.
     */
    public void commit() {
        OkHttpNewUtils.post(loading, NewConfig.SUB_OTHER_EXT
                , HttpSend.commitMyInfo(pref.getUserId()
                        , bean.getInterest()
                        , bean.getAct()
                        , bean.getHealth()
                        , bean.getIncome()
                        , bean.getInsurance())
                , response -> {
                    JsonObject json = (JsonObject) parser.parse(response);
                    runOnUiThread(() -> {
                        ViewUtils.showMsg(json, context);
                        if (MyUtils.isSuccess(json)) {
                            finish();
                        }
                    });
                });
    }

    /**
     * Back closes the screen without saving. Submit checks the fields in the order interest,
     * activity, health, income, insurance; the first one MyUtils.isString rejects shows its toast
     * and stops, and fields already checked stay copied into bean. Example: interest and activity
     * are filled but health is blank, so the health toast appears, interest and act are already
     * set in bean, and commit is not called.
     */
    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                // Trimming means leading and trailing spaces are never stored or sent.
                String interest = edHobby.getText().toString().trim();
                if (!MyUtils.isString(interest)) {
                    ToastUtils.Toast(context, "请填写兴趣爱好");
                } else {
                    bean.setInterest(interest);
                    String act = edActive.getText().toString().trim();
                    if (!MyUtils.isString(act)) {
                        ToastUtils.Toast(context, "请填写非农忙时活动");
                    } else {
                        bean.setAct(act);
                        String health = edHealth.getText().toString().trim();
                        if (!MyUtils.isString(health)) {
                            ToastUtils.Toast(context, "请填写健康状况");
                        } else {
                            bean.setHealth(health);
                            String income = edIncome.getText().toString().trim();
                            if (!MyUtils.isString(income)) {
                                ToastUtils.Toast(context, "请填写家庭收入");
                            } else {
                                bean.setIncome(income);
                                String insurance = edInsurance.getText().toString().trim();
                                if (!MyUtils.isString(insurance)) {
                                    ToastUtils.Toast(context, "请填写保险情况");
                                } else {
                                    bean.setInsurance(insurance);
                                    // Reached only after all five setters ran, which commit relies
                                    // on.
                                    commit();
                                }
                            }
                        }
                    }
                }
                break;
        }
    }
}
