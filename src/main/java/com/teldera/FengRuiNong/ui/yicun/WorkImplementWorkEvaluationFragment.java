/*
 * Lists the signed-in user's work-implementation items for evaluation, filtered by category tab,
 * status and year-month. onCreateView inflates and binds once, initView registers for EventBus and
 * sets up the adapter, and lazyLoad may start the first fetch when its guards pass. Each filter
 * change and each REFRESH_WORK_IMPLEMENT event reruns getWorkList with the current catId, status
 * and time. A successful reply refills the shared beans list that both the adapter and its row
 * callbacks read, and a request counter lets only the latest reply touch the views.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.coming.mylibrary.XPop.XPopup;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.WorkImlementAdapter;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.beans.WorkImplementListBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.LazyLoadFragment;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.teldera.FengRuiNong.view.popview.PopWorkImplementType;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WorkImplementWorkEvaluationFragment extends LazyLoadFragment {

    /**
     * rootView is kept across view recreation, so the inflate, bind, initView and lazyLoad block
     * in onCreateView runs once per fragment instance; this also keeps the EventBus registration
     * in initView to a single call, since greenrobot EventBus throws when the same subscriber
     * registers twice.
     */
    private View rootView;

    @BindView(R.id.tv_filter_time)
    TextView tvFilterTime;
    @BindView(R.id.ll_filter_time)
    LinearLayout llFilterTime;
    @BindView(R.id.tv_filter_type)
    TextView tvFilterType;
    @BindView(R.id.ll_filter_type)
    LinearLayout llFilterType;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    Unbinder unbinder;
    @BindView(R.id.tv_importance)
    TextView tvImportance;
    @BindView(R.id.btn_importance)
    LinearLayout btnImportance;
    @BindView(R.id.tv_normal)
    TextView tvNormal;
    @BindView(R.id.btn_normal)
    LinearLayout btnNormal;
    @BindView(R.id.tv_temporarily)
    TextView tvTemporarily;
    @BindView(R.id.btn_temporarily)
    LinearLayout btnTemporarily;

    private boolean mHasLoadedOnce; //防止重复加载
    private boolean isPrepared; //防止过早加载

    private WorkImlementAdapter adapter;

    //状态类型 0进行中，1已完成 2已超时，3超时完成 4全部
    public static final String UNDER_WAY = "0";
    public static final String FINISH = "1";
    public static final String OVERTIME = "2";
    public static final String OVERTIME_FINISH = "3";
    public static final String ALL = "4";

    //指标类型 1、重要指标 2、一般任务 3、临时事项
    public static final String IMPORTANCE = "1";
    public static final String NORMAL = "2";
    public static final String TEMPORARILY = "3";

    /**
     * Filter state sent with every request; the defaults are the important-indicator tab and all
     * statuses, while time stays empty until initView sets it to the current year-month.
     */
    private String catId = IMPORTANCE;
    private String status = ALL;
    private String time = "";
    private int requestSeq;

    /**
     * The same list instance is handed to the adapter and indexed by the onInfo and onEvaluate
     * callbacks, so it is cleared and refilled in place, keeping adapter positions aligned with
     * beans.
     */
    private List<WorkImplementListBean.DataBean> beans = new ArrayList<>();

    public static WorkImplementWorkEvaluationFragment newInstance() {
        return new WorkImplementWorkEvaluationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_work_implement_work_evaluation, null);
            unbinder = ButterKnife.bind(this, rootView);
            isPrepared = true;
            initView();
            lazyLoad();
        }
        return rootView;
    }

    @Override
    protected void lazyLoad() {
        // Returns without fetching unless the view is bound (isPrepared), the inherited isVisible
        // flag is set and mHasLoadedOnce is false.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        getWorkList();
    }

    public void initView() {
        EventBus.getDefault().register(this);
        // The month filter starts at today's date formatted as year-month; it is shown in the
        // filter label and sent as the time parameter.
        time = MyUtils.getDateFormateYM(new Date());
        tvFilterTime.setText(time);

        rvItem.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Both row callbacks open the same detail page for the tapped item's id; onInfo passes "1"
        // and onEvaluate passes "2" as the last argument, and position indexes beans directly.
        adapter = new WorkImlementAdapter(R.layout.item_work_implement, "3", beans, new WorkImlementAdapter.CallBack() {
            @Override
            public void onInfo(int position) {
                PageUtils.goWorkImplementInfo(requireContext(), beans.get(position).getId(), "3", "1");
            }

            @Override
            public void onEvaluate(int position) {
                PageUtils.goWorkImplementInfo(requireContext(), beans.get(position).getId(), "3", "2");
            }
        });
        rvItem.setAdapter(adapter);
        rvItem.setNestedScrollingEnabled(false);
        rvItem.setFocusable(false);

    }

    public void getWorkList() {
        // Each call takes a new number. Example: tap the important tab (seq 1), then the general
        // tab (seq 2); if the seq 1 reply arrives last, 1 != requestSeq 2 and it is ignored, so
        // the list cannot show the older tab's items under the newer tab's highlight.
        final int seq = ++requestSeq;
        // The request reads catId, status and time at call time, so a handler must assign its
        // filter before calling getWorkList, as every handler below does.
        OkHttpNewUtils.post(loading, NewConfig.GET_EVALUATION_WORK_IMPLEMENT, HttpSend.getEvaluationWorkImplement(pref.getUserId(), catId, status, time), response -> {
            JsonObject jsonObject = (JsonObject) JsonParser.parseString(response);
            // The response is dropped if the fragment is detached by the time it arrives.
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                if (seq != requestSeq) {
                    return;
                }
                if (MyUtils.isSuccess(jsonObject)) {
                    WorkImplementListBean bean = gson.fromJson(response, WorkImplementListBean.class);
                    beans.clear();
                    beans.addAll(bean.getData());
                    // The list is shown and the empty view hidden even when the returned data is
                    // empty.
                    adapter.setNewData(beans);
                    rvItem.setVisibility(View.VISIBLE);
                    llNodata.setVisibility(View.GONE);
                } else {
                    rvItem.setVisibility(View.GONE);
                    llNodata.setVisibility(View.VISIBLE);
                }
            });
        });
    }


    /**
     * One handler serves the three category tabs and the two filter openers; each path changes a
     * single filter field and refetches, keeping the other filters as they were.
     */
    @OnClick({R.id.btn_importance, R.id.btn_normal, R.id.btn_temporarily, R.id.ll_filter_time, R.id.ll_filter_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_importance:
                setButton(true, false, false);
                catId = IMPORTANCE;
                getWorkList();
                break;
            case R.id.btn_normal:
                setButton(false, true, false);
                catId = NORMAL;
                getWorkList();
                break;
            case R.id.btn_temporarily:
                setButton(false, false, true);
                catId = TEMPORARILY;
                getWorkList();
                break;
            case R.id.ll_filter_time:
                // The picked date string replaces time directly, so its format comes from the
                // picker and is sent unchanged.
                ViewUtils.showTimePickerYM(requireContext(), "选择年月", new ViewUtils.TimePickerCallBack1() {
                    @Override
                    public void onSelect(String date, Date date1) {
                        time = date;
                        tvFilterTime.setText(date);
                        getWorkList();
                    }
                });
                break;
            case R.id.ll_filter_type:
                new XPopup.Builder(requireContext())
                        .asCustom(new PopWorkImplementType(requireContext(), "2", new PopWorkImplementType.PopCallBack() {
                            @Override
                            public void onSelect(String value) {
                                status = value;
                                getWorkList();
                                switch (status) {
                                    case ALL:
                                        tvFilterType.setText("全部");
                                        break;
                                    case FINISH:
                                        tvFilterType.setText("已完成");
                                        break;
                                    case UNDER_WAY:
                                        tvFilterType.setText("进行中");
                                        break;
                                    case OVERTIME:
                                        tvFilterType.setText("已超时");
                                        break;
                                    case OVERTIME_FINISH:
                                        tvFilterType.setText("超时完成");
                                        break;
                                }
                            }
                        }))
                        .show();
                break;
        }
    }

    /**
     * Exactly one flag is true in every call here. The selected tab gets project_color text on the
     * mipmap background for its position (left, center or right); the other tabs get white text on
     * a plain project_color background.
     */
    public void setButton(boolean importance, boolean normal, boolean temporarily) {
        tvImportance.setTextColor(importance ? getResources().getColor(R.color.project_color) : getResources().getColor(R.color.white));
        tvNormal.setTextColor(normal ? getResources().getColor(R.color.project_color) : getResources().getColor(R.color.white));
        tvTemporarily.setTextColor(temporarily ? getResources().getColor(R.color.project_color) : getResources().getColor(R.color.white));

        btnImportance.setBackground(importance ? getResources().getDrawable(R.mipmap.top_tab_bg_left) : getResources().getDrawable(R.color.project_color));
        btnNormal.setBackground(normal ? getResources().getDrawable(R.mipmap.top_tab_bg_center) : getResources().getDrawable(R.color.project_color));
        btnTemporarily.setBackground(temporarily ? getResources().getDrawable(R.mipmap.top_tab_bg_right) : getResources().getDrawable(R.color.project_color));
    }

    /**
     * 接收指定事件
     *
     * @param event
     */
    @Subscribe
    public void onEvent(MyEvent event) {
        // Other event types are ignored, and a refresh keeps all current filters.
        if (event.getType() == MyEvent.REFRESH_WORK_IMPLEMENT) {
            getWorkList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, which runs once per instance.
        EventBus.getDefault().unregister(this);
    }
}
