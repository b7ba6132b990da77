/*
 * Lets a user fill in and submit a breeding record. On creation it binds the views, sets the title
 * and submit label, then loads the user's existing record into the bean and the five edit texts.
 * The submit button checks each field in turn, copies accepted values into the same bean, and
 * commit posts the bean. A successful reply closes the screen.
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
import com.teldera.FengRuiNong.beans.ExtBreedingBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;

import mehdi.sakout.fancybuttons.FancyButton;

public class ExtBreedingActivity extends BaseActivity {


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
     * State shared by loading, checking and submitting. initData replaces it, onViewClicked writes
     * the checked inputs into it, and commit reads only from it, never from the views.
     */
    private ExtBreedingBean.DataBean bean = new ExtBreedingBean.DataBean();


    /**
     * ButterKnife.bind must run after setContentView and before initView, because initView and the
     * load callback use the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breeding);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.add_breeding));
        btnTopRight.setText(getString(R.string.submit));


    }

    /**
     * Passes the user id and the code "2" to the shared extension-info endpoint. The machine
     * screen calls the same endpoint with "3".
     */
    public void initData() {

        OkHttpNewUtils
                .post(loading, NewConfig.INIT_USER_EXT_INFO, HttpSend.initUserExtInfo(
                pref.getUserId(), "2"),
                data -> {
                    final JsonObject object = (JsonObject) parser.parse(data);
                    runOnUiThread(() -> {
                        if (MyUtils.isSuccess(object)) {
                            // On success, the reply's data object replaces the bean, and its
                            // values prefill the form.
                            bean = gson.fromJson(object, ExtBreedingBean.class).getData();

                            //赋值
                            edBreedcount.setText(bean.getRaise_num());
                            edSpace.setText(bean.getSpace());

                            edFeed.setText(bean.getFeed());
                            edBreedcount.setText(bean.getRaise_num());
                            edProfit.setText(bean.getProfit());
                            edBreedtype.setText(bean.getRaise_type());


                        } else {

                            // On an unsuccessful reply the edit texts keep their text and the bean
                            // starts empty again.
                            bean = new ExtBreedingBean.DataBean();

                        }
                    });

                });
    }

    //提交
    public void commit() {

        // Takes all five values from the bean, in the order type, count, space, feed, profit,
        // after the user id. It relies on onViewClicked having stored them just before.
        OkHttpNewUtils
                .post(loading, NewConfig.SUB_RAISE_EXT, HttpSend
                .
                        commitBreeding(pref.getUserId(), bean.getRaise_type(), bean.getRaise_num(), bean
                        .getSpace(), bean.getFeed(), bean.getProfit()), data -> {
            final JsonObject object = (JsonObject) parser.parse(data);
            runOnUiThread(() -> {
                // The message is always shown; the screen closes only when the save succeeded.
                ViewUtils.showMsg(object, context);
                if (MyUtils.isSuccess(object)) {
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

                // Checks run in a fixed order (type, count, space, feed, profit) and stop at the
                // first value that MyUtils.isString rejects. Each accepted value is stored before
                // the next check. For example, type "pig" with a rejected count stores raise_type
                // "pig", shows the count prompt and skips commit.
                String breedtype = edBreedtype.getText().toString().trim();

                if (!MyUtils.isString(breedtype)) {
                    ToastUtils.Toast(context, "请填写养殖种类");
                    // break leaves the whole switch, not just the if, so no later field is checked
                    // and commit does not run.
                    break;
                }
                bean.setRaise_type(breedtype);

                String breedcount = edBreedcount.getText().toString().trim();
                if (!MyUtils.isString(breedcount)) {
                    ToastUtils.Toast(context, "请填写养殖数量");
                    break;
                }
                bean.setRaise_num(breedcount);
                String space = edSpace.getText().toString().trim();
                if (!MyUtils.isString(space)) {

                    ToastUtils.Toast(context, "请填写场地面积");
                    break;
                }
                bean.setSpace(space);
                String feed = edFeed.getText().toString().trim();
                if (!MyUtils.isString(feed)) {

                    ToastUtils.Toast(context, "请填写使用饲料");
                    break;
                }
                bean.setFeed(feed);
                String profit = edProfit.getText().toString().trim();
                if
                (!MyUtils.isString(profit)) {
                    ToastUtils.Toast(context, "请填写收益");
                    break;
                }
                bean.setProfit(profit);
                // Reached only when all five values have passed the checks.
                commit();
                break;
            default:
                break;
        }
    }
}
