/*
 * Searches the user's tasks by keyword and optional start and end times, and lists the results
 * page by page. Picking a time only stores it. A request goes out when the search label is tapped
 * with a non-empty keyword, on pull-to-refresh, or on load-more. initData posts the user id,
 * times, keyword and the inherited pid cursor, then appends the returned items to beans, which is
 * the same list the adapter shows and the item click reads. The inherited noMore flag is set on an
 * unsuccessful response, and while it is set, load-more shows a toast instead of sending a
 * request.
 */
package com.teldera.FengRuiNong.ui.me;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.RecTaskListAdapter;
import com.teldera.FengRuiNong.beans.TaskListBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements TextWatcher only to react to edits in edSelect, where onTextChanged switches the
 * top-right label between search and cancel.
 */
public class TaskFilterActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.ed_select)
    EditText edSelect;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.ll_topbar)
    LinearLayout llTopbar;
    @BindView(R.id.rv_task)
    RecyclerView rvTask;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;

    public static final int TIME_START = 0;
    public static final int TIME_END = 1;

    /**
     * Both stay empty until a picker sets them, and are sent as they are, so a search with no
     * dates picked sends empty strings for both times.
     */
    private String startTime = "", endTime = "";
    /**
     * Holds the keyword of the last search, not the live text, so refresh and load-more reuse it
     * even after the edit box changes.
     */
    private String keyword = "";
    private TimePickerView pvTime;
    private List<TaskListBean.DataBean> beans = new ArrayList<>();
    private RecTaskListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_filter);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        // skipIds is handed to ViewUtils.showEmpty together with progress whenever the list ends
        // up empty.
        skipIds.add(R.id.ll_topbar);
        skipIds.add(R.id.ll_time);

        ViewUtils.setRefreshLayout(context, refreshLayout);
        edSelect.addTextChangedListener(this);
        rvTask.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RecTaskListAdapter(context, R.layout.item_task_list, beans);
        // The position indexes beans directly, which works because the adapter is built on this
        // same list and refreshed with it.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            PageUtils.goPage(context, "id", beans.get(position).getId(), RecTaskInfoActivity.class);
        });
        rvTask.setAdapter(adapter);

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // noMore is set true only when a request fails, so here true means no further page is
            // available.
            if (!noMore) {
                initData();
            } else {
                ToastUtils.showToast(context, getString(R.string.no_more));
                refreshLayout.finishLoadMore(200);
            }
        });
        // Refresh discards all loaded items and restarts paging, then requests the first page with
        // the stored keyword and times; the keyword is not checked again here.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            beans.clear();
            adapter.notifyDataSetChanged();
            reSetLoad();
            initData();
        });
    }

    @OnClick({R.id.ll_time_start, R.id.ll_time_end, R.id.tv_cancle, R.id.btn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time_start:
                ViewUtils.showTimePicker(context, getString(R.string.Starting_time), time -> {
                    startTime = time;
                    tvStart.setText(time);
                });
                break;
            case R.id.ll_time_end:
                ViewUtils.showTimePicker(context, getString(R.string.end_of_time), time -> {
                    endTime = time;
                    tvEnd.setText(time);
                });
                break;
            case R.id.tv_cancle:
                // tvCancle acts as search while the edit box has text and as cancel when it is
                // empty, as set by onTextChanged, so its current label decides the action.
                if (tvCancle.getText().equals(getString(R.string.search))) {
                    // The list is cleared before the keyword is checked, so tapping search with an
                    // invalid keyword still leaves the list empty.
                    beans.clear();
                    adapter.notifyDataSetChanged();
                    keyword = edSelect.getText().toString().trim();
                    if (MyUtils.isString(keyword)) {
                        // Resets the paging cursor and the end flag; each successful response
                        // replaces pid, so later load-more calls continue from the server's value.
                        reSetLoad();
                        initData();
                    } else {
                        ToastUtils.showToast(context, getString(R.string.please_input_true_select_content));
                    }
                } else {
                    finish();
                }
                break;
            case R.id.btn_close:
                btnClose.setVisibility(View.GONE);
                // Clearing the text fires onTextChanged with length 0, which also switches
                // tvCancle back to cancel.
                edSelect.setText("");
                break;
        }
    }


    public void initData() {
        // success parses the body and ends both refresh and load-more before updating the list on
        // the UI thread, while fild ends them as failed.
        OkHttpNewUtils.post(loading, NewConfig.SEARCH_MISSION, HttpSend.searchMission(pref.getUserId(), startTime, endTime, keyword, pid), new OkHttpNewUtils.HttpCallBack() {
            @Override
            public void success(String response) {
                JsonObject jsonObject = (JsonObject) JsonParser.parseString(response);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(jsonObject)) {
                        TaskListBean bean = gson.fromJson(jsonObject, TaskListBean.class);
                        // Each success replaces pid with the server's value and appends rather
                        // than replaces, so a first page of 10 followed by a second page of 10
                        // shows 20 rows.
                        pid = bean.getPid();
                        beans.addAll(bean.getData());
                        adapter.setNewData(beans);
                        progress.showContent();
                    } else {
                        // Any non-success response sets noMore, including one that simply ends the
                        // results, and the empty view appears only if nothing has been loaded yet.
                        noMore = true;
                        if (beans.size() == 0) {
                            ViewUtils.showEmpty(context, progress, skipIds);
                        }
                    }
                });
            }

            @Override
            public void fild() {
                runOnUiThread(() -> {
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                    // A failed request leaves noMore unchanged, so the next load-more sends the
                    // request again.
                    if (beans.size() == 0) {
                        ViewUtils.showEmpty(context, progress, skipIds);
                    }
                });
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Length is checked untrimmed, so spaces alone already show search; the keyword is trimmed
        // only when search is tapped.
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
