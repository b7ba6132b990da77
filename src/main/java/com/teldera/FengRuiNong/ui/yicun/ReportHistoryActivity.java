/*
 * Shows the user's report history with a count, and lets a date chosen from the top-right button
 * filter it. getList posts the user id and a time value; the first load sends an empty time. On
 * success it sets the count text and appends the returned rows to beans, which backs the adapter.
 * Picking a date first empties beans and refreshes the list, then requests again with the picked
 * date in seconds.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.ReportHistoryAdapter;
import com.teldera.FengRuiNong.beans.ReportHistoryBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class ReportHistoryActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Shared with the adapter from the moment it is built; getList adds to it and the picker
     * callback clears it.
     */
    private List<ReportHistoryBean.DataBean.ListBean> beans = new ArrayList<>();
    private ReportHistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_history);
        ButterKnife.bind(this);
        initView();
        // The first load sends an empty time value.
        getList("");
    }

    public void initView() {
        tvTitle.setText("历史上报");
        btnTopRight.setText("筛选");
        rvList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ReportHistoryAdapter(R.layout.item_report_history, beans);
        rvList.setAdapter(adapter);
        rvList.setNestedScrollingEnabled(false);
    }

    public void getList(String times) {
        OkHttpNewUtils.post(loading, NewConfig.GET_EPIDEMIC_LIST, HttpSend.getEpidemicList(pref.getUserId(), times), response -> {
            JsonObject object = (JsonObject) JsonParser.parseString(response);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    ReportHistoryBean bean = gson.fromJson(object, ReportHistoryBean.class);
                    // The count comes from the response's own count field, not from the number of
                    // rows received.
                    tvCount.setText(String.format(getString(R.string.report_count), bean.getData().getCount()));
                    // Rows are appended, so the list is replaced only when beans was cleared
                    // first, as the picker callback does.
                    beans.addAll(bean.getData().getList());
                    adapter.setNewData(beans);
                } else {
                    ViewUtils.showMsg(object, context);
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
                ViewUtils.showTimePicker(context, "筛选", new ViewUtils.TimePickerCallBack1() {
                    @Override
                    public void onSelect(String month, Date dates) {
                        // Clearing and notifying before the request empties the screen at once, so
                        // the list stays empty while loading and if the request fails.
                        beans.clear();
                        adapter.notifyDataSetChanged();
                        // getTime is in milliseconds, and integer division by 1000 gives whole
                        // seconds: 5999 ms is sent as "5".
                        getList(String.valueOf(dates.getTime() / 1000));
                    }
                });
                break;
        }
    }
}
