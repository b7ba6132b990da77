/*
 * Displays market price data: one tag for each market entry, a line chart of the selected entry's
 * values over its keys, and a list of its price records. newInstance supplies the entries and
 * chooses the first one, and the entries are restored from the arguments JSON after recreation.
 * onCreateView inflates and binds once; initView then builds the tags, the list adapter and the
 * first chart. Selecting a tag replaces bean with the matching entry, clears the chart and calls
 * refresh, which rebuilds the chart configuration and refills the chart and the list from that
 * entry.
 */
package com.teldera.FengRuiNong.ui.main;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.FarmFilterTagAdapter;
import com.teldera.FengRuiNong.adapter.FarmPriceAdapter;
import com.teldera.FengRuiNong.beans.MainBean;
import com.teldera.FengRuiNong.ui.other.LazyLoadFragment;
import com.teldera.FengRuiNong.utils.MyLog;
import com.teldera.FengRuiNong.utils.PageUtils;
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
import com.google.gson.reflect.TypeToken;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import mehdi.sakout.fancybuttons.FancyButton;

public class MainFarmFragment extends LazyLoadFragment {

    @BindView(R.id.flowlayout)
    FlowTagLayout flowlayout;

    @BindView(R.id.chart_linechart)
    LineChart chartLinechart;

    @BindView(R.id.rv_price)
    RecyclerView rvPrice;

    @BindView(R.id.btn_more)
    FancyButton btnMore;

    Unbinder unbinder;

    private FarmPriceAdapter adapter;

    private View rootView;

    private boolean isPrepared;

    private boolean mHasLoadedOnce;

    /**
     * Every market entry, in the same order as the tags, so a tag position indexes into this list.
     */
    private List<MainBean.DataBean.MarketListBean> beans;

    /**
     * The entry currently drawn; refresh reads only this field.
     */
    private MainBean.DataBean.MarketListBean bean;

    /** Line colours, one picked at random per refresh */
    private String[] colors = {"#2ECD15", "#FF4200", "#FDA105", "#EB224E", "#B629F7", "#0093ED"};

    /**
     * The list must be non-empty: get(0) throws IndexOutOfBoundsException on an empty list. It is
     * also kept in the arguments (as JSON), so a fragment the system recreates reads it back.
     */
    public static MainFarmFragment newInstance(List<MainBean.DataBean.MarketListBean> beans) {
        MainFarmFragment fragment = new MainFarmFragment();
        fragment.beans = beans;
        fragment.bean = beans.get(0);
        Bundle args = new Bundle();
        args.putString("beans", fragment.gson.toJson(beans));
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.rootView != null) {
            return this.rootView;
        }
        this.rootView = inflater.inflate(R.layout.fragment_main_farm, null);
        this.unbinder = ButterKnife.bind(this, this.rootView);
        // The list is restored only when the field is empty, and then the first entry is selected,
        // so a restored list must also be non-empty.
        if (this.beans == null && this.getArguments() != null) {
            this.beans = this.gson.fromJson(this.getArguments().getString("beans"),
                    new TypeToken<List<MainBean.DataBean.MarketListBean>>() {}.getType());
            this.bean = this.beans.get(0);
        }

        this.isPrepared = true;

        this.initView();
        this.lazyLoad();

