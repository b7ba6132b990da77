/*
 * Shows a form of contract, land and date fields for the current user, fills it from the server,
 * and posts the edited values back. onCreate binds the views and sets the title bar, then initData
 * fetches the saved record into the bean field and the form. The three date views open a date
 * picker whose callback writes both the text view and the bean. On submit, onViewClicked checks
 * four inputs and copies contract mode and purpose into the bean, and only then calls commit,
 * which reads those two from the bean and the rest from the views.
 */
package com.teldera.FengRuiNong.ui.me.service;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.ExtAssestBean;
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.PublicUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import mehdi.sakout.fancybuttons.FancyButton;

@SuppressLint("HandlerLeak")
public class AssetsActivity extends BaseActivity {

    /**
     * Holds the record loaded by initData and starts empty, so commit still has an object to read
     * when loading fails. The date picker and the submit handler write into it, and commit takes
     * contract mode and purpose only from here, not from the views.
     */
    ExtAssestBean.DataBean bean = new ExtAssestBean.DataBean();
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

    private TimePickerView pvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assets);
        // Binding has to come before initView and initData, since both touch the bound view
        // fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText("添加非货币资产信息");
        btnTopRight.setText("提交");
    }

    /**
     * Posts the current user id with the constant "5" to the user endpoint and fills the form from
     * the reply. The reply is parsed first, and all view and toast work is wrapped in
     * runOnUiThread so it runs on the main thread.
     */
    public void initData() {
        OkHttpUtils.post(loading, Config.USER, "para", HttpSend.initUserExtInfo(pref.getUserId(), "5"),
                new OkHttpUtils.HttpCallBack() {
                    @Override
                    public void success(String string) {
                        JsonObject object = (JsonObject) parser.parse(string);
                        runOnUiThread(() -> {
                            // When the reply counts as a success, every form field, including type
                            // and purpose, is overwritten from the data object.
                            if (MyUtils.isSuccess(object)) {
                                bean = gson.fromJson(object, ExtAssestBean.class).getData();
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
                                // On a rejected reply the field is reset to an empty record, and
                                // the reply is read again as a message whose text is shown. The
                                // local name bean hides the field only inside this branch.
                                bean = new ExtAssestBean.DataBean();
                                MsgBean bean = gson.fromJson(object, MsgBean.class);
                                ToastUtils.showToast(AssetsActivity.this, bean.getMsg());
                            }
                        });
                    }

                    @Override
                    public void fild() {
                        // A network failure leaves the bean and the form as they were and only
                        // shows a toast.
                        runOnUiThread(() -> ToastUtils.showToast(AssetsActivity.this, "加载失败，请检查网络"));
                    }
                });
    }

    /**
     * Builds the request from the user id, the mode and purpose already stored in the bean by
     * onViewClicked, and the trimmed text of thirteen views. The arguments are positional, so
     * their order must match the parameters of commitAssets. Calling this without going through
     * the submit handler would send whatever mode and purpose the bean held from loading.
     */
    public void commit() {
        String para = HttpSend.commitAssets(pref.getUserId(), bean.getContract_mode(), bean.getPurpose(),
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
        OkHttpUtils.post(loading, Config.USER, "para", para, new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String string) {
                JsonObject object = (JsonObject) parser.parse(string);
                // On any reply that parses, the server's message is shown and the screen closes;
                // the success flag that initData checks is not checked here.
                runOnUiThread(() -> {
                    MsgBean bean = gson.fromJson(object, MsgBean.class);
                    ToastUtils.showToast(AssetsActivity.this, bean.getMsg());
                    finish();
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    /**
     * Handles the five views whose click listeners the binding class installs.
     */
    @OnClick({R.id.btn_top_left, R.id.btn_top_right, R.id.tv_qixian, R.id.tv_fazhengriqi, R.id.tv_zhongzhiriqi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                // Checks run in a fixed order and stop at the first failure: contract type,
                // purpose, contract number, then ID number. Type and purpose are stored in the
                // bean as each one passes, so a later failure still leaves them updated. commit
                // runs only after all four checks pass.
                String type = edType.getText().toString().trim();
                if (!MyUtils.isString(type)) {
                    ToastUtils.Toast(this, "请填写承包方式");
                    return;
                } else
                    bean.setContract_mode(type);
                String pur = edPurpose.getText().toString().trim();
                if (!MyUtils.isString(pur)) {
                    ToastUtils.Toast(this, "请填写土地用途");
                    return;
                } else
                    bean.setPurpose(pur);
                if (!MyUtils.isString(edHetongCode.getText().toString().trim())) {
                    ToastUtils.Toast(this, "请填写合同编号");
                    return;
                }
                if (!PublicUtils.isString(edShenfenzheng.getText().toString().trim())) {
                    ToastUtils.Toast(this, "请填写身份证号码");
                    return;
                }
                commit();
                break;
            // Each date view rebuilds the picker with its own flag before showing it, so pvTime
            // always reports to the view tapped last.
            case R.id.tv_fazhengriqi:
                initLunarPicker(FLAG_FAZHENGRIQI);
                pvTime.show();
                break;
            case R.id.tv_qixian:
                initLunarPicker(FLAG_CHENGBAOQIXIAN);
                pvTime.show();
                break;
            case R.id.tv_zhongzhiriqi:
                initLunarPicker(FLAG_ZHONGZHIRIQI);
                pvTime.show();
                break;
        }
    }

    /**
     * Passed to initLunarPicker to choose which text view and bean field receive the picked date.
     */
    public static final int FLAG_CHENGBAOQIXIAN = 1;
    public static final int FLAG_FAZHENGRIQI = 2;
    public static final int FLAG_ZHONGZHIRIQI = 3;

    /**
     * Builds a new picker on each call, and type is captured by the select listener. The picker
     * opens on today. Its range runs from 100 years before the current year (month index 1, which
     * is February because Calendar counts months from 0, day 23) up to today, so future dates
     * cannot be chosen.
     */
    private void initLunarPicker(int type) {
        //时间选择器（自定义布局）
        Calendar currentDate = Calendar.getInstance();
        try {
            currentDate.set(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Calendar startDate = Calendar.getInstance();
        startDate.set(currentDate.get(Calendar.YEAR) - 100, 1, 23);

        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));

        // The same formatted string goes to the view and to the matching bean setter. A type with
        // no matching branch changes nothing.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (type == FLAG_CHENGBAOQIXIAN) {
                    tvQixian.setText(getTime(date));
                    bean.setContract_period(getTime(date));
                } else if (type == FLAG_FAZHENGRIQI) {
                    tvFazhengriqi.setText(getTime(date));
                    bean.setPutdate(getTime(date));
                } else if (type == FLAG_ZHONGZHIRIQI) {
                    tvZhongzhiriqi.setText(getTime(date));
                    bean.setTermidate(getTime(date));
                }
            }
        })
                .setDate(currentDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own buttons. Finish calls returnData,
                        // which fires onTimeSelect with the wheel's date, and then closes the
                        // picker. Cancel closes it without calling the listener.
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        TextView ivCancel = v.findViewById(R.id.tv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#fc594e"))
                .setDividerType(WheelView.DividerType.WRAP)
                .build();
    }

    /**
     * Formats as a four-digit year and two-digit month and day joined by dots. This text is both
     * shown in the view and sent by commit.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(date);
    }
}
