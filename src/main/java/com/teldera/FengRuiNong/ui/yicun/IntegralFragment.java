/*
 * Shows the user's points summary: total and monthly points, the expiry date, the time of the
 * latest record and a monthly line chart, plus buttons to the points list, a certification-gated
 * detail page and the exchange screen. onCreateView inflates, binds, registers with EventBus and
 * loads only once; the load's success callback stores the bean field that the click handlers read
 * later. A REFRESH_INTEGRAL event, which the exchange screen posts after an exchange, reloads
 * everything, and onDestroy unregisters. initChart builds the chart from the response's month
 * list.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.beans.MyIntegralBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.config.StaticData;
import com.teldera.FengRuiNong.ui.other.BaseFragment;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IntegralFragment extends BaseFragment {

    @BindView(R.id.chart_linechart)
    LineChart chartLinechart;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_overdue)
    TextView tvOverdue;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.btn_look)
    FancyButton btnLook;
    Unbinder unbinder;

    private MyIntegralBean.DataBean bean;
    /**
     * Cached so that a later onCreateView returns the same view instead of binding, registering
     * and loading again.
     */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Skipping the rest matters: EventBus throws if the same subscriber registers twice.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_my_integral, null);
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        initData();
        return rootView;
    }

    public void initData() {
        OkHttpNewUtils.post(loading, NewConfig.GET_INTEGRAL, HttpSend.getIntegral(pref.getUserId()), new OkHttpNewUtils.HttpCallBack() {
            @Override
            public void success(String body) {
                JsonObject object = (JsonObject) JsonParser.parseString(body);
                // A response that arrives after the fragment has left its activity is dropped.
                Activity activity = getActivity();
                // A response that comes back once the fragment has left its activity is dropped.
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    // isAdded is checked again inside the runnable because the fragment can be
                    // detached between posting it and running it.
                    if (isAdded() && MyUtils.isSuccess(object)) {
                        MyIntegralBean bean = gson.fromJson(object, MyIntegralBean.class);
                        IntegralFragment.this.bean = bean.getData();
                        String id = IntegralFragment.this.bean.getFind().getId();
                        // With no latest record id or an empty month list, only the no-data layout
                        // is shown.
                        if (id == null || IntegralFragment.this.bean.getList().size() <= 0) {
                            llRoot.setVisibility(View.GONE);
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            llRoot.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                            // The expiry text always names January 1 of the year after the current
                            // calendar year.
                            String date = (Calendar.getInstance().get(Calendar.YEAR) + 1) + "年1月1日";
                            tvOverdue.setText(String.format(getString(R.string.integral_overdue), date));
                            tvAll.setText(IntegralFragment.this.bean.getScore_count());
                            tvMonth.setText(IntegralFragment.this.bean.getMonth_score());
                            // tvDate and tvTime both come from the create_time of the latest
                            // record.
                            tvDate.setText(String.format(getString(R.string.appraisal_log), MyUtils.getDateFormateYMDAdd3(IntegralFragment.this.bean.getFind().getCreate_time())));
                            tvTime.setText(MyUtils.getDateFormateHMAdd(IntegralFragment.this.bean.getFind().getCreate_time()));
                            List<String> month = new ArrayList<>();
                            ArrayList<Entry> list = new ArrayList<>();
                            // max and min start at 0, so the axis always includes zero: scores 30
                            // and 80 give max 80 and min 0, so the axis runs from -20 to 100, and
                            // a score of -5 moves the lower end to -25.
                            float max = 0;
                            float min = 0;
                            // Here bean is the local response object, which hides the field;
                            // bean.getData() is the same DataBean just stored in the field.
                            for (int i = 0; i < bean.getData().getList().size(); i++) {
                                month.add(bean.getData().getList().get(i).getMonth());
                                // Each score arrives as text; Float.parseFloat throws on text that
                                // isn't a number.
                                float v = Float.parseFloat(bean.getData().getList().get(i).getScore_count());
                                // The x value is the list index, and the x-axis formatter turns it
                                // back into the month label.
                                list.add(new Entry(i, v));
                                if (v > max) {
                                    max = v;
                                }
                                if (v < min) {
                                    min = v;
                                }
                            }
                            // The 20-point margin on each side keeps the highest and lowest points
                            // clear of the chart edges.
                            initChart(month, list, max + 20, min - 20);
                        }
                    } else if (isAdded()) {
                        ViewUtils.showMsg(object, requireContext());
                    }
                });
            }
        });
    }

    private void initChart(List<String> month, ArrayList<Entry> list, float max, float min) {
        chartLinechart.setDescription(null);
        chartLinechart.setDragEnabled(true);
        chartLinechart.setScaleEnabled(true);
        chartLinechart.setDrawGridBackground(false);
        YAxis rightAxis = chartLinechart.getAxisRight();
        rightAxis.setEnabled(false);
        XAxis xAxis = chartLinechart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // One label per month, forced so that labels fall on whole indices.
        xAxis.setLabelCount(month.size(), true);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Axis values are cast to int and used as indices into month; values outside 0 to
                // size-1 get an empty label.
                if ((int) value < 0) {
                    return "";
                }
                if ((int) value >= month.size()) {
                    return "";
                }
                return month.get((int) value);
            }
        });

        YAxis leftAxis = chartLinechart.getAxisLeft();
        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(min);

        chartLinechart.setScaleYEnabled(false);

        // The data set starts with no entries and is attached first; entries are set later and
        // then the data set, chart data and chart are notified in that order before invalidate
        // redraws.
        LineData data = new LineData();
        LineDataSet dataSet = new LineDataSet(null, "积分");
        dataSet.setDrawValues(true);
        dataSet.setValueTextSize(8);
        dataSet.setValueTextColor(getResources().getColor(R.color.black));
        dataSet.setColor(getResources().getColor(R.color.color_blue));
        dataSet.setCircleColor(getResources().getColor(R.color.color_blue));
        data.addDataSet(dataSet);
        chartLinechart.setData(data);

        LineData lineData = chartLinechart.getData();
        lineData.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Point labels are cut down to integers, so 79.6 shows as "79".
                return String.valueOf((int) value);
            }
        });

        LineDataSet set = (LineDataSet) lineData.getDataSetByIndex(0);
        set.setEntries(list);
        set.notifyDataSetChanged();
        chartLinechart.getData().notifyDataChanged();
        chartLinechart.notifyDataSetChanged();
        chartLinechart.invalidate();
    }

    @OnClick({R.id.btn_list, R.id.btn_look, R.id.btn_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_list:
                PageUtils.goPage(requireContext(), IntegralListActivity.class);
                break;
            case R.id.btn_look:
                String status = pref.getRenzhengStatus();
                // Only the certified status leads on to the detail page; audit, refused and any
                // other status only show a toast.
                if (status.equals(StaticData.CERTIFICATION_AUDIT)) {
                    ToastUtils.showToast(requireContext(), getString(R.string.you_submitted_reviewed_please_wait));
                } else if (status.equals(StaticData.CERTIFICATION_REFUSED)) {
                    ToastUtils.showToast(requireContext(), getString(R.string.you_submitted_rejected_Please_resubmit));
                } else if (status.equals(StaticData.CERTIFICATION_OK)) {
                    // bean is set only by a successful load, so this branch and btn_goods do
                    // nothing until that response has arrived.
                    if (bean != null) PageUtils.goPage(requireContext(), "id", bean.getFind().getId(), IntegralInfoActivity.class);
                } else {
                    ToastUtils.showToast(requireContext(), getString(R.string.you_not_certified_please_do_first));
                }
                break;
            case R.id.btn_goods:
                // The total score is passed as the "count" extra, which the exchange screen parses
                // as its starting balance.
                if (bean != null) PageUtils.goPage(requireContext(), "count", bean.getScore_count(),IntegralExchangeGoodsActivity.class);
                break;
        }
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        // Any other event type is ignored.
        if (event.getType() == MyEvent.REFRESH_INTEGRAL) {
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register in the first onCreateView, so it runs once per
        // registration.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Empty, but the binding still calls it after onViewClicked(View) on every btn_look click.
     */
    @OnClick(R.id.btn_look)
    public void onViewClicked() {
    }

}
