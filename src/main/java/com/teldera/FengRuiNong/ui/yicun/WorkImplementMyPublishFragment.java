/*
 * Lists the current user's published work items, filtered by a category tab, a status and a
 * year-month, fetched by POST into a RecyclerView. The three filter fields catId, status and time
 * are changed by tab clicks, a status popup, a month picker or a refresh event. Each change then
 * calls getWorkList, which sends all three filters at once. A response is applied on the UI thread
 * only if it answers the latest request, tracked by requestSeq. The root view is inflated once and
 * reused, so initView, and with it the EventBus registration, runs once per instance, paired with
 * unregistering in onDestroy.
 */
package com.teldera.FengRuiNong.ui.yicun;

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

public class WorkImplementMyPublishFragment extends LazyLoadFragment {

    @BindView(R.id.btn_importance)
    LinearLayout btnImportance;
    @BindView(R.id.tv_importance)
    TextView tvImportance;
    @BindView(R.id.btn_normal)
    LinearLayout btnNormal;
    @BindView(R.id.tv_normal)
    TextView tvNormal;
    @BindView(R.id.btn_temporarily)
    LinearLayout btnTemporarily;
    @BindView(R.id.tv_temporarily)
    TextView tvTemporarily;
    @BindView(R.id.tv_filter_type)
    TextView tvFilterType;
    @BindView(R.id.ll_filter_type)
    LinearLayout llFilterType;
    @BindView(R.id.tv_filter_time)
    TextView tvFilterTime;
    @BindView(R.id.ll_filter_time)
    LinearLayout llFilterTime;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;


    /**
     * Category codes sent as catId; each of the three tabs selects one of them.
     */
    public static final String IMPORTANCE = "1";
    public static final String NORMAL = "2";
    public static final String TEMPORARILY = "3";

    /**
     * Status codes sent as status and matched in the popup's label switch; ALL is the initial
     * filter.
     */
    public static final String UNDER_WAY = "0";
    public static final String FINISH = "1";
    public static final String OVERTIME = "2";
    public static final String OVERTIME_FINISH = "3";
    public static final String ALL = "4";

    Unbinder unbinder;
    /**
     * Set only after binding, so lazyLoad never touches views before the layout exists.
     */
    private boolean isPrepared;
    private boolean mHasLoadedOnce;
    private View rootView;

    /**
     * catId and status start at IMPORTANCE and ALL, and time starts at the current year-month.
     */
    private String catId = IMPORTANCE;
    private String status = ALL;
    private String time = "";
    /**
     * Incremented for every request; a response is kept only if this still equals the number taken
     * when that request was sent.
     */
    private int requestSeq;

    private WorkImlementAdapter adapter;

    /**
     * The single list shared with the adapter; the item callbacks index into it by adapter
     * position, so it must always match what is displayed.
     */
    private List<WorkImplementListBean.DataBean> beans = new ArrayList<>();

