/*
 * Shows a ranking list for a date range that defaults to the current month. initData posts the
 * user id and the committed range (startTime, endtTime) and fills the adapter. The top-right
 * button opens a SelectTimePop. While the pop is open, dates being edited live in the temporary
 * fields: a SELECT_TIME event opens a time picker, stores the pick in one temporary field and
 * reopens the pop with both. Submitting copies the pop's dates into the committed range, clears
 * the list and reloads. EventBus registration starts in initView and ends in onDestroy.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.coming.mylibrary.XPop.XPopup;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.IntegralListAdapter;
import com.teldera.FengRuiNong.beans.IntegralListBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.teldera.FengRuiNong.view.popview.SelectTimePop;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IntegralListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;

    /**
     * Committed range, sent with every rank request.
     */
    private String startTime = "", endtTime = "";
    /**
     * Working range shown in the pop while the user picks dates. The committed range changes only
     * when the pop's submit callback runs.
     */
    private String temporaryEndtTime = "", temporaryStarttTime = "";

    private IntegralListAdapter adapter;
    private List<IntegralListBean.DataBean> beans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_list);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        // Registered here so onEvent can receive SELECT_TIME events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        startTime = MyUtils.getMonthStart();
        temporaryStarttTime = MyUtils.getMonthStart();
        endtTime = MyUtils.getMonthEnd();
        temporaryEndtTime = MyUtils.getMonthEnd();
        // Adds the top bar's id to the inherited skipIds list, which is passed to
        // ViewUtils.showEmpty when a reply is rejected.
        skipIds.add(R.id.rl_topbar);
        tvTitle.setText("积分榜");
        btnTopRight.setIconResource(getResources().getDrawable(R.mipmap.icon_date));

        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IntegralListAdapter(R.layout.item_integral_list, beans);
        rvList.setAdapter(adapter);
    }

    public void initData() {
        // Only the success callback is overridden. When MyUtils.isSuccess rejects the reply, the
        // empty state is shown rather than a message.
        OkHttpNewUtils.post(loading, NewConfig.INTEGRAL_RANK, HttpSend.getIntegralRank(pref.getUserId(), startTime, endtTime), new OkHttpNewUtils.HttpCallBack() {
            @Override
            public void success(String s) {
                JsonObject object = (JsonObject) JsonParser.parseString(s);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        progress.showContent();
                        IntegralListBean bean = gson.fromJson(object, IntegralListBean.class);
                        // addAll appends, so beans must be empty before each load. onCreate starts
                        // with an empty list, and the pop's submit clears it before reloading.
                        beans.addAll(bean.getData());
                        adapter.setNewData(beans);
                    } else {
                        ViewUtils.showEmpty(context, progress, skipIds);
                    }
                });
            }
        });
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                // Resets the working range to the committed one. Dates picked in a pop that was
                // closed without submitting are therefore discarded.
                temporaryStarttTime = startTime;
                temporaryEndtTime = endtTime;
                showPop(startTime, endtTime);
                break;
        }
    }

    public void showPop(String start, String end) {
        new XPopup.Builder(context)
                .asCustom(new SelectTimePop(context, start, end, new SelectTimePop.PopCallBack() {
                    @Override
                    public void submit(String start, String end) {
                        startTime = start;
                        endtTime = end;
                        // Cleared before initData because the loader appends rather than replaces.
                        beans.clear();
                        initData();
                    }
                }))
                .show();
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        // Events of any other type are ignored.
        if (event.getType() == MyEvent.SELECT_TIME) {
            String type = event.getData();
            // Data "1" means the start date is being edited; any other value edits the end date.
            String title = type.equals("1") ? "选择开始日期" : "选择结束日期";
            ViewUtils.showTimePicker(context, title, new ViewUtils.TimePickerCallBack1() {
                @Override
                public void onSelect(String time, Date date) {
                    if (type.equals("1")) {
                        temporaryStarttTime = time;
                    } else {
                        temporaryEndtTime = time;
                    }
                    // Reopens the pop with both working dates, so the other date keeps its last
                    // value. For example, picking a new start keeps temporaryEndtTime from the
                    // last reset or pick.
                    showPop(temporaryStarttTime, temporaryEndtTime);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
