/*
 * Detail screen for one visit record, whose id arrives in the intent. onCreate loads the record
 * and fills the text views. The delete button asks for confirmation, and when a confirmed delete
 * succeeds an event is posted and the screen closes. A failed delete shows the message from the
 * reply instead.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.beans.VisitInfoBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;

public class VisitInfoActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_delete)
    FancyButton btnDelete;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_jieshao)
    TextView tvJieshao;
    @BindView(R.id.tv_danwei)
    TextView tvDanwei;
    @BindView(R.id.tv_other_name)
    TextView tvOtherName;
    /**
     * Replaced in onCreate by the intent extra; getStringExtra returns null when that extra is
     * absent.
     */
    private String id = "";
    private VisitInfoBean.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_info);
        ButterKnife.bind(this);
        // Must be read before getVisitInfo, which sends this id.
        id = getIntent().getStringExtra("id");
        initView();
        getVisitInfo();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.visit_info));
    }

    public void getVisitInfo() {
        OkHttpNewUtils.post(loading, NewConfig.GET_VISIT_RECORD_DETAIL, HttpSend.getVisitRecordDetail(id), response -> {
            JsonObject object = (JsonObject) parser.parse(response);
            runOnUiThread(() -> {
                // On a failed load no message is shown, and the text views keep their layout
                // values.
                if (MyUtils.isSuccess(object)) {
                    VisitInfoBean bean = gson.fromJson(object, VisitInfoBean.class);
                    // The data part of the reply is kept in the field as well as shown.
                    this.bean = bean.getData();
                    tvName.setText(bean.getData().getLeader_name());
                    tvTime.setText(bean.getData().getVisit_time());
                    tvJob.setText(bean.getData().getLeader_job());
                    tvDanwei.setText(bean.getData().getLeader_company());
                    tvDes.setText(bean.getData().getTitle());
                    tvJieshao.setText(bean.getData().getDesc());
                    tvOtherName.setText(bean.getData().getOther_name());
                }
            });
        });
    }

    public void delete() {
        OkHttpNewUtils.post(loading, NewConfig.VISIT_RECORD_DELETE, HttpSend.visitRecordDelete(id), response -> {
            JsonObject object = (JsonObject) parser.parse(response);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    // REFRESH_VISIT is posted before finish, so a subscribed list can drop the
                    // deleted record.
                    EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_VISIT));
                    finish();
                } else {
                    ViewUtils.showMsg(object, context);
                }
            });
        });
    }

    @OnClick({R.id.btn_top_left, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_delete:
                // delete runs only from onYes, so the request goes out only after the user
                // confirms in the dialog.
                ViewUtils.showConfirmDialog(context, "您确定要删除此条记录么？", new ViewUtils.DialogCallBack() {
                    @Override
                    public void onYes() {
                        VisitInfoActivity.this.delete();
                    }
                });
                break;
        }
    }
}
