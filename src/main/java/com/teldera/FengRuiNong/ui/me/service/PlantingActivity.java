/*
 * Collects seven text answers about the user's land and crops and posts them to the server. After
 * binding views and setting up the title bar, it posts a load request. A good reply fills the
 * seven boxes and sets `bean`; otherwise `bean` becomes an empty one and the server message is
 * shown. The right title button checks the boxes one by one, copies them into `bean`, then calls
 * `commit`, which posts `bean`'s values and closes the screen once a reply arrives. `bean` is read
 * and written on the UI thread only, by the load callback, the click handler and `commit`.
 */
package com.teldera.FengRuiNong.ui.me.service;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.ExtPlantingBean;
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * 添加种植信息
 */
@SuppressLint("HandlerLeak")
public class PlantingActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.ed_seed)
    EditText edSeed;
    @BindView(R.id.ed_fertilizer)
    EditText edFertilizer;
    @BindView(R.id.ed_landarea)
    EditText edLandarea;
    @BindView(R.id.ed_choicetype)
    EditText edChoicetype;
    @BindView(R.id.ed_nature)
    EditText edNature;
    @BindView(R.id.ed_planttype)
    EditText edPlanttype;
    @BindView(R.id.ed_profit)
    EditText edProfit;


    /**
     * Holds the values to submit. It is set when the load reply arrives: the server's copy on
     * success, an empty one otherwise. A submit before that starts from an empty one.
     */
    ExtPlantingBean.DataBean bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planting);
        // Must follow `setContentView` and precede `initView`, since `initView` writes to bound
        // views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText("添加种植信息");
        btnTopRight.setText("提交");
    }

    public void initData() {

        //初始化信息
        OkHttpUtils.post(loading, Config.USER, "para", HttpSend.initUserExtInfo(pref.getUserId(), "1"), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String str) {
                // A reply that is not a JSON object makes this cast throw, leaving the boxes empty
                // and `bean` unchanged.
                JsonObject object = (JsonObject) parser.parse(str);
                runOnUiThread(()->{
                    if(MyUtils.isSuccess(object)){
                        // Box-to-field pairs are landarea ↔ acreage, choicetype ↔ land_type,
                        // nature ↔ owner_type and planttype ↔ grow_type, plus seed, fertilizer and
                        // profit by name. `onViewClicked` uses the same pairs, so edit both
                        // together.
                        bean = gson.fromJson(object, ExtPlantingBean.class).getData();
                        edFertilizer.setText(bean.getFertilizer());
                        edSeed.setText(bean.getSeed());
                        edLandarea.setText(bean.getAcreage());
                        edChoicetype.setText(bean.getLand_type());
                        edProfit.setText(bean.getProfit());
                        edNature.setText(bean.getOwner_type());
                        edPlanttype.setText(bean.getGrow_type());

                    }else{
                        // A fresh empty `bean` replaces any earlier one, and the server's msg text
                        // is shown as the reason.
                        bean = new ExtPlantingBean.DataBean();
                        MsgBean msgBean = gson.fromJson(object, MsgBean.class);
                        ToastUtils.showToast(PlantingActivity.this, msgBean.getMsg());

                    }
                });
            }

            @Override
            public void fild() {
                // On network failure `bean` is left as it was, which is null if no reply came
                // earlier.
                runOnUiThread(() -> ToastUtils.showToast(PlantingActivity.this, "加载失败，请检查网络"));
            }
        });
    }

    public void commit(){
        // Arguments go in the order acreage, land_type, owner_type, grow_type, seed, fertilizer,
        // profit, which must match `HttpSend.commitPlanting`'s parameters. This differs from the
        // order the boxes are checked in.
        OkHttpUtils.post(loading, Config.USER, "para", HttpSend.commitPlanting(pref.getUserId(), bean.getAcreage(), bean.getLand_type(),
                bean.getOwner_type(), bean.getGrow_type(), bean.getSeed(), bean.getFertilizer(), bean.getProfit()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String str) {
                JsonObject object = (JsonObject) parser.parse(str);
                runOnUiThread(()->{
                    // Inside this lambda the local `MsgBean` named `bean` hides the field. The
                    // message is shown and the screen closes whatever the reply's status.
                    MsgBean bean = gson.fromJson(object, MsgBean.class);
                    ToastUtils.showToast(PlantingActivity.this, bean.getMsg());
                    finish();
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
                //提交
                if(bean == null){ bean = new ExtPlantingBean.DataBean(); }
                // Checks run land area, type, nature, plant type, profit, seed, fertilizer. For
                // example, with land area filled but type blank, acreage is written, the type
                // toast shows and `commit` is not called. The earlier value stays in `bean` until
                // the next tap rewrites it.
                String landArea = edLandarea.getText().toString().trim();
                if(!MyUtils.isString(landArea)){        ToastUtils.Toast(this, "请填写土地面积");return;   }
                bean.setAcreage(landArea);

                String landType = edChoicetype.getText().toString().trim();
                if(!MyUtils.isString(landType)){        ToastUtils.Toast(this, "请填写类别");return;   }
                bean.setLand_type(landType);

                String landNature = edNature.getText().toString().trim();
                if(!MyUtils.isString(landNature)){        ToastUtils.Toast(this, "请填写所有性质");return;   }
                bean.setOwner_type(landNature);

                String growType = edPlanttype.getText().toString().trim();
                if(!MyUtils.isString(growType)){        ToastUtils.Toast(this, "请填写种植类别");return;   }
                bean.setGrow_type(growType);

                String profit = edProfit.getText().toString().trim();
                if(!MyUtils.isString(profit)){        ToastUtils.Toast(this, "请填写收益");return;   }
                bean.setProfit(profit);

                String seed = edSeed.getText().toString().trim();
                if(!MyUtils.isString(seed)){        ToastUtils.Toast(this, "请填写种子信息");return;   }
                bean.setSeed(seed);

                String fertilizer = edFertilizer.getText().toString().trim();
                if(!MyUtils.isString(fertilizer)){        ToastUtils.Toast(this, "请填写化肥信息");return;   }
                bean.setFertilizer(fertilizer);

                // Reached only when all seven checks pass, so every field `commit` sends was just
                // set from its box.
                commit();

                break;
        }
    }
}
