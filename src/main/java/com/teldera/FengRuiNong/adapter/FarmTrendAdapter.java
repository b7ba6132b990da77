/*
 * Draws one MPAndroidChart line chart per trend entry, with keys as X-axis labels and values,
 * parsed as floats, as the points. convert finds the largest value, picks one of six colours at
 * random, and calls initChart. initChart styles the axes and installs a fresh LineData holding one
 * empty LineDataSet. convert then reads that set back by index 0 and fills it, so initChart must
 * run before the entries are set.
 */
package com.teldera.FengRuiNong.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.FarmTrendBean;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FarmTrendAdapter extends BaseQuickAdapter<FarmTrendBean.DataBean, BaseViewHolder> {
    /**
     * Random.nextInt(6) in convert yields 0 to 5, so the length of this array and that bound must
     * change together.
     */
    private String colorStr[] = new String[]{
            "#2ECD15",
            "#FF4200",
            "#FDA105",
            "#EB224E",
            "#B629F7",
            "#0093ED"

    };
    public FarmTrendAdapter(int layoutResId, List<FarmTrendBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FarmTrendBean.DataBean item) {
        LineChart chart = helper.getView(R.id.chart_linechart);

        TextView title = helper.getView(R.id.tv_title);
        title.setText(item.getCodename());

        // The loop counts over keys but reads values, so values needs at least as many elements as
        // keys. The axis top is the maximum plus one, starting from 0. For values 3.2, 4.8 and 4.1
        // the axis runs from 0 to 5.8, and empty or all-negative data gives a top of 1.
        float maxValue = 0f;
        for (int i = 0; i < item.getKeys().size(); i++) {
            if (Float.parseFloat(item.getValues().get(i)) > maxValue) {
                maxValue = Float.parseFloat(item.getValues().get(i));
            }
        }
        // A colour is drawn on every bind, so the line, the value labels and the title share one
        // colour, but it can differ after the row is rebound.
        Random rand = new Random();
        int ran = rand.nextInt(6);
        initChart(chart,item.getKeys(),item.getCodename(),maxValue+1,colorStr[ran]);
        title.setTextColor(Color.parseColor(colorStr[ran]));

        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < item.getKeys().size(); i++) {
            // Each entry's x is its index i, and the X-axis formatter in initChart maps that back
            // to keys.get(i).
            entries.add(new Entry(i, Float.parseFloat(item.getValues().get(i))));
        }
        LineData data = chart.getData();
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Value labels are the plain float text, so 4.8 shows as "4.8" and 5 shows as
                // "5.0".
                return value+"";
            }
        });

        LineDataSet lineDataSet = (LineDataSet) data.getDataSetByIndex(0);
        lineDataSet.setValues(entries);
        // The data set, the chart data and the chart are each notified, so every level recomputes
        // its bounds from the new entries.
        lineDataSet.notifyDataSetChanged();
        chart.getData().notifyDataChanged();
        chart.notifyDataSetChanged();
    }


    private void initChart(LineChart chart, List<String> keys, String codename,float axisMax,String linecolor) {
        //设置描述
        chart.setDescription(null);

        //设置是否支持拖拽
        chart.setDragEnabled(true);
        //设置是否支持缩放
        chart.setScaleEnabled(true);

        //不绘制网格背景
        chart.setDrawGridBackground(false);

        //----- 设置Y轴样式
        //隐藏右侧Y轴
        YAxis rightAxis = chart.getAxisRight();
        // Only the left axis is shown, and it carries the 0 to axisMax range set below.
        rightAxis.setEnabled(false);

        //----- 设置X轴样式
        XAxis xAxis = chart.getXAxis();
        //设置X轴显示位置在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //刻度线数量
        xAxis.setLabelCount(keys.size(), true);
        //设置X轴的使用vaules 数据作为显示标签

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The cast truncates the axis value to an index, so 2.7 becomes keys.get(2). Any
                // value below 0 or at keys.size() or beyond gets an empty label.
                int v = (int) value;
                if (v < 0) {
                    return "";
                }
                if (v >= keys.size()) {
                    return "";
                }
                return keys.get(v);
            }
        });


        //----- 设置左侧轴
        YAxis leftAxis = chart.getAxisLeft();
        // The range is fixed from 0 to the maximum computed by convert. Y scaling is disabled
        // below so that dragging or zooming cannot change it.
        leftAxis.setAxisMaxValue(axisMax);
        leftAxis.setAxisMinValue(0f);
        leftAxis.setStartAtZero(false);

        //禁止Y轴缩放
        chart.setScaleYEnabled(false);


        //LineData 对应全部 LineDataSets ，LineDataSet 对应单个 Entry集合
        LineData lineData = new LineData();
        // The set is created with a null entry list, and convert supplies the entries afterwards.
        // The label 元/公斤 is the text the legend shows.
        LineDataSet lineDataSet = new LineDataSet(null, "元/公斤");

        //是否显示坐标点的值
        lineDataSet.setDrawValues(true);
        lineDataSet.setValueTextSize(8f);
        lineDataSet.setValueTextColor(Color.parseColor(linecolor));

        //线条颜色
        lineDataSet.setColor(Color.parseColor(linecolor));
        lineData.addDataSet(lineDataSet);

        // setData replaces any earlier LineData, so each bind starts from a single empty data set.
        chart.setData(lineData);
    }
}