        return this.rootView;
    }

    @Override
    protected void lazyLoad() {
        if (!this.isPrepared || !this.isVisible || this.mHasLoadedOnce) {
            return;
        }

    }

    public void initView() {
        // One tag label per entry, in list order, so tag position i maps to beans.get(i).
        String[] list = new String[this.beans.size()];

        // For example, entries with codenames A, B, C give tags [A, B, C], and tapping B selects
        // beans.get(1).
        for (int i = 0; i < this.beans.size(); i++) {
            list[i] = this.beans.get(i).getCodename();

        }
        this.initTag(list);
        this.rvPrice.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        // Created with no data; refresh supplies the records of the selected entry.
        this.adapter = new FarmPriceAdapter(R.layout.item_farm_price, null);
        this.rvPrice.setAdapter(this.adapter);
        // Draws the first entry straight away, so the chart and list are filled without waiting
        // for a tag selection.
        this.refresh();

    }

    /**
     * keys and values are parallel lists; each value is parsed with Float.parseFloat, so a
     * non-numeric value throws NumberFormatException, and values needs at least as many items as
     * keys.
     */
    public void refresh() {
        this.adapter.setNewData(this.bean.getMarket_record());
        // The maximum starts at 0, so the y-axis top is never below 1; for example, values "3.2",
        // "5.0", "4.1" give max 5.0 and an axis top of 6.0.
        float max = 0;

        for (int i = 0; i < this.bean.getKeys().size(); i++) {
            if (Float.parseFloat(this.bean.getValues().get(i)) > max) {
                max = Float.parseFloat(this.bean.getValues().get(i));
            }
        }
        // nextInt(6) returns 0 to 5, matching the six entries in colors; changing the array length
        // means changing this bound too.
        int colorIndex = new Random().nextInt(6);
        // initChart gives the chart a new, empty LineData with a single data set, so it has to run
        // before the entries are attached below.
        this.initChart(this.chartLinechart, this.bean.getKeys(), this.bean.getCodename(), max + 1, this.colors[colorIndex]);
        ArrayList<Entry> entries = new ArrayList<>();

        for (int i = 0; i < this.bean.getKeys().size(); i++) {
            MyLog.d("====>" + this.bean.getKeys().get(i) + "   " + this.bean.getValues().get(i));
            // The x value is the key's index, which the x-axis formatter turns back into the key
            // label.
            Entry entry = new Entry(i, Float.parseFloat(this.bean.getValues().get(i)));
            entries.add(entry);
        }
        LineData defaultDatainfo = this.chartLinechart.getData();
        defaultDatainfo.setValueFormatter(new IValueFormatter() {

            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Values are drawn with Float's default string form, so 5 appears as "5.0".
                return value + "";
            }
        });
        // Index 0 is the only data set that initChart adds.
        LineDataSet defaultDataSet = (LineDataSet) defaultDatainfo.getDataSetByIndex(0);

        // The data set, the chart data and then the chart are notified in turn so the min/max
        // values and the layout are recalculated from the new entries.
        defaultDataSet.setValues(entries);
        defaultDataSet.notifyDataSetChanged();
        this.chartLinechart.getData().notifyDataChanged();
        this.chartLinechart.notifyDataSetChanged();
    }

    private void initChart(LineChart chart, final List<String> labels, String name, float max, String color) {
        chart.setDescription(null);
        chart.setDragEnabled(true);// 是否可以拖动
        chart.setScaleEnabled(true);// 是否可以缩放
        chart.setDrawGridBackground(false);
        chart.getAxisRight().setEnabled(false);

        XAxis xAxis = chart.getXAxis();//获取定义底部的 x 轴线对象
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//将x设置为数据在底部
        // Forcing exactly one label per key places labels at whole-number x positions, which line
        // up with the entry indexes.
        xAxis.setLabelCount(labels.size(), true);//设置 x 轴的标签数字
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The float x value is truncated to an index, so 2.7 shows key 2; any value before
                // the first key or after the last one gets an empty label.
                int v = (int) value;
                if (v < 0) {
                    return "";
                } else if (v >= labels.size()) {
                    return "";
                } else {
                    return labels.get(v);
                }
            }
        });

        YAxis yAxis = chart.getAxisLeft();//获取应绘制在图表左侧或右侧的 y 值轴
        // The fixed 0 to max range keeps the y-axis from scaling itself to the data; max already
        // includes the +1 headroom from refresh.
        yAxis.setAxisMaxValue(max); //允许的最大 y 轴值 默认会自适应
        yAxis.setAxisMinValue(0); //允许的最小 y 轴值
        yAxis.setStartAtZero(true);
        // With vertical zoom off, pinching scales only the x-axis, so the fixed y range holds.
        chart.setScaleYEnabled(false);
        LineData mLineData = new LineData();//用于表示 Line Chart 的整个数据
        // The null value list is filled later by refresh; the label string is the legend text for
        // the unit.
        LineDataSet mLineDataSet = new LineDataSet(null, "元/公斤");//添加曲线，并且设置单位
        mLineDataSet.setDrawValues(true);//设置是否绘制 Y 轴上的值
        mLineDataSet.setValueTextSize(8);
        mLineDataSet.setValueTextColor(Color.parseColor(color));
        mLineDataSet.setColor(Color.parseColor(color));
        mLineData.addDataSet(mLineDataSet);
        chart.setData(mLineData);

    }

    /**
     * Tag i is built from list[i], and list follows the order of beans, so a selected position
     * maps straight onto beans.
     */
    public void initTag(String[] list) {
        //设置适配器
        FarmFilterTagAdapter mDefaultTagAdapter = new FarmFilterTagAdapter(this.requireContext());
        this.flowlayout.setAdapter(mDefaultTagAdapter);
        // Single-check mode allows one selected tag at a time, and its position indexes
        // beans.
        this.flowlayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        this.flowlayout.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList) {
                // Clearing the old values first matters because refresh replaces the chart's data
                // and redraws it for the new entry.
                MainFarmFragment.this.bean = MainFarmFragment.this.beans.get(position);
                MainFarmFragment.this.chartLinechart.clearValues();
                MainFarmFragment.this.refresh();
            }
        });
        mDefaultTagAdapter.addTags(list);
        // Marks the first tag as selected, matching bean, which newInstance or onCreateView set to
        // beans.get(0).
        mDefaultTagAdapter.setSelectedPosition(0);
    }

    @OnClick(R.id.btn_more)
    public void onViewClicked() {
        // Unlike MainArticleFragment, this button opens the price screen without checking login.
        PageUtils.goPage(this.requireContext(), FarmPriceActivity.class);
    }
}
