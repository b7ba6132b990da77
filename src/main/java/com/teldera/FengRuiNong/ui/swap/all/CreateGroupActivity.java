/*
 * Lets the user create a group from a name and a description, with the member ids taken from the
 * launching intent's "ids" extra. Tapping the top-right button trims both fields and checks the
 * name first, then the description, and sends the request only when both pass. The server's
 * message is shown for any parsed reply, and the screen closes only on success.
 */
package com.teldera.FengRuiNong.ui.swap.all;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.PublicUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;

import mehdi.sakout.fancybuttons.FancyButton;

public class CreateGroupActivity extends BaseActivity {

    /**
     * These fields are assigned directly by the binding class during ButterKnife.bind, so they
     * must stay non-private.
     */
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_des)
    EditText edDes;
    private String ids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group);
        ButterKnife.bind(this);
        // The ids are read once at start and sent unchanged with the create request; they are null
        // if the extra is missing.
        ids = getIntent().getStringExtra("ids");
        initView();
        addListener();
    }

    @Override
    public void initView() {
        tvTitle.setText("创建群组");
        btnTopRight.setText("提交");
    }

    public void create(String groupName, String description) {
        // Besides the entered name and description, the request carries the fixed values "2000"
        // and "true", the current user id and the member ids.
        OkHttpUtils.post(loading, Config.GROUP, "para", HttpSend.createGroup(groupName, description, "2000", "true", pref.getUserId(), ids), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String body) {
                JsonObject json = (JsonObject) parser.parse(body);
                runOnUiThread(()->{
                    // The message is shown whatever the outcome, but only a successful reply
                    // closes the screen, so after a failure the user keeps the typed values and
                    // can submit again.
                    MyUtils.showMsg(CreateGroupActivity.this, json);
                    if (MyUtils.isSuccess(json)) {
                        finish();
                    }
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
                String des = edDes.getText().toString().trim();
                String name = edName.getText().toString().trim();
                // Each check ends in its own toast, so at most one message is shown per tap; for
                // example, a blank name with a valid description shows only the name message.
                if (!PublicUtils.isString(name)) {
                    ToastUtils.Toast(this, "请输入正确的群组名称");
                } else if (!PublicUtils.isString(des)) {
                    ToastUtils.Toast(this, "请输入正确的群组简介");
                } else {
                    create(name, des);
                }
                break;
        }
    }
}