    public static WorkImplementMyPublishFragment newInstance() {
        return new WorkImplementMyPublishFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the cached view skips binding and initView on later calls, which avoids
        // registering with EventBus twice (EventBus throws on a duplicate registration).
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_work_implement_my_publish, null);
        unbinder = ButterKnife.bind(this, rootView);
        // Order matters: isPrepared is set after binding and before lazyLoad, so the first fetch
        // can happen here if the fragment is already visible.
        isPrepared = true;
        initView();
        lazyLoad();
        return rootView;

    }

    @Override
    protected void lazyLoad() {
        // Fetches only when the views exist, the base class reports the fragment visible, and no
        // earlier load has been recorded.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        getWorkList();
    }

    public void initView() {
        EventBus.getDefault().register(this);

        // The default month filter is today's year-month, and the label shows the same string that
        // is sent.
        time = MyUtils.getDateFormateYM(new Date());
        tvFilterTime.setText(time);

        rvItem.setLayoutManager(new LinearLayoutManager(requireContext()));
        // onInfo passes "1" and onEvaluate passes "2" as the last
        // argument; otherwise both open the same info page.
        adapter = new WorkImlementAdapter(R.layout.item_work_implement, "1", beans, new WorkImlementAdapter.CallBack() {
            @Override
            public void onInfo(int pos) {
                PageUtils.goWorkImplementInfo(requireContext(), beans.get(pos).getId(), "1", "1");
            }

            @Override
            public void onEvaluate(int pos) {
                PageUtils.goWorkImplementInfo(requireContext(), beans.get(pos).getId(), "1", "2");
            }
        });
        rvItem.setAdapter(adapter);
        rvItem.setNestedScrollingEnabled(false);
        rvItem.setFocusable(false);
    }

    public void getWorkList() {
        // For example, tapping Normal and then Temporarily quickly sends seq 1 and then seq 2; if
        // the reply to request 1 arrives last, it sees requestSeq == 2 and is dropped.
        final int seq = ++requestSeq;
        // Posts the user id with the current catId, status and time; each filter change goes
        // through here, so the three values are always sent together.
        OkHttpNewUtils.post(loading, NewConfig.GET_MY_WORK_IMPLEMENT, HttpSend.getMyWorkImplement(pref.getUserId(), catId, status, time), s -> {
            // Parsed on the callback thread; a reply that is not a JSON object throws here, before
            // anything on screen changes.
            JsonObject jsonObject = (JsonObject) JsonParser.parseString(s);
            android.app.Activity activity = getActivity();
            // If the fragment is no longer attached, the reply is discarded.
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                if (seq != requestSeq) {
                    return;
                }
                if (MyUtils.isSuccess(jsonObject)) {
                    WorkImplementListBean bean = gson.fromJson(s, WorkImplementListBean.class);

                    // The list is cleared and refilled in place instead of replaced, so the
                    // adapter and the position-based callbacks keep indexing the same list.
                    beans.clear();
                    beans.addAll(bean.getData());
                    adapter.setNewData(beans);

                    rvItem.setVisibility(View.VISIBLE);
                    llNodata.setVisibility(View.GONE);

                } else {
                    // Any unsuccessful reply shows the empty state but leaves beans unchanged.
                    rvItem.setVisibility(View.GONE);
                    llNodata.setVisibility(View.VISIBLE);
                }
            });
        });
    }

    @OnClick({R.id.btn_importance, R.id.btn_normal, R.id.btn_temporarily, R.id.ll_filter_type, R.id.ll_filter_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_importance:
                // Each tab highlights itself, sets its category and refetches; status and time
                // stay as they were.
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
            case R.id.ll_filter_type://工作状态
                // Selecting in the popup sets status and refetches first, then updates the label;
                // a value that is not one of the five codes leaves the label unchanged.
                new XPopup.Builder(requireContext()).asCustom(new PopWorkImplementType(requireContext(), "1", new PopWorkImplementType.PopCallBack() {
                    @Override
                    public void onSelect(String value) {
                        status = value;
                        getWorkList();

                        switch (value) {
                            case UNDER_WAY:
                                tvFilterType.setText("进行中");
                                break;
                            case FINISH:
                                tvFilterType.setText("已完成");
                                break;
                            case OVERTIME:
                                tvFilterType.setText("已超时");
                                break;
                            case OVERTIME_FINISH:
                                tvFilterType.setText("超时完成");
                                break;
                            case ALL:
                                tvFilterType.setText("全部");
                                break;
                        }
                    }
                })).show();
                break;
            case R.id.ll_filter_time:
                // The picked year-month string becomes both the sent time filter and the label
                // text.
                ViewUtils.showTimePickerYM(requireContext(), "选择年月", new ViewUtils.TimePickerCallBack1() {
                    @Override
                    public void onSelect(String date, Date dateTypeNew) {
                        time = date;
                        tvFilterTime.setText(time);
                        getWorkList();
                    }
                });
                break;
        }
    }

    /**
     * Every caller passes exactly one true. The selected tab gets project_color text and its
     * position-specific background, and the others get white text on project_color.
     */
    public void setButton(boolean importance, boolean normal, boolean temporary) {
        tvImportance.setTextColor(importance ? getResources().getColor(R.color.project_color) : getResources().getColor(R.color.white));
        tvNormal.setTextColor(normal ? getResources().getColor(R.color.project_color) : getResources().getColor(R.color.white));
        tvTemporarily.setTextColor(temporary ? getResources().getColor(R.color.project_color) : getResources().getColor(R.color.white));
        btnImportance.setBackground(importance ? getResources().getDrawable(R.mipmap.top_tab_bg_left) : getResources().getDrawable(R.color.project_color));
        btnNormal.setBackground(normal ? getResources().getDrawable(R.mipmap.top_tab_bg_center) : getResources().getDrawable(R.color.project_color));
        btnTemporarily.setBackground(temporary ? getResources().getDrawable(R.mipmap.top_tab_bg_right) : getResources().getDrawable(R.color.project_color));
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        switch (event.getType()) {
            case MyEvent.REFRESH_WORK_IMPLEMENT:
                getWorkList();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the single register call in initView, which runs once because the root view is
        // cached.
        EventBus.getDefault().unregister(this);
    }
}
