/*
 * Shows one help record, fetched by the id passed in the launching intent, and lets the user
 * delete it. onCreate binds the views and sets the title. initData then posts a detail request,
 * and its success callback copies the record's date, name, count, product and project into the
 * text views on the UI thread. The delete button opens a confirmation popup whose yes action calls
 * delete. delete posts a delete request with the stored user id and record id, and on success it
 * sets result 123 and finishes.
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
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.popview.HelpDeletePop;
import com.google.gson.JsonObject;
import com.lxj.xpopup.XPopup;

import mehdi.sakout.fancybuttons.FancyButton;

public class HelpInfoActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.btn_delete)
    FancyButton btnDelete;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;

    /**
     * Record id read from the intent extra "id" in onCreate; both the detail request and the
     * delete request send it.
     */
    private String id = "";
    /**
     * Stays null until a detail request succeeds, and is only read inside that success callback.
     */
    HelpInfoBean.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_info);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText("帮扶详情");
    }

    @Override
    public void initData() {
        // The callback body runs off the UI thread, so view updates are posted with runOnUiThread.
        // A non-success response or a fild call leaves the text views as the layout defines them.
        OkHttpUtils.post(loading, Config.EVILLAGE, "para", HttpSend.getHelpRecordDetail(id), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                JsonObject jo = (JsonObject) parser.parse(result);
                runOnUiThread(()->{
                    if (MyUtils.isSuccess(jo)) {
                        bean = gson.fromJson(jo, HelpInfoBean.class).getData();
                        tvTime.setText(bean.getHelp_date());
                        tvName.setText(bean.getRealname());
                        tvCount.setText(bean.getNums());
                        tvProductName.setText(bean.getProduct_name());
                        tvProjectName.setText(bean.getProject_name());
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    public void delete(){
        OkHttpUtils.post(loading, Config.EVILLAGE, "para", HttpSend.helpRecordDelete(pref.getUserId(), id), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                JsonObject jo = (JsonObject) parser.parse(result);
                runOnUiThread(()->{
                    if (MyUtils.isSuccess(jo)) {
                        ToastUtils.showToast(HelpInfoActivity.this,"删除成功");
                        // HelpListActivity reloads its list on any return from this screen, so
                        // this result code is not checked there.
                        setResult(123);
                        finish();
                    }else {
                        MsgBean msgBean = gson.fromJson(jo, MsgBean.class);
                        ToastUtils.showToast(HelpInfoActivity.this, msgBean.getMsg());
                    }
                });
            }

            @Override
            public void fild() {
                // A network failure only shows a toast; the screen stays open so the user can tap
                // delete again.
                runOnUiThread(()-> ToastUtils.showToast(HelpInfoActivity.this, "删除失败"));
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
                // Deletion is sent only from the popup's yes callback; dismissing the popup sends
                // nothing.
                new XPopup.Builder(this).
                        asCustom(new HelpDeletePop(this, "您确定要删除此条记录么？", new HelpDeletePop.PopCallBack() {
                            @Override
                            public void onYes() {
                                delete();
                            }
                        })).show();

                break;
        }
    }
}
