/*
 * Lets the user type a mobile number and submit it to the server along with their own user id. The
 * top-right button is relabelled as the submit action. Its click trims the input and checks it
 * with MyUtils.isMobile, then either shows a warning toast or calls commit. commit posts the
 * request and shows the message text from the server's reply.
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
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;

import mehdi.sakout.fancybuttons.FancyButton;

public class InviteUserActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.ed_number)
    EditText edNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_user);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Sets the title and the text of the right-hand button, which this screen uses as its submit
     * action.
     */
    @Override
    public void initView() {
        tvTitle.setText("填写推荐");
        btnTopRight.setText("提交");
    }

    public void commit(String phone) {
        // The phone value reaches here only after passing isMobile in onViewClicked.
        OkHttpUtils.post(loading, Config.EVILLAGE, "para", HttpSend.addRecommendId(pref.getUserId(), phone),
                new OkHttpUtils.HttpCallBack() {
                    @Override
                    public void success(String msg) {
                        // Parsing happens on the callback's thread, and only the Gson mapping and
                        // toast are moved to the UI thread.
                        JsonObject object = (JsonObject) parser.parse(msg);
                        runOnUiThread(() -> {
                            // The reply's message is shown whatever its status, so success and
                            // rejection both reach the user through this toast.
                            MsgBean bean = gson.fromJson(object, MsgBean.class);
                            ToastUtils.showToast(InviteUserActivity.this, bean.getMsg());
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
                // Trimming first means leading or trailing spaces do not make a valid number fail
                // the check.
                String phone = edNumber.getText().toString().trim();
                // Invalid input only shows a toast and sends no request.
                if (!MyUtils.isMobile(phone))
                    ToastUtils.showToast(this, "请输入正确的手机号码");
                else
                    commit(phone);
                break;
        }
    }
}
