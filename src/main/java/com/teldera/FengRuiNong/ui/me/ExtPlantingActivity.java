/*
 * Shows and edits a user's planting record: acreage, land type, owner type, grow type, seed,
 * fertilizer and profit. On create it binds the views, sets the title and submit label, and loads
 * the stored record into seven fields and the shared bean. Submit reads the fields in a fixed
 * order, copying each into bean and stopping at the first one MyUtils.isString rejects. Only when
 * all seven pass does commit post bean's values, and it closes the screen on success. The check
 * order differs from the order in which the fields are declared.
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
import com.teldera.FengRuiNong.beans.ExtPlantingBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;

import mehdi.sakout.fancybuttons.FancyButton;

public class ExtPlantingActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.ed_seed)
    EditText edSeed; //种子信息
    @BindView(R.id.ed_fertilizer)
    EditText edFertilizer; //化肥信息
    @BindView(R.id.ed_landarea)
    EditText edLandarea; //土地面积
    @BindView(R.id.ed_choicetype)
    EditText edChoicetype; //土地类别
    @BindView(R.id.ed_nature)
    EditText edNature; //所有者类型
    @BindView(R.id.ed_planttype)
    EditText edPlanttype; //种植类型
    @BindView(R.id.ed_profit)
    EditText edProfit; //收益

    /**
     * The single state object shared by load, validation and save. commit reads it and never the
     * EditTexts, so anything typed but not yet copied by onViewClicked is not sent.
     */
    private ExtPlantingBean.DataBean bean = new ExtPlantingBean.DataBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planting);
        // Must follow setContentView so the ids resolve against the inflated layout, and must
        // precede initView and initData, which use the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.add_planting));
        btnTopRight.setText(getString(R.string.submit));

    }

    public void initData() {
        // Uses the same endpoint and helper as the other extra-info screen, but with the literal
        // "1" as the second argument, and parses the reply as ExtPlantingBean.
        OkHttpNewUtils.post(loading, NewConfig.INIT_USER_EXT_INFO
                , HttpSend.initUserExtInfo(pref.getUserId(), "1")
                , response -> {
                    JsonObject json = (JsonObject) parser.parse(response);
                    runOnUiThread(() -> {
                        if (MyUtils.isSuccess(json)) {
                            // Replaces bean wholesale with the server object, so any value set
                            // into it earlier is dropped. The seven setText calls then mirror it:
                            // acreage goes to edLandarea, land_type to edChoicetype, owner_type to
                            // edNature and grow_type to edPlanttype.
                            bean = gson.fromJson(json, ExtPlantingBean.class).getData();
                            edFertilizer.setText(bean.getFertilizer());
                            edSeed.setText(bean.getSeed());
                            edLandarea.setText(bean.getAcreage());
                            edChoicetype.setText(bean.getLand_type());
                            edProfit.setText(bean.getProfit());
                            edNature.setText(bean.getOwner_type());
                            edPlanttype.setText(bean.getGrow_type());
                        } else {
                            // On failure the fields are left untouched and bean becomes empty;
                            // submit refills it from the fields anyway.
                            bean = new ExtPlantingBean.DataBean();
                        }
                    });
                });
    }

    /**
     * Argument order matters: acreage, land type, owner type, grow type, seed, fertilizer, profit.
     * The screen closes only when the save succeeded.
     */
    public void commit() {
        OkHttpNewUtils.post(loading, NewConfig.SUB_GROW_EXT
                , HttpSend.commitPlanting(pref.getUserId()
                        , bean.getAcreage()
                        , bean.getLand_type()
                        , bean.getOwner_type()
                        , bean.getGrow_type()
                        , bean.getSeed()
                        , bean.getFertilizer()
                        , bean.getProfit())
                , response -> {
                    JsonObject json = (JsonObject) parser.parse(response);
                    runOnUiThread(() -> {
                        // The server's message is shown for both outcomes, so after a failed save
                        // the user stays on the form with that message.
                        ViewUtils.showMsg(json, context);
                        if (MyUtils.isSuccess(json)) {
                            finish();
                        }
                    });
                });
    }

    /**
     * Back closes the screen without saving. Submit validates in the order acreage, land type,
     * owner type, grow type, profit, seed, fertilizer, which is not the argument order commit
     * uses. Example: every field is filled except profit and seed, so only the profit toast
     * appears; acreage through grow type are already in bean, and commit is not called.
     */
    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                // Each value is trimmed first, so whitespace-only input becomes empty and leading
                // or trailing spaces are never saved.
                String acreage = edLandarea.getText().toString().trim();
                if (!MyUtils.isString(acreage)) {
                    ToastUtils.Toast(context, "请填写土地面积");
                } else {
                    bean.setAcreage(acreage);
                    String land_type = edChoicetype.getText().toString().trim();
                    if (!MyUtils.isString(land_type)) {
                        ToastUtils.Toast(context, "请填写土地类别");
                    } else {
                        bean.setLand_type(land_type);
                        String owner_type = edNature.getText().toString().trim();
                        if (!MyUtils.isString(owner_type)) {
                            ToastUtils.Toast(context, "请填写所有性质");
                        } else {
                            bean.setOwner_type(owner_type);
                            String grow_type = edPlanttype.getText().toString().trim();
                            if (!MyUtils.isString(grow_type)) {
                                ToastUtils.Toast(context, "请填写种植类别");
                            } else {
                                bean.setGrow_type(grow_type);
                                String profit = edProfit.getText().toString().trim();
                                if (!MyUtils.isString(profit)) {
                                    ToastUtils.Toast(context, "请填写收益");
                                } else {
                                    bean.setProfit(profit);
                                    String seed = edSeed.getText().toString().trim();
                                    if (!MyUtils.isString(seed)) {
                                        ToastUtils.Toast(context, "请填写种子信息");
                                    } else {
                                        bean.setSeed(seed);
                                        String fertilizer = edFertilizer.getText().toString().trim();
                                        if (!MyUtils.isString(fertilizer)) {
                                            ToastUtils.Toast(context, "请填写化肥信息");
                                        } else {
                                            bean.setFertilizer(fertilizer);
                                            // Reached only when all seven setters ran, which
                                            // commit depends on because it reads nothing from the
                                            // fields.
                                            commit();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
        }
    }
}
