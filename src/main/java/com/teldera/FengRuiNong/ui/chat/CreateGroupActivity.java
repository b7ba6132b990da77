/*
 * Form screen that creates a chat group from a name and a description, for the member ids passed
 * in the "ids" extra. The top-right button trims both fields and checks the name, then the
 * description, with MyUtils.isString. Only when both pass does it call create, which posts the
 * request and handles the reply on the main thread. On success a group-list refresh is broadcast
 * on EventBus.
 */
package com.teldera.FengRuiNong.ui.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;

public class CreateGroupActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_des)
    EditText edDes;
    /**
     * Member ids from the launching screen, sent unchanged with the create request; null if the
     * extra is absent.
     */
    private String ids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group);
        ButterKnife.bind(this);
        // Read in onCreate, before any click can reach create.
        ids= getIntent().getStringExtra("ids");
        initView();
    }

    public void initView() {
        tvTitle.setText("创建群组");
        btnTopRight.setText("提交");
    }

    public void create(String name, String des) {
        // Besides the name and description, two fixed values, the current user id and ids are
        // sent.
        OkHttpNewUtils.post(loading, NewConfig.BUILD_GROUP, HttpSend.createGroup(name, des, "2000", "true", pref.getUserId(), ids), new OkHttpNewUtils.NetRequestCallback() {
            @Override
            public void response(String s) {
                // A body that is not a JSON object makes this cast throw.
                JsonObject jsonObject = (JsonObject) parser.parse(s);
                // The message is shown whatever the response says; event 58 is posted and the
                // screen closed only on success, so a refused create keeps the input.
                runOnUiThread(() -> {

                    ViewUtils.showMsg(jsonObject, context);
                    if (MyUtils.isSuccess(jsonObject)) {
                        EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_GROUP_LIST));
                        finish();
                    }
                });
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
                // Both values are trimmed before they are validated and sent.
                String des = edDes.getText().toString().trim();
                String name = edName.getText().toString().trim();
                // The name is checked first, so when both fields fail only the name prompt
                // appears.
                if (MyUtils.isString(name)) {
                    if (MyUtils.isString(des)) {
                        create(name, des);
                    } else {
                        ToastUtils.Toast(this, "请输入正确的群组简介");
                    }
                } else {
                    ToastUtils.Toast(this, "请输入正确的群组名称");
                }

                break;
        }
    }
}
