/*
 * Lets a user fill in and submit a farm machinery record with two values: machine type and whether
 * it is rented. After binding views and labels, it loads the user's existing record into the bean
 * and both edit texts. The submit button checks both values and stores them in the bean. commit
 * then posts the bean and closes the screen on success.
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
import com.teldera.FengRuiNong.beans.ExtMachineBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;

import mehdi.sakout.fancybuttons.FancyButton;

public class ExtMachineActivity extends BaseActivity {


    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.ed_isrent)
    EditText edIsrent;
    @BindView(R.id.ed_machine_type)
    EditText edMachineType;

    /**
     * Holds the values that commit sends. initData replaces it, and onViewClicked writes to it.
     */
    private ExtMachineBean.DataBean bean = new ExtMachineBean.DataBean();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machine);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.add_machine));
        btnTopRight.setText(getString(R.string.submit));


    }

    /**
     * Calls the same endpoint as the breeding screen, but with code "3", and parses the reply as
     * ExtMachineBean.
     */
    public void initData() {

        OkHttpNewUtils
                .post(loading, NewConfig.INIT_USER_EXT_INFO, HttpSend.initUserExtInfo(
                pref.getUserId(), "3"),
                data -> {
                    final JsonObject object = (JsonObject) parser.parse(data);
                    runOnUiThread(() -> {
                        if (MyUtils.isSuccess(object)) {
                            bean = gson.fromJson(object, ExtMachineBean.class).getData();

                            //赋值
                            edIsrent.setText(bean.getIsrent());
                            edMachineType.setText(bean.getMachine_type());


                        } else {

                            // On an unsuccessful reply the edit texts keep their text and the bean
                            // starts empty again.
                            bean = new ExtMachineBean.DataBean();

                        }
                    });

                });
    }

    //提交
    public void commit() {

        // Reads both values from the bean, not from the edit texts, so it depends on onViewClicked
        // having stored them first.
        OkHttpNewUtils
                .post(loading, NewConfig.SUB_MACHINE_EXT, HttpSend
                .
                        commitMachine(pref.getUserId(), bean.getMachine_type(), bean.getIsrent()), data -> {
            final JsonObject object = (JsonObject) parser.parse(data);
            runOnUiThread(() -> {
                // Shows the message and closes only when the save succeeded.
                ViewUtils.showMsg(object, context);
                if (MyUtils.isSuccess(object)) {
                    finish();
                }

            });

        });

    }


    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:

                finish();
                break;
            case R.id.btn_top_right:

                // Machine type is checked before the rent value. If the rent value is rejected,
                // the machine type is already stored in the bean, but commit does not run.
                String machineType = edMachineType.getText().toString().trim();

                if (!MyUtils.isString(machineType)) {
                    ToastUtils.Toast(context, "请填写农机类别");
                    break;
                }
                bean.setMachine_type(machineType);
                String isrent = edIsrent.getText().toString().trim();

                if (!MyUtils.isString(isrent)) {
                    ToastUtils.Toast(context, "请填写是否出租");
                    break;
                }
                bean.setIsrent(isrent);

                // Reached only after both values pass MyUtils.isString.
                commit();

                break;
            default:
                break;
        }
    }
}
