/*
 * Shows a month's list of grid-work check records in a RecyclerView and lets the user narrow it by
 * month, by a name search and by a village chosen on a filter screen. Each narrowing step updates
 * one query field, empties beans and calls initData. initData posts the query and, on the UI
 * thread, appends the returned records to beans and shows either the list or an empty state. The
 * search bar's right-hand label doubles as search or cancel and is switched by the TextWatcher
 * callbacks as the text changes. Village choices arrive as EventBus events, so the activity is
 * registered in initView and unregistered in onDestroy.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.GridStatisticalGridWorkAdapter;
import com.teldera.FengRuiNong.beans.GridStatisticalGridWorkBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.IntentData;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.gcssloop.widget.RCRelativeLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GridStatisticalGridWorkActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_filter)
    Button btnFilter;
    @BindView(R.id.btn_time)
    Button btnTime;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.ll_search_button)
    LinearLayout llSearchButton;
    @BindView(R.id.rc_search)
    RCRelativeLayout rcSearch;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.view_arrow)
    View viewArrow;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    /**
     * Query time in whole seconds as a string; for example, 1700000000123 ms becomes "1700000000".
     * It starts at the current time and is replaced when a month is picked.
     */
    private String crateTime = "";
    /**
     * Name search term sent with the query. It stays empty until a search is run and is reset to
     * empty on cancel.
     */
    private String name = "";
    private String countyId = "";
    private String townId = "";
    private String villageId = "";
    private String villageName = "";


    private GridStatisticalGridWorkAdapter adapter;
    /**
     * Backing list handed to the adapter. initData only appends to it, so every caller that
     * reloads clears it first to avoid duplicated rows. Item clicks index into it by adapter
     * position.
     */
    private List<GridStatisticalGridWorkBean.DataBean.ListBean> beans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_statistical_grid_work);
        // Binding must happen before initView, which uses the bound views right away.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        // These ids are collected in skipIds, which ViewUtils.showEmpty receives whenever the list
        // is replaced by the empty state.
        skipIds.add(R.id.rl_topbar);
        skipIds.add(R.id.ll_top);


        tvTitle.setText("网格工作统计");
        EventBus.getDefault().register(this);
        edSearch.addTextChangedListener(this);
        // Uses the same seconds unit as the time-picker path, so both values feed getCheckList the
        // same way.
        crateTime = String.valueOf(System.currentTimeMillis() / 1000);

        btnTime.setText(MyUtils.getDateFormateYMAdd(crateTime));

        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GridStatisticalGridWorkAdapter(R.layout.item_grid_work_statistical_grid_work, beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the check detail screen with the record's check time under
                // IntentData.TIME, its check date under the "id" key, its user id under "uid", and
                // type 3.
                Intent intent = new Intent(context, GridWorkCheckActivity.class);
                intent.putExtra(IntentData.TIME, beans.get(position).getCheck_time());
                intent.putExtra("id", beans.get(position).getCheck_date());
                intent.putExtra("uid", beans.get(position).getUser_id());
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        });
        rvList.setAdapter(adapter);

    }

    public void initData() {
        // Sends the current filter fields, so callers must set them before calling. The response
        // string is parsed in the callback, and views are touched only inside runOnUiThread.
        OkHttpNewUtils.post(loading, NewConfig.GET_CHECK_LIST, HttpSend.getCheckList(pref.getUserId(),
                "",
                crateTime,
                name,
                countyId,
                townId,
                villageId),
                s -> {
                    JsonObject jsonObject = (JsonObject) JsonParser.parseString(s);
                    runOnUiThread(
                            () -> {
                                if (MyUtils.isSuccess(jsonObject)) {
                                    GridStatisticalGridWorkBean bean = gson.fromJson(jsonObject, GridStatisticalGridWorkBean.class);
                                    // A success with a null or empty list is handled like a
                                    // failure. The empty state is shown and beans stays as the
                                    // caller left it, which after a reload is cleared.
                                    if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                                        beans.addAll(bean.getData().getList());
                                        // setNewData gets the same beans list, so the adapter
                                        // shows the records just appended.
                                        adapter.setNewData(beans);
                                        progress.showContent();
                                    } else {
                                        ViewUtils.showEmpty(context, progress, skipIds);
                                    }
                                } else {
                                    ViewUtils.showEmpty(context, progress, skipIds);
                                }
                            }
                    );

                });
    }

    @OnClick({R.id.btn_close, R.id.btn_time, R.id.ll_search_button, R.id.tv_cancle, R.id.btn_filter, R.id.btn_top_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_filter://筛选
                PageUtils.goPage(context, GridStatisticalUserFilterActivity.class);
                break;
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_time://选择时间
                // The picker returns a label and a Date. The Date is turned into seconds like the
                // initial value (1700000000000 ms gives "1700000000") before the list is cleared
                // and reloaded.
                ViewUtils.showTimePickerMonth(context, "选择日期", (time, date) -> {
                    btnTime.setText(time);
                    crateTime = String.valueOf(date.getTime() / 1000);
                    beans.clear();
                    initData();

                });
                break;
            case R.id.ll_search_button:
                // Swaps the collapsed search entry for the edit bar; nothing is queried until
                // tv_cancle is used.
                rcSearch.setVisibility(View.GONE);
                llSearch.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_close://关闭
                btnClose.setVisibility(View.GONE);
                // Clearing the text also fires onTextChanged with an empty string, which hides
                // this button and relabels tv_cancle as cancel.
                edSearch.setText("");
                break;

            case R.id.tv_cancle://搜索或取消
                // The label decides the action: onTextChanged sets it to the search string while
                // text is present and to cancel when the field is empty.
                if (tvCancle.getText().equals(getString(R.string.search))) {
                    name = edSearch.getText().toString();
                    // Only a name accepted by MyUtils.isString triggers a reload. Otherwise a
                    // toast asks for valid input and the list is left unchanged.
                    if (MyUtils.isString(name))
                    {
                        beans.clear();
                        initData();
                    }else
                    {
                        ToastUtils.showToast(context,getString(R.string.please_input_true_select_content));
                    }
                } else {
                    // Cancel collapses the bar and drops the name filter, then reloads with the
                    // month and village filters kept.
                    rcSearch.setVisibility(View.VISIBLE);
                    llSearch.setVisibility(View.GONE);
                    name = "";
                    beans.clear();
                    initData();
                }
                break;
        }
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        switch (event.getType()) {
            // The event map must hold String values under "id" and "name", since both are cast.
            // The village id joins the next query and its name becomes the filter button's label.
            case MyEvent.VILLAGE_ID://按所选村刷新列表
                Map<String, Object> map = event.getDatas();
                villageId = (String) map.get("id");
                villageName = (String) map.get("name");
                btnFilter.setText(villageName);
                beans.clear();
                initData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it the finished activity would keep
        // receiving events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, including the setText from btn_close, so the close button and the
        // tv_cancle label always match whether there is text.
        if (s.length() > 0) {
            btnClose.setVisibility(View.VISIBLE);
            tvCancle.setText(getString(R.string.search));
        } else {
            btnClose.setVisibility(View.GONE);
            tvCancle.setText(getString(R.string.cancel));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
