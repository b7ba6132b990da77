/*
 * Sends a friend request for one target user. onCreate reads the target id from the launching
 * Intent's "id" extra and binds the views. The right title-bar button posts the current user id,
 * that target id and the typed note through addFirend, and AddFriendCallback handles the reply;
 * the left button only closes the screen.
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

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * 添加好友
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
     * Target user id, or null when the Intent has no "id" extra. AddFriendCallback reads it again
     * after the server replies.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend);
        ButterKnife.bind(this);

        // Read after ButterKnife.bind and before initView, so the id is set before any click can
        // call addFirend.
        id = getIntent().getStringExtra("id");

        initView();
        addListener();
    }

    @Override
    public void initView() {
        tvTitle.setText("添加好友");
        btnTopRight.setText("添加");
    }

    public void addFirend(){
        // The trimmed note is read here, and AddFriendCallback reads edText again once the reply
        // arrives, so editing the field in between changes what the second request carries.
        OkHttpUtils.post(loading, Config.EAB, "para", HttpSend.applyAddFriend(pref.getUserId(), id, edText.getText().toString().trim()), new AddFriendCallback(this));
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        // Only the two bound buttons reach this method, so other ids fall through with no effect.
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                addFirend();
                break;
        }
    }

}
