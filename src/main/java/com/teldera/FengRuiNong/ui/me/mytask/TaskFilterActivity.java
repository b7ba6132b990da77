/*
 * Runs a task search screen. The user can pick a start and end date on a year-month-day wheel and
 * type a keyword, then tap the top-bar button to post a search. The request carries the user id,
 * both dates, the keyword and a page cursor `pid`. Each page of results is appended to `beans`,
 * which the adapter shows in the list. Pull-down resets paging and reloads, and pull-up fetches
 * the next page until `noMore` is set. Tapping a row opens `RecTaskInfoActivity` with that row's
 * id.
 */
package com.teldera.FengRuiNong.ui.me.mytask;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.RecTaskListAdapter;
import com.teldera.FengRuiNong.bean.TaskListBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.PublicUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as the search field's `TextWatcher`, so typing switches both the clear button and the
 * top-bar label between the search and cancel states.
 */
public class TaskFilterActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.ll_time_start)
    LinearLayout llTimeStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.ll_time_end)
    LinearLayout llTimeEnd;
    @BindView(R.id.ed_select)
    EditText edSelect;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.ll_topbar)
    LinearLayout llTopbar;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.rv_task)
    RecyclerView rvTask;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    /**
     * Rebuilt on every date-row tap, and the picker's finish and cancel handlers read this field,
     * so they always act on the newest picker.
     */
    private TimePickerView pvTime;
    private MaterialHeader mMaterialHeader;
    /**
     * Both dates stay empty strings until picked and are sent that way. A search or refresh never
     * clears them, so they carry over to later requests.
     */
    private String startTime = ""; //起始时间
    private String endTime = "";//结束时间
    private String keyword = "";//搜索关键词
    /**
     * Page cursor sent with each request. "0" asks for the first page, and after each successful
     * response it is replaced by the `pid` the server returns.
     */
    String pid = "0";
    /**
     * Set by a page of fewer than 10 items or by a server-reported failure. Cleared only by
     * pull-to-refresh and by a new search.
     */
    boolean noMore;
    RecTaskListAdapter adapter;
    /**
     * Passed to `showEmpty` as views the progress layout skips when it swaps in the empty state,
     * so the top bar and date row keep showing.
     */
    public List<Integer> skipIds = new ArrayList<>();

    /**
     * The same list instance is handed to the adapter and later to `setNewData`, so appending here
     * and notifying is enough to update the rows.
     */
    List<TaskListBean.DataBean> beans = new ArrayList<>();

    /**
     * Tells `initLunarPicker` which date field and label a picked date goes into.
     */
    public static final int TIME_START = 0;
    public static final int TIME_END = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_filter);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        skipIds.add(R.id.ll_topbar);
        skipIds.add(R.id.ll_time);
        edSelect.addTextChangedListener(this);
        rvTask.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecTaskListAdapter(this, R.layout.item_task_list, beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(TaskFilterActivity.this, RecTaskInfoActivity.class);
                // `position` indexes `beans` directly because the adapter was built on this same
                // list.
                intent.putExtra("id", beans.get(position).getId());
                startActivity(intent);
            }
        });
        rvTask.setAdapter(adapter);

        MaterialHeader header = new MaterialHeader(this).setShowBezierWave(true);
        header.setColorSchemeColors(getResources().getColor(R.color.project_color));

        BallPulseFooter footer = new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale);

        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setPrimaryColorsId(R.color.project_color, android.R.color.white);
        refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        refreshLayout.setEnableHeaderTranslationContent(false);//是否下拉Header的时候向下平移列表或者内容
        // Reads back the header set above and switches its wave off, so the `true` passed at
        // construction has no lasting effect.
        mMaterialHeader = ((MaterialHeader) refreshLayout.getRefreshHeader());
        mMaterialHeader.setShowBezierWave(false);

        //上拉加载
        refreshLayout.setOnLoadMoreListener(layout -> {
            // When the last page is reached, a pull-up only shows a toast and closes the footer
            // 500 ms later instead of loading.
            if (!noMore) {
                initData();
            } else {
                Toasty.normal(this, "没有更多了").show();
                layout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layout.finishLoadMore();
                    }
                }, 500);
            }
        });
        //下拉刷新
        refreshLayout.setOnRefreshListener(layout -> {
            // Resets the list, the flag and the cursor, but keeps the keyword and dates, so a
            // refresh repeats the current search from its first page.
            beans.clear();
            noMore = false;
            pid = "0";//页码置为第一页
            initData();
        });
    }

    @OnClick({R.id.ll_time_start, R.id.ll_time_end, R.id.btn_close, R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time_start:
                // The picker is rebuilt with the tapped row's type before showing, so the chosen
                // date goes to the matching field.
                initLunarPicker(TIME_START);
                pvTime.show();
                break;
            case R.id.ll_time_end:
                initLunarPicker(TIME_END);
                pvTime.show();
                break;
            case R.id.btn_close:
                btnClose.setVisibility(View.GONE);
                // Setting the text to empty fires `onTextChanged`, which also hides the button and
                // turns the label back to cancel.
                edSelect.setText("");
                break;
            case R.id.tv_cancle:
                // The label is the mode switch. `onTextChanged` sets it to search whenever the
                // field holds any text, otherwise tapping closes the screen.
                if (tvCancle.getText().equals("搜索")) {
                    // The list is emptied before the keyword is checked, so a rejected keyword
                    // still clears the shown results.
                    beans.clear();
                    adapter.notifyDataSetChanged();
                    keyword = edSelect.getText().toString().trim();
                    // Text of only spaces turns into an empty keyword after `trim`, even though
                    // the label already reads search. In that case only the toast below is shown.
                    if (PublicUtils.isString(keyword)) {
                        noMore = false;
                        pid = "0";
                        initData();
                    } else {
                        ToastUtils.Toast(this, "请输入正确的搜索内容");
                    }
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void initData() {
        // Reads the shared `pid`, keyword and dates at call time, so callers reset them before
        // calling to start over.
        OkHttpUtils.post(loading, Config.EVILLAGE, "para", HttpSend.searchMission(pref.getUserId(),
                startTime, endTime, keyword, pid), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String strResult) {
                JsonObject obj = (JsonObject) parser.parse(strResult);
                refreshLayout.finishRefresh(); //停止刷新
                refreshLayout.finishLoadMore();// 停止加载更多
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(obj)) {
                        TaskListBean bean = gson.fromJson(obj, TaskListBean.class);
                        // Storing the returned cursor makes the next pull-up request the following
                        // page.
                        pid = bean.getPid();
                        beans.addAll(bean.getData());
                        adapter.setNewData(beans);
                        progress.showContent();
                        // A short page marks the last one. For example, 7 items sets noMore, and
                        // the next load-more only toasts.
                        if (bean.getData().size() < 10) {
                            noMore = true;
                        }
                    } else {
                        // A failure response ends paging. The empty view appears only when nothing
                        // is loaded, so items from earlier pages stay on screen.
                        noMore = true;
                        if (beans.size() == 0) {
                            progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无任务", "", skipIds);
                        }
                    }
                });
            }

            @Override
            public void fild() {
                runOnUiThread(() -> {
                    refreshLayout.finishRefresh(); //停止刷新
                    refreshLayout.finishLoadMore();// 停止加载更多
                    if (beans.size() == 0) {
                        progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无任务", "", skipIds);
                    }
                });
            }
        });
    }

    /**
     * 日期选择器，type 为 TIME_START 时设置起始时间，否则设置结束时间
     */
    private void initLunarPicker(final int type) {
        // The wheel opens on today, and its range runs from February 23 ten years back to today.
        // For example, in year Y it spans Y-10 to the current day of Y.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(selectedDate.get(Calendar.YEAR), selectedDate
                .get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        Calendar startDate = Calendar.getInstance();
        startDate.set(selectedDate.get(Calendar.YEAR) - 10, Calendar.FEBRUARY,
                23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH),
                endDate.get(Calendar.DAY_OF_MONTH));

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // `type` was fixed when this picker was built, so each picker writes to only one
                // of the two dates.
                if (type == TIME_START) {
                    startTime = getTime(date);
                    tvStart.setText(getTime(date));
                } else {
                    endTime = getTime(date);
                    tvEnd.setText(getTime(date));
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // `returnData` fires `onTimeSelect` with the wheel's current date,
                                // and only after that is the dialog dismissed.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.project_color))
                .setDividerType(WheelView.DividerType.WRAP)
                .build();
    }

    /**
     * Formats as a four-digit year, two-digit month and two-digit day joined by hyphens, using the
     * default locale and time zone. This is the form stored in `startTime` and `endTime`.
     */
    private String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * No-op. `TextWatcher` requires it.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any length above zero counts, spaces included.
        if (s.length() > 0) {
            btnClose.setVisibility(View.VISIBLE);
            tvCancle.setText("搜索");
        } else {
            btnClose.setVisibility(View.GONE);
            tvCancle.setText("取消");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
