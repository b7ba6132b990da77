/*
 * Lets the user change a group's name and description. onCreate reads the group id from the intent
 * extra "id". The top-right button checks both fields and then calls edit. edit posts the id and
 * the trimmed values. On a success reply it toasts, posts a REFRESH_GROUP_MEMBER event on
 * EventBus, and closes the screen.
 */
package com.teldera.FengRuiNong.ui.chat;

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
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;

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
    /**
     * Group id from the launching intent, sent as it is with the edit request; it is null if the
     * extra was not supplied.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_group);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        initView();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.edit_group));
        btnTopRight.setText(getString(R.string.submit));
    }

    public void edit(String name, String des) {
        // The reply is parsed in the callback, and only the UI work is moved onto the main thread.
        // A non-success reply shows nothing here and leaves the screen open, so the user can try
        // again.
        OkHttpNewUtils.post(loading, NewConfig.MODIFY_GROUP, HttpSend.editGroup(id, name, des), s -> {
            JsonObject object = (JsonObject) JsonParser.parseString(s);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    ToastUtils.Toast(context, getString(R.string.modify_ok));
                    // The event is posted before finish, so subscribers receive it while this
                    // screen is still closing.
                    EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_GROUP_MEMBER));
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
                String des = edDes.getText().toString().trim();
                String name = edName.getText().toString().trim();
                // The name is checked before the description, so when both are empty only the name
                // prompt appears. Both values were trimmed above, so surrounding spaces are never
                // sent.
                if (MyUtils.isString(name)) {
                    if (MyUtils.isString(des)) {
                        edit(name, des);
                    } else {
                        ToastUtils.Toast(context, getString(R.string.please_input_group_des));
                    }
                } else {
                    ToastUtils.Toast(context, getString(R.string.please_input_group_name));
                }
                break;
        }
    }
}
