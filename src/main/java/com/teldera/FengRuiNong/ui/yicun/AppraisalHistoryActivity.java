/*
 * Loads the current user's history records once from the integral-list endpoint and shows them in
 * a list with a count label. onCreate sets the title and the adapter before initData posts the
 * user id. On a successful reply the records are appended to beans, the list the adapter was built
 * on, and tvCount is filled from beans.size(). Otherwise ViewUtils.showMsg reports the reply. A
 * row's info callback opens IntegralInfoActivity with that row's id.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.AppraisalHistoryAdapter;
import com.teldera.FengRuiNong.beans.AppraisalHistoryBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class AppraisalHistoryActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private List<AppraisalHistoryBean.DataBean> beans = new ArrayList<>();
    private AppraisalHistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appraisal_history);
        ButterKnife.bind(this);
        // initView must run first, because the reply handler in initData writes to adapter and
        // tvCount.
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.Integral_history));

        rvList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AppraisalHistoryAdapter(R.layout.item_appraisal_history, beans, new AppraisalHistoryAdapter.CallBack() {
            @Override
            public void onInfo(int position) {
                // The position indexes beans directly, so beans must match what the adapter shows.
                PageUtils.goPage(context, "id", beans.get(position).getId(), IntegralInfoActivity.class);
            }
        });
        rvList.setAdapter(adapter);
    }

    public void initData() {
        OkHttpNewUtils.post(loading, NewConfig.GET_INTEGRAL_LIST, HttpSend.getIntegralList(pref.getUserId()), new OkHttpNewUtils.HttpCallBack() {
            @Override
            public void success(String t) {
                JsonObject object = (JsonObject) JsonParser.parseString(t);
                // The reply is parsed in the callback, and the view updates are posted with
                // runOnUiThread.
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        AppraisalHistoryBean bean = gson.fromJson(object, AppraisalHistoryBean.class);
                        // Records are appended, not replaced, so a second initData call would list
                        // them twice.
                        beans.addAll(bean.getData());
                        adapter.setNewData(beans);
                        // For example, a reply with 3 records fills the report_count format with
                        // "3".
                        tvCount.setText(String.format(getString(R.string.report_count), String.valueOf(beans.size())));
                    } else {
                        ViewUtils.showMsg(object, context);
                    }
                });
            }
        });
    }

    @OnClick({R.id.btn_top_left})
    public void onViewClicked() {
        finish();
    }
}
