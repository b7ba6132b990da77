/*
 * Lets the user type feedback and submit it. The right top button checks the trimmed text with
 * PublicUtils.isString and, if it passes, send posts it with the user id; the left button closes
 * the screen. When the server accepts the submission, its message is toasted and the screen
 * closes.
 */
package com.teldera.FengRuiNong.ui.me.others;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.PublicUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;

import mehdi.sakout.fancybuttons.FancyButton;

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_feed_back)
    EditText edFeedBack;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        initView();
        addListener();
    }

    @Override
    public void initView() {
        tvTitle.setText("意见反馈");
        btnTopRight.setText("提交");
    }

    /**
     * Posts the user id and feedback as the "para" field to Config.USER. The reply is read as a
     * MsgBean only when MyUtils.isSuccess accepts it, and a failed request shows nothing.
     */
    public void send(String content) {
        OkHttpUtils.post(
                loading,
                Config.USER,
                "para",
                HttpSend.feedBack(pref.getUserId(), content),
                new OkHttpUtils.HttpCallBack() {
                    @Override
                    public void success(String json) {
                        JsonObject object = (JsonObject) parser.parse(json);
                        // The toast and finish are posted to the main thread.
                        runOnUiThread(() -> {
                            if (MyUtils.isSuccess(object)) {
                                MsgBean bean=gson.fromJson(object,MsgBean.class);
                                ToastUtils.Toast(FeedBackActivity.this,bean.getMsg());
                                finish();
                            }
                        });
                    }

                    @Override
                    public void fild() {

                    }
                }
        );
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                // Trimming first means input made only of spaces reaches the check as an empty
                // string.
                String content=edFeedBack.getText().toString().trim();
                if (PublicUtils.isString(content)){
                    send(content);
                }else {
                    ToastUtils.Toast(FeedBackActivity.this,"请输入正确的内容");
                }
                break;
        }
    }
}
