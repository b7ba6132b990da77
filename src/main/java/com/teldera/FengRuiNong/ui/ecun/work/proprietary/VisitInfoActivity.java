/*
 * Read-only detail screen for one visit record, identified by the "id" intent extra. initData
 * posts that id, and a successful reply is mapped to VisitInfoBean and copied into seven text
 * views. The delete button asks for confirmation in a popup, then delete posts the same id;
 * success closes the screen with StaticData.REFRESH_VISITLIST as the result, while a rejected
 * reply shows the server's message. Both network callbacks hand their view work to the UI thread.
 */
package com.teldera.FengRuiNong.ui.ecun.work.proprietary;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.StaticData;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.popview.HelpDeletePop;
import com.google.gson.JsonObject;
import com.lxj.xpopup.XPopup;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * @Remark: 到访详情页面
 */
public class VisitInfoActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_other_name)
    TextView tvOtherName;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_danwei)
    TextView tvDanwei;
    @BindView(R.id.tv_jieshao)
    TextView tvJieshao;
    @BindView(R.id.btn_delete)
    FancyButton btnDelete;
    /**
     * Read once in onCreate and reused by both the detail and delete requests.
     */
    private String id = "";
    /**
     * Assigned only after a successful detail reply, so it stays null if loading fails.
     */
    VisitInfoBean.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_info);
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent, and that null would replace the
        // empty-string default.
        id = getIntent().getStringExtra("id");
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText("访问详情");
    }

    @Override
    public void initData() {
        // Sent as the "para" field, the same request shape that delete uses.
        OkHttpUtils.post(loading, Config.EVILLAGE, "para", HttpSend.getVisitRecordDetail(id), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String json) {
                JsonObject object = (JsonObject) parser.parse(json);
                runOnUiThread(() -> {
                    // A rejected reply leaves every label empty and shows nothing to the user.
                    if (MyUtils.isSuccess(object)) {
                        bean = gson.fromJson(object, VisitInfoBean.class).getData();
                        tvName.setText(bean.getLeader_name());
                        tvTime.setText(bean.getVisit_time());
                        tvJob.setText(bean.getLeader_job());
                        tvDanwei.setText(bean.getLeader_company());
                        // The record's title is shown in the description label, and its desc field
                        // in the introduction label.
                        tvDes.setText(bean.getTitle());
                        tvJieshao.setText(bean.getDesc());
                        tvOtherName.setText(bean.getOther_name());
                    }
                });
            }

            // Network failure is silent here; the labels keep whatever they showed before.
            @Override
            public void fild() {

            }
        });
    }

    /**
     * Called only from the confirmation popup's onYes, never directly from a click.
     */
    public void delete() {
        OkHttpUtils.post(loading, Config.EVILLAGE, "para", HttpSend.visitRecordDelete(id), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String json) {
                JsonObject object = (JsonObject) parser.parse(json);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        ToastUtils.showToast(VisitInfoActivity.this, "删除成功");
                        // The caller can check this code to know the record is gone and reload its
                        // list.
                        setResult(StaticData.REFRESH_VISITLIST);
                        finish();
                    } else {
                        // On a rejected delete the reply is read a second time as MsgBean to show
                        // the server's own message text.
                        MsgBean msgBean = gson.fromJson(object, MsgBean.class);
                        ToastUtils.showToast(VisitInfoActivity.this, msgBean.getMsg());
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    @OnClick({R.id.btn_top_left, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_delete:
                // Deletion waits for the popup's yes callback; closing the popup without
                // confirming sends no request.
                new XPopup.Builder(this)
                        .asCustom(new HelpDeletePop(VisitInfoActivity.this, "您确定要删除此条记录么？", new HelpDeletePop.PopCallBack() {
                            @Override
                            public void onYes() {
                                delete();
                            }
                        })).show();
                break;
        }
    }
}
