/*
 * Lets the user fill in five text answers and send them to the server. On creation it binds the
 * views, sets up the title bar, then posts a load request whose reply fills the five edit boxes
 * and sets `bean`. Tapping the right title button checks each box in turn, copies it into `bean`
 * and calls `commit`, which posts `bean`'s values and closes the screen once any reply arrives.
 * `bean` is shared by the load callback, the click handler and `commit`, and all three touch it on
 * the UI thread.
 */
package com.teldera.FengRuiNong.ui.me.service;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.ExtOtherBean;
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;

import mehdi.sakout.fancybuttons.FancyButton;

public class MyInfoActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.ed_hobby)
    EditText edHobby;
    @BindView(R.id.ed_active)
    EditText edActive;
    @BindView(R.id.ed_health)
    EditText edHealth;
    @BindView(R.id.ed_income)
    EditText edIncome;
    @BindView(R.id.ed_Insurance)
    EditText edInsurance;

    /**
     * Holds the values to submit. It is set when the load reply arrives: the server's copy on
     * success, an empty one otherwise. A submit with no reply yet starts from an empty one.
     */
    ExtOtherBean.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        // Binding must follow `setContentView`, because it looks the views up in the layout just
        // set. It must also come before `initView`, which writes to the bound title views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText("个人信息完善");
        btnTopRight.setText("提交");
    }

    public void initData() {
        //初始化信息
        OkHttpUtils.post(loading, Config.USER, "para", HttpSend.initUserExtInfo(pref.getUserId(), "4"), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String str) {
                // A reply that is not a JSON object makes this cast throw, so no box is filled and
                // `bean` keeps its previous value.
                JsonObject object = (JsonObject) parser.parse(str);
                // `bean` and the views change only on the UI thread, the thread the click handler
                // runs on, so a click reads `bean` between whole updates.
                runOnUiThread(()->{
                    if(MyUtils.isSuccess(object)){
                        // Box-to-field pairs are hobby ↔ interest and active ↔ act, plus the three
                        // same-named ones. `onViewClicked` uses the same pairs, so a change here
                        // must be mirrored there.
                        bean = gson.fromJson(object, ExtOtherBean.class).getData();
                        edActive.setText(bean.getAct());
                        edHealth.setText(bean.getHealth());
                        edHobby.setText(bean.getInterest());
                        edIncome.setText(bean.getIncome());
                        edInsurance.setText(bean.getInsurance());
                    }else{
                        // A fresh empty `bean` replaces any earlier one, and the server's msg text
                        // is shown as the reason.
                        bean = new ExtOtherBean.DataBean();
                        MsgBean msgBean = gson.fromJson(object, MsgBean.class);
                        ToastUtils.showToast(MyInfoActivity.this, msgBean.getMsg());
                    }
                });
            }

            @Override
            public void fild() {
                // On network failure `bean` is left unchanged, so it stays null if no reply came
                // before.
                runOnUiThread(() -> ToastUtils.showToast(MyInfoActivity.this, "加载失败，请检查网络"));
            }
        });
    }

    public void commit(){
        // Values are read from `bean` at call time, so `onViewClicked` must already have written
        // all five. The order interest, act, health, income, insurance has to follow the
        // parameters of `HttpSend.commitMyInfo`.
        OkHttpUtils.post(loading, Config.USER, "para", HttpSend.commitMyInfo(pref.getUserId(), bean.getInterest(), bean.getAct(), bean.getHealth(), bean.getIncome(), bean.getInsurance()),
                new OkHttpUtils.HttpCallBack() {
                    @Override
                    public void success(String str) {
                        JsonObject object = (JsonObject) parser.parse(str);
                        runOnUiThread(()->{
                            // Inside this lambda the local `MsgBean` named `bean` hides the field.
                            // The msg is shown and the screen closes whatever the reply's status.
                            MsgBean bean = gson.fromJson(object, MsgBean.class);
                            ToastUtils.showToast(MyInfoActivity.this, bean.getMsg());
                            finish();
                        });

                    }

                    @Override
                    public void fild() {

                    }
                });
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                //提交
                if (bean == null) {
                    bean = new ExtOtherBean.DataBean();
                }
                // Each box is trimmed, checked with `MyUtils.isString`, then stored. The first box
                // that fails shows its own toast and returns, so boxes before it are already
                // written into `bean` while later ones keep their old values until the next tap.
                String hobby = edHobby.getText().toString().trim();
                if(!MyUtils.isString(hobby)){        ToastUtils.Toast(this, "请填写兴趣爱好");return;   }
                bean.setInterest(hobby);

                String active = edActive.getText().toString().trim();
                if(!MyUtils.isString(active)){        ToastUtils.Toast(this, "请填写非农忙时活动");return;   }
                bean.setAct(active);

                String health = edHealth.getText().toString().trim();
                if(!MyUtils.isString(health)){        ToastUtils.Toast(this, "请填写健康状况");return;   }
                bean.setHealth(health);

                String income = edIncome.getText().toString().trim();
                if(!MyUtils.isString(income)){        ToastUtils.Toast(this, "请填写家庭收入");return;   }
                bean.setIncome(income);

                String insurance = edInsurance.getText().toString().trim();
                if(!MyUtils.isString(insurance)){        ToastUtils.Toast(this, "请填写保险情况");return;   }
                bean.setInsurance(insurance);


                // Reached only when all five checks pass.
                commit();

                break;
        }
    }
}
