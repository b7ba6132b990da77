/*
 * Lets the user load and submit their breeding details. On creation it binds the views, sets the
 * title bar, then posts a load request for the current user; a successful reply replaces the
 * shared bean and fills the five inputs from it. The submit button checks the inputs one by one,
 * copies each accepted value into that same bean, and posts the bean only when all five pass,
 * closing the screen once any reply arrives.
 */
package com.teldera.FengRuiNong.ui.me.service;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.ExtBreedingBean;
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;

import mehdi.sakout.fancybuttons.FancyButton;

public class BreedingActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.ed_breedcount)
    EditText edBreedcount;
    @BindView(R.id.ed_space)
    EditText edSpace;
    @BindView(R.id.ed_feed)
    EditText edFeed;
    @BindView(R.id.ed_breedtype)
    EditText edBreedtype;
    @BindView(R.id.ed_profit)
    EditText edProfit;

    /**
     * Starts as an empty bean and is replaced when the load reply arrives: from the server data,
     * or by a new empty bean when the reply is not a success. The submit handler fills this bean
     * before commit.
     */
    ExtBreedingBean.DataBean bean = new ExtBreedingBean.DataBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breeding);
        // Binding has to run before initView and initData, because both touch the bound views; the
        // load runs last so its reply finds the inputs ready.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText("添加养殖信息");
        btnTopRight.setText("提交");
    }

    public void initData() {
        // The user id and the fixed "2" go to initUserExtInfo; the machine screen makes the same
        // call with "3".
        OkHttpUtils.post(loading,Config.USER,"para",HttpSend.initUserExtInfo(pref.getUserId(),"2"),
                new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String str) {
                // The reply is parsed on the callback's thread, but the bean and view updates are
                // posted through runOnUiThread so they run on the main thread.
                JsonObject json = (JsonObject) parser.parse(str);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(json)) {
                        // The whole bean is swapped for the reply data, so a later submit starts
                        // from the server values; each input is then filled from the matching
                        // getter.
                        bean = gson.fromJson(json, ExtBreedingBean.class).getData();
                        edBreedcount.setText(bean.getRaise_num());
                        edSpace.setText(bean.getSpace());
                        edFeed.setText(bean.getFeed());
                        edBreedcount.setText(bean.getRaise_num());
                        edProfit.setText(bean.getProfit());
                        edBreedtype.setText(bean.getRaise_type());
                    } else {
                        // A non-success reply resets the bean to a new empty one and shows the
                        // reply's message field.
                        bean = new ExtBreedingBean.DataBean();
                        MsgBean msg = gson.fromJson(json, MsgBean.class);
                        ToastUtils.showToast(BreedingActivity.this, msg.getMsg());
                    }
                });
            }

            @Override
            public void fild() {
                // A failed request leaves the bean as it was, empty at start, and only shows a
                // toast.
                runOnUiThread(() -> ToastUtils.showToast(BreedingActivity.this, "加载失败，请检查网络"));
            }
        });
    }

    /**
     * Sends the bean's values in the order type, count, space, feed, profit after the user id; the
     * click handler sets all five just before calling this.
     */
    public void commit(){
        OkHttpUtils.post(loading,Config.USER,"para",
                HttpSend.commitBreeding(pref.getUserId(),
                bean.getRaise_type(),
                bean.getRaise_num(),
                bean.getSpace(),
                bean.getFeed(),
                bean.getProfit()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String str) {
                JsonObject json = (JsonObject) parser.parse(str);
                runOnUiThread(() -> {
                    // Success is not checked here: the reply's message is shown and the screen is
                    // closed whatever the reply says.
                    MsgBean msg = gson.fromJson(json, MsgBean.class);
                    ToastUtils.showToast(BreedingActivity.this,msg.getMsg());
                    finish();
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    /**
     * Back closes the screen. Submit checks type, count, space, feed and profit in that order and
     * stops at the first failing input with a toast for it.
     */
    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                // Reads the type input, which is checked first and stored with setRaise_type.
                String breedCount = edBreedtype.getText().toString().trim();
                if(!MyUtils.isString(breedCount)){
                    ToastUtils.Toast(this,"请填写养殖种类");
                    break;
                }
                // Each value is written as soon as it passes, so an early stop leaves earlier bean
                // fields changed; commit is reached only after all five are rewritten in the same
                // pass.
                bean.setRaise_type(breedCount);
                String breedNum = edBreedcount.getText().toString().trim();
                if(!MyUtils.isString(breedNum)){
                    ToastUtils.Toast(this,"请填写养殖数量");
                    break;
                }
                bean.setRaise_num(breedNum);
                String space = edSpace.getText().toString().trim();
                if(!MyUtils.isString(space)){
                    ToastUtils.Toast(this,"请填写场地面积");
                    break;
                }
                bean.setSpace(space);
                String feed = edFeed.getText().toString().trim();
                if(!MyUtils.isString(feed)){
                    ToastUtils.Toast(this,"请填写使用饲料");
                    break;
                }
                bean.setFeed(feed);
                String profit = edProfit.getText().toString().trim();
                if(!MyUtils.isString(profit)){
                    ToastUtils.Toast(this,"请填写收益");
                    break;
                }
                bean.setProfit(profit);
                commit();
                break;
            default:

                break;
        }
    }
}
