/*
 * Shows a single help record and lets the user delete it. onCreate reads the record id from the
 * intent, then initData posts it and fills the name, project, product, count and date views from
 * the response data. The delete button opens a confirmation popup whose yes callback calls delete,
 * which posts the user id with the record id and, on success, broadcasts REFRESH_HELP_LIST and
 * closes the screen. This activity posts to the bus but never registers on it.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.XPop.XPopup;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.HelpInfoBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.teldera.FengRuiNong.view.popview.HelpDeletePop;
import com.google.gson.JsonObject;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;

public class HelpInfoActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.btn_delete)
    FancyButton btnDelete;
    private HelpInfoBean.DataBean bean;
    /**
     * Read from the "id" extra; getStringExtra returns null if the extra is missing, replacing the
     * "" default. HelpListActivity passes the tapped record's id under this key.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_info);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText("帮扶详情");
    }

    public void initData() {
        OkHttpNewUtils.post(loading, NewConfig.GET_HELP_RECORD_DETAIL, HttpSend.getHelpRecordDetail(id), s -> {
            JsonObject object = (JsonObject) parser.parse(s);
            runOnUiThread(() -> {
                // On a failed response nothing is shown and the text views keep whatever the
                // layout set.
                if (MyUtils.isSuccess(object)) {
                    // bean is kept as a field but read only here, right after parsing.
                    bean = gson.fromJson(object, HelpInfoBean.class).getData();
                    tvTime.setText(bean.getHelp_date());
                    tvName.setText(bean.getRealname());
                    tvCount.setText((bean.getNums()));
                    tvProductName.setText(bean.getProduct_name());
                    tvProjectName.setText(bean.getProject_name());
                }
            });
        });
    }

    public void delete() {
        OkHttpNewUtils.post(loading, NewConfig.HELP_RECORD_DELETE, HttpSend.helpRecordDelete(pref.getUserId(), id), s -> {
            JsonObject object = (JsonObject) parser.parse(s);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    ToastUtils.showToast(this, "删除成功");
                    // The refresh event is posted before finish so the list reloads without the
                    // deleted record by the time it comes back into view.
                    EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_HELP_LIST));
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
                // delete runs only from the popup's onYes callback; closing the popup any other
                // way leaves the record in place.
                new XPopup.Builder(this)
                        .asCustom(new HelpDeletePop(this, "您确定要删除此条记录么？", new HelpDeletePop.PopCallBack() {
                            @Override
                            public void onYes() {
                                HelpInfoActivity.this.delete();
                            }
                        }))
                        .show();
                break;
        }
    }


}
