/*
 * Sends a free-text feedback message for the current user. onCreate binds the views and sets the
 * title and submit label; nothing is loaded. Submit trims the text and calls send only if
 * MyUtils.isString accepts it, and otherwise shows a hint. send posts the content and closes the
 * screen on success.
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
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;

import mehdi.sakout.fancybuttons.FancyButton;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.ed_feed_back)
    EditText edFeedBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.feedback));
        btnTopRight.setText(getString(R.string.submit));
    }

    //意见反馈
    public void send(String content) {
        // The content passed in is the already trimmed text from onViewClicked.
        OkHttpNewUtils.post(loading, NewConfig.SUBFEEBACK
                , HttpSend.feedBack(pref.getUserId(), content)
                , response -> {
                    // Throws ClassCastException if the reply is valid JSON but not an object.
                    JsonObject json = (JsonObject) parser.parse(response);
                    runOnUiThread(() -> {
                        // The server message is shown only on success; a failed reply leaves the
                        // form open and shows nothing here.
                        if (MyUtils.isSuccess(json)) {
                            ViewUtils.showMsg(json, context);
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
                String content = edFeedBack.getText().toString().trim();
                if (MyUtils.isString(content)) {
                    send(content);
                } else {
                    // Reached when MyUtils.isString rejects the trimmed text; nothing is sent.
                    ToastUtils.Toast(this, getString(R.string.please_input_true_content));
                }
                break;
        }
    }
}
