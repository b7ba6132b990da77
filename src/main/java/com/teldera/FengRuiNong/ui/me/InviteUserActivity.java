/*
 * Lets the user submit a recommender's phone number. The top-right button reads and trims the text
 * field and rejects it with a toast unless MyUtils.isMobile accepts it. Otherwise it posts the
 * user id and number to the add-recommend endpoint and toasts whatever message the reply carries.
 * The top-left button only closes the screen.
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
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * 输入推荐人id
 */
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

    public void initView() {
        tvTitle.setText(getString(R.string.input_recommend));
        // The top-right button is the submit action handled in onViewClicked.
        btnTopRight.setText(getString(R.string.submit));
    }

    /**
     * 提交邀请人数据
     */
    public void commit(String number) {
        OkHttpNewUtils.post(loading, NewConfig.ADD_RECOMMEND_ID,
                HttpSend.addRecommendId(pref.getUserId(), number),
                json -> {
                    JsonObject object = (JsonObject) parser.parse(json);
                    runOnUiThread(() -> {
                        // There is no success check: the reply's msg is shown in every case, and
                        // the screen stays open after submitting.
                        MsgBean bean = gson.fromJson(object, MsgBean.class);
                        ToastUtils.showToast(context, bean.getMsg());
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
                // Trimmed so that spaces around the number do not make the phone check fail.
                String id = edNumber.getText().toString().trim();
                if (!MyUtils.isMobile(id)) {
                    ToastUtils.showToast(context, getString(R.string.please_input_true_phone));
                    return;
                }
                // Only input that passed isMobile reaches the request.
                commit(id);
                break;
        }
    }
}
