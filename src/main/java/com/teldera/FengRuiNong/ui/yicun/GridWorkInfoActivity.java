/*
 * Loads one grid inspection form by id, shows its entries as editable list items and sends the
 * edited entries back as JSON. onCreate reads the form id and a boolean edit flag, initView wires
 * the adapter callbacks that write user edits into beans, and initData fills beans from a JSON
 * array embedded in the server reply. The commit button serializes those edited beans and posts
 * them with the user id and the report time. commit does nothing until a successful load has set
 * bean.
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
import com.teldera.FengRuiNong.adapter.GridWorkInfoAdapter;
import com.teldera.FengRuiNong.beans.GridWorkContentBean;
import com.teldera.FengRuiNong.beans.GridWorkInfoBean;
import com.teldera.FengRuiNong.beans.GridWorkSubmitBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class GridWorkInfoActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.btn_commit)
    FancyButton btnCommit;

    /**
     * Null until initData succeeds. After that its report_time holds the converted value that
     * commit sends.
     */
    private GridWorkInfoBean.DataBean bean;
    private String id;
    private boolean canEdit;
    private List<GridWorkSubmitBean> beans = new ArrayList<>();
    private GridWorkInfoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_work_info);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        // Defaults to true when the extra is absent; false hides the commit button, so the form is
        // view-only.
        canEdit = getIntent().getBooleanExtra("type", true);
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.grid_work_form));
        tvName.setText(pref.getUserName());
        btnCommit.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new GridWorkInfoAdapter(context, activity, R.layout.item_grid_work_info, beans, new GridWorkInfoAdapter.CallBack() {
            @Override
            public void check(int pos, int index, String val) {
                // There is no header here, so pos indexes beans directly, and index picks the item
                // inside that entry.
                beans.get(pos).getItem().get(index).setIs_status(val);
            }

            @Override
            public void onContent(int pos, String val) {
                // Stores the text typed for entry pos; it reaches the server only through the
                // later gson.toJson(beans).
                beans.get(pos).setContent(val);
            }
        });
        rvList.setAdapter(adapter);
        rvList.setNestedScrollingEnabled(false);
    }

    public void initData() {
        OkHttpNewUtils.post(loading, NewConfig.GET_GRID_CHECK_DETAILS, HttpSend.getGridCheckDetails(id), result -> {
            JsonObject obj = (JsonObject) JsonParser.parseString(result);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(obj)) {
                    GridWorkInfoBean infoBean = gson.fromJson(obj, GridWorkInfoBean.class);
                    bean = infoBean.getData();
                    // The label shows the raw date string before the field is overwritten on the
                    // next line.
                    tvDate.setText(bean.getReport_time());
                    // the report date is kept as a timestamp for submitting
                    bean.setReport_time(MyUtils.getStringToDate(bean.getReport_time() + " 00:00:00"));
                    String json = bean.getJson();
                    // parser and gson are inherited fields. The loop's local named bean shadows
                    // the field, so the field keeps the details object.
                    JsonArray arr = (JsonArray) parser.parse(json);
                    for (int i = 0; i < arr.size(); i++) {
                        GridWorkSubmitBean bean = gson.fromJson(arr.get(i), GridWorkSubmitBean.class);
                        beans.add(bean);
                    }
                    // Each element of the array becomes one GridWorkSubmitBean, which gives one
                    // row per entry.
                    adapter.setNewData(beans);
                } else {
                    ViewUtils.showMsg(obj, context);
                }
            });
        });
    }

    public void commit(String json) {
        if (bean == null) {
            // This guards against a tap before the details load finishes, or after it failed.
            return;
        }
        // Sends the user id, the converted report time, the form id and the serialized entries.
        OkHttpNewUtils.post(loading, NewConfig.DO_GRID_INFO_SAVE, HttpSend.doGridInfoSave(pref.getUserId(), bean.getReport_time(), id, json), result -> {
            JsonObject obj = (JsonObject) JsonParser.parseString(result);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(obj)) {
                    ToastUtils.showToast(context, getString(R.string.submit_ok));
                    // On success the screen shows a toast and closes; on failure it stays open
                    // with the server message.
                    finish();
                } else {
                    ViewUtils.showMsg(obj, context);
                }
            });
        });
    }

    @OnClick({R.id.btn_top_left, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_commit:
                // The serialized list includes every edit that the adapter callbacks have written
                // into beans.
                commit(gson.toJson(beans));
                break;
        }
    }
}
