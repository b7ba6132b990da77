/*
 * Lets the user load and submit their farm-machine details. On creation it binds the views, sets
 * the title bar and posts a load request; a successful reply sets the bean and fills both inputs.
 * The bean starts null and stays null if the load fails, so submit creates it when needed before
 * checking the two inputs in turn. It posts the bean only when both pass, then closes the screen
 * once any reply arrives.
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
import com.teldera.FengRuiNong.beans.ExtMachineBean;
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;

import mehdi.sakout.fancybuttons.FancyButton;

public class MachineActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.ed_machine_type)
    EditText edMachineType;
    @BindView(R.id.ed_isrent)
    EditText edIsrent;

    /**
     * Assigned when the load reply arrives (server data on success, otherwise an empty bean), or
     * as an empty bean at submit if still unset.
     * Submit writes both fields into it before commit.
     */
    ExtMachineBean.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machine);
        // Binding comes before initView and initData because both use the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText("添加农机信息");
        btnTopRight.setText("提交");
    }

    public void initData() {
        // Same load call as the breeding screen but with "3", and the reply is read as
        // ExtMachineBean.
        OkHttpUtils.post(loading,Config.USER,"para",HttpSend.initUserExtInfo(pref.getUserId(),"3"),
                new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String str) {
                JsonObject json = (JsonObject) parser.parse(str);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(json)) {
                        // Success replaces the bean with the reply data and fills both inputs from
                        // its getters.
                        bean = gson.fromJson(json, ExtMachineBean.class).getData();
                        edIsrent.setText(bean.getIsrent());
                        edMachineType.setText(bean.getMachine_type());
                    } else {
                        // On a non-success reply the bean becomes a new empty one and the reply's
                        // message is shown.
                        bean = new ExtMachineBean.DataBean();
                        MsgBean msg = gson.fromJson(json, MsgBean.class);
                        ToastUtils.showToast(MachineActivity.this, msg.getMsg());
                    }
                });
            }

            @Override
            public void fild() {
                // A network failure leaves the bean unchanged, null if nothing arrived earlier;
                // the click handler covers that case.
                runOnUiThread(() -> ToastUtils.showToast(MachineActivity.this, "加载失败，请检查网络"));
            }
        });
    }

    /**
     * Reads the bean directly, so it relies on the click handler having created it and set both
     * fields first.
     */
    public void commit(){
        OkHttpUtils.post(loading, Config.USER, "para",
                HttpSend.commitMachine(pref.getUserId(), bean.getMachine_type(), bean.getIsrent()), new OkHttpUtils.HttpCallBack() {
                    @Override
                    public void success(String str) {
                        JsonObject json = (JsonObject) parser.parse(str);
                        runOnUiThread(() -> {
                            // Success is not checked: the message is shown and the screen closed
                            // whatever the reply says.
                            MsgBean msg = gson.fromJson(json, MsgBean.class);
                            ToastUtils.showToast(MachineActivity.this, msg.getMsg());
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
        // Only the two title-bar ids are bound to this handler, and there is no default branch.
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                String machine = edMachineType.getText().toString().trim();
                if(!MyUtils.isString(machine)){
                    ToastUtils.Toast(this,"请填写农机类别");
                    break;
                }
                // Needed because the bean is still null if the load failed or has not replied yet;
                // it runs after the first check, so a rejected machine type creates nothing.
                if (bean == null) {
                    bean = new ExtMachineBean.DataBean();
                }
                bean.setMachine_type(machine);
                String carType = edIsrent.getText().toString().trim();
                if(!MyUtils.isString(carType)){
                    ToastUtils.Toast(this,"请填写是否出租");
                    break;
                }
                // As with the type, the value is stored only once it passes, and commit follows in
                // the same pass.
                bean.setIsrent(carType);
                commit();
                break;
        }
    }
}
