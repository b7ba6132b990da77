/*
 * Edits a group's name and description. The group id and the current values come from the
 * launching intent and prefill the two text fields. The submit button trims and checks both values
 * before edit posts them, and EditGroupCallback closes the screen when the server reports success.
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
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.PublicUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;

import mehdi.sakout.fancybuttons.FancyButton;

public class EditGroupActivity extends BaseActivity {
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
    private String name, des, id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_group);
        ButterKnife.bind(this);
        // A missing extra is null, and setText shows null as empty text, so the matching field
        // starts blank.
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        des = getIntent().getStringExtra("des");
        initView();
    }

    @Override
    public void initView() {
        tvTitle.setText("修改群组");
        btnTopRight.setText("提交");
        edName.setText(name);
        edDes.setText(des);
    }

    /**
     * Posts the new values together with the id read in onCreate.
     */
    public void edit(String name, String des) {
        OkHttpUtils.post(loading, Config.GROUP, "para", HttpSend.editGroup(id, name, des), new EditGroupCallback(this));
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                // Both values are trimmed and must pass PublicUtils.isString. The name is checked
                // first, so when both fail only the invalid-name prompt appears.
                String describe = edDes.getText().toString().trim();
                String n = edName.getText().toString().trim();
                if (PublicUtils.isString(n)) {
                    if (PublicUtils.isString(describe)) {
                        edit(n, describe);
                    } else {
                        ToastUtils.Toast(EditGroupActivity.this, "请输入正确的群组简介");
                    }
                } else {
                    ToastUtils.Toast(EditGroupActivity.this, "请输入正确的群组名称");
                }
                break;
        }
    }
}
