/*
 * Shows a form for a user's extra asset record, prefills it from the server and submits the edited
 * values. onCreate binds views and sets the title and submit label, then initData copies any saved
 * values into the fields. The submit button checks four fields in turn and writes mode and purpose
 * into bean. commit then sends those two bean values together with the trimmed text of every other
 * field. The three date fields are filled from a picker that writes the chosen text both to the
 * label and to bean.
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
import com.teldera.FengRuiNong.beans.ExtAssestBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;

import mehdi.sakout.fancybuttons.FancyButton;

public class ExtAssetsActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.ed_hetong_code)
    EditText edHetongCode;
    @BindView(R.id.tv_qixian)
    TextView tvQixian;
    @BindView(R.id.ed_chengbaoren)
    EditText edChengbaoren;
    @BindView(R.id.ed_shenfenzheng)
    EditText edShenfenzheng;
    @BindView(R.id.ed_tudi_mianji)
    EditText edTudiMianji;
    @BindView(R.id.ed_kuaishu)
    EditText edKuaishu;
    @BindView(R.id.tv_fazhengriqi)
    TextView tvFazhengriqi;
    @BindView(R.id.ed_fazhengbianhao)
    EditText edFazhengbianhao;
    @BindView(R.id.tv_zhongzhiriqi)
    TextView tvZhongzhiriqi;
    @BindView(R.id.ed_shiyongren)
    EditText edShiyongren;
    @BindView(R.id.ed_quanliren)
    EditText edQuanliren;
    @BindView(R.id.ed_lindimianji)
    EditText edLindimianji;
    @BindView(R.id.ed_shuzhong)
    EditText edShuzhong;
    @BindView(R.id.ed_type)
    EditText edType;
    @BindView(R.id.ed_purpose)
    EditText edPurpose;

    /**
     * Starts as an empty object so the submit path can set values on it even when the initial
     * fetch fails or has not yet returned.
     */
    private ExtAssestBean.DataBean bean = new ExtAssestBean.DataBean();
    private TimePickerView pvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assets);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.Add_asset));
        btnTopRight.setText(getString(R.string.submit));
    }

    public void initData() {
        // Asks for the user's saved record with the fixed type value "5"; on success every field
        // below is overwritten with the response's values.
        String param = HttpSend.initUserExtInfo(pref.getUserId(), "5");
        OkHttpNewUtils.post(loading, NewConfig.INIT_USER_EXT_INFO, param, s -> {
            JsonObject jsonObject = (JsonObject) JsonParser.parseString(s);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(jsonObject)) {
                    // bean is replaced by the parsed data, so a response arriving after the user
                    // picked a date discards that choice from both bean and its label.
                    bean = gson.fromJson(jsonObject, ExtAssestBean.class).getData();
                    edHetongCode.setText(bean.getContract_no());
                    tvQixian.setText(bean.getContract_period());
                    edChengbaoren.setText(bean.getContract_user());
                    edShenfenzheng.setText(bean.getIdentity_card());
                    edTudiMianji.setText(bean.getAcreage());
                    edKuaishu.setText(bean.getBlock_num());
                    tvFazhengriqi.setText(bean.getPutdate());
                    edFazhengbianhao.setText(bean.getForest_no());
                    tvZhongzhiriqi.setText(bean.getTermidate());
                    edShiyongren.setText(bean.getUse_person());
                    edLindimianji.setText(bean.getForest_acreage());
                    edShuzhong.setText(bean.getTree_species());
                    edQuanliren.setText(bean.getRight_person());
                    edType.setText(bean.getContract_mode());
                    edPurpose.setText(bean.getPurpose());
                } else {
                    // On failure bean becomes a fresh empty object and the fields keep whatever
                    // text they already had.
                    bean = new ExtAssestBean.DataBean();
                }
            });
        });
    }

    public void commit() {
        // Only contract_mode and purpose come from bean; every other value, including the three
        // dates, is read from the visible fields, so the pickers' writes to bean do not reach this
        // request.
        String param = HttpSend.commitAssets(pref.getUserId(),
                bean.getContract_mode(),
                bean.getPurpose(),
                edHetongCode.getText().toString().trim(),
                tvQixian.getText().toString().trim(),
                edChengbaoren.getText().toString().trim(),
                edShenfenzheng.getText().toString().trim(),
                edTudiMianji.getText().toString().trim(),
                edKuaishu.getText().toString().trim(),
                tvFazhengriqi.getText().toString().trim(),
                edFazhengbianhao.getText().toString().trim(),
                tvZhongzhiriqi.getText().toString().trim(),
                edShiyongren.getText().toString().trim(),
                edQuanliren.getText().toString().trim(),
                edLindimianji.getText().toString().trim(),
                edShuzhong.getText().toString().trim()

        );
        // The message is always shown; the screen closes only when the submit succeeded.
        OkHttpNewUtils.post(loading, NewConfig.SUB_ASSETS_EXT, param, s -> {
            JsonObject jsonObject = (JsonObject) JsonParser.parseString(s);
            runOnUiThread(() -> {
                ViewUtils.showMsg(jsonObject, context);
                if (MyUtils.isSuccess(jsonObject)) {
                    finish();
                }
            });
        });
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right, R.id.tv_qixian, R.id.tv_fazhengriqi, R.id.tv_zhongzhiriqi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                // Checks stop at the first failing field with a toast naming it; mode and purpose
                // are checked first and each is written into bean as soon as it passes, even if a
                // later check fails.
                String type = edType.getText().toString().trim();
                if (!MyUtils.isString(type)) {
                    ToastUtils.Toast(context, "请填写承包方式");
                    break;
                }
                bean.setContract_mode(type);
                String purpose = edPurpose.getText().toString().trim();
                if (!MyUtils.isString(purpose)) {
                    ToastUtils.Toast(context, "请填写土地用途");
                    break;
                }
                bean.setPurpose(purpose);
                // Contract number and ID card are the last fields checked; the remaining fields go
                // to commit without any check.
                if (!MyUtils.isString(edHetongCode.getText().toString().trim())) {
                    ToastUtils.Toast(context, "请填写合同编号");
                } else if (!MyUtils.isString(edShenfenzheng.getText().toString().trim())) {
                    ToastUtils.Toast(context, "请填写身份证号码");
                } else
                    commit();
                break;
            case R.id.tv_fazhengriqi:
                // The picker callback updates the label, which commit reads, and bean's putdate,
                // which commit does not send.
                ViewUtils.showTimePicker(context, "选择发证日期", s -> {
                    tvFazhengriqi.setText(s);
                    bean.setPutdate(s);
                });
                break;
            case R.id.tv_qixian:
                ViewUtils.showTimePicker(context, "选择承包期限", s -> {
                    tvQixian.setText(s);
                    bean.setContract_period(s);
                });
                break;
            case R.id.tv_zhongzhiriqi:
                ViewUtils.showTimePicker(context, "选择终止日期", s -> {
                    tvZhongzhiriqi.setText(s);
                    bean.setTermidate(s);
                });
                break;
            default:
                break;
        }
    }
}
