/*
 * Shows one list of village records in two forms, each in its own RecyclerView, and lets the
 * top-right button swap which one is visible. onCreate binds the views, then initView builds both
 * adapters around the shared beans list. initData then posts the user id and, on success, hands
 * the parsed list to both adapters on the UI thread. The type field remembers which list is
 * showing, so each click flips it.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.VillageFormAdapter;
import com.teldera.FengRuiNong.adapter.VillageFormChartAdapter;
import com.teldera.FengRuiNong.beans.VillageMessageBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class VillageFormActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_form)
    RecyclerView rvForm;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.rv_chart)
    RecyclerView rvChart;
    private List<VillageMessageBean.DataBean> beans;
    private VillageFormAdapter adapter;
    private VillageFormChartAdapter chartAdapter;
    /**
     * These are the mode values for type. type starts as TYPE_TEXT, so the first right-button
     * click switches to the chart list.
     */
    private static final int TYPE_CHAT = 0;
    private static final int TYPE_TEXT = 1;
    private int type = TYPE_TEXT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village_form);
        // Binding must come before initView, which writes to tvTitle and to both RecyclerViews.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText("村一张表");
        btnTopRight.setText("切换图表");
        rvForm.setLayoutManager(new LinearLayoutManager(context));
        rvChart.setLayoutManager(new LinearLayoutManager(context));
        // beans is still null at this point. Both adapters get real data only through setNewData
        // once initData's reply arrives.
        adapter = new VillageFormAdapter(context, R.layout.item_village_form, beans);
        View view = LayoutInflater.from(context).inflate(R.layout.gray_header, null);
        adapter.addHeaderView(view);
        chartAdapter = new VillageFormChartAdapter(context, R.layout.item_village_form_chart, beans);
        // A second header is inflated because a view can have only one parent, so the two
        // RecyclerViews cannot share one header instance.
        View chartHeader = LayoutInflater.from(context).inflate(R.layout.gray_header, null);
        chartAdapter.addHeaderView(chartHeader);
        rvForm.setAdapter(adapter);
        rvChart.setAdapter(chartAdapter);
    }

    public void initData() {
        // Runs after initView so both adapters exist before the callback uses them. A reply that
        // fails the success check leaves both lists as built.
        OkHttpNewUtils.post(loading, NewConfig.GET_INFORMATION_LIST, HttpSend.getVillageMessage(pref.getUserId()), (responseStr) -> {
            JsonObject jsonObject = (JsonObject) JsonParser.parseString(responseStr);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(jsonObject)) {
                    VillageMessageBean bean = gson.fromJson(jsonObject, VillageMessageBean.class);
                    beans = bean.getData();
                    // Both adapters receive the same list object, so they show the same records.
                    adapter.setNewData(beans);
                    chartAdapter.setNewData(beans);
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
                // Example: type is TYPE_TEXT at first, so the first click takes the else branch,
                // shows rvChart, hides rvForm and relabels the button. The second click restores
                // rvForm and the label first set in initView.
                if (type == TYPE_CHAT) {
                    type = TYPE_TEXT;
                    rvChart.setVisibility(View.GONE);
                    rvForm.setVisibility(View.VISIBLE);
                    btnTopRight.setText("切换图表");
                } else {
                    type = TYPE_CHAT;
                    rvChart.setVisibility(View.VISIBLE);
                    rvForm.setVisibility(View.GONE);
                    btnTopRight.setText("切换文字");
                }
                break;
        }
    }
}
