/*
 * Sends a friend request to the user whose id arrives in the "id" intent extra, using the trimmed
 * text of edText as the request message. The right title button calls addFirend, which first posts
 * the request to the app server. Only on a success reply does it also call the EMClient contact
 * manager's addContact with the same id and message, show a toast and close the screen. A failed
 * reply leaves the screen open and shows the server's message; the left button just closes.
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
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * @Description: 添加好友的Activity
 */
public class AddFriendActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.ed_text)
    EditText edText;
    /**
     * Target user id taken from the launching intent; it is null when no "id" extra was supplied,
     * and addFirend passes it unchanged to both the server call and addContact.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        initView();
    }

    /**
     * 初始化View
     */
    public void initView() {
        tvTitle.setText(getString(R.string.add_friend));
        btnTopRight.setText(getString(R.string.add));
    }

    /**
     * 添加好友
     */
    public void addFirend() {
        // The message is read from edText here for the server request, and read again inside the
        // callback for addContact, so an edit made while the request is in flight changes only the
        // second value.
        OkHttpNewUtils.post(loading,NewConfig.APPLY_ADD_FRIEND, HttpSend.applyAddFriend(pref.getUserId(), id, edText.getText().toString().trim()), s -> {
            JsonObject jsonObject = (JsonObject) JsonParser.parseString(s);
            // Parsing runs on the callback's own thread; the toast, finish and error display are
            // posted to the UI thread because they touch views.
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(jsonObject)) {
                    try {
                        // A HyphenateException is only printed, so the toast and finish still run
                        // and the screen closes even when this step fails.
                        EMClient.getInstance().contactManager().addContact(id, edText.getText().toString().trim());
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                    ToastUtils.showToast(context, getString(R.string.friend_apply_is_send));
                    finish();
                } else {
                    ViewUtils.showMsg(jsonObject, context);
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
                addFirend();
                break;
            default:
        }
    }

}
