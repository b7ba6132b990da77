/*
 * Draws each village-form group as either a bar chart or a pie chart, chosen by the group's type:
 * "0" shows the bar chart and hides the pie, and any other type does the reverse. Both charts are
 * built from the group's children, using each child's name as a label and its numeric string value
 * as data. The bar branch sizes the chart from the window and maps child indexes to x positions
 * and labels. The pie branch turns values into percentages of their total before handing them to
 * MPAndroidChart.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.VillageMessageBean;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 柱状图、饼图
 */
public class VillageFormChartAdapter extends BaseQuickAdapter<VillageMessageBean.DataBean, BaseViewHolder> {

    /**
     * Used only for the window-based sizing of the bar chart.
     */
    private Context context;

    public VillageFormChartAdapter(Context context, int layoutResId, List<VillageMessageBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VillageMessageBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getName());
        BarChart barChart = helper.getView(R.id.chart_bar);
        PieChart pieChart = helper.getView(R.id.chart_pie);

        // Both charts live in the same item layout, so each bind sets both visibilities; a
        // recycled row therefore never shows the chart left over from another group.
        if (item.getType().equals("0")) {
            barChart.setVisibility(View.VISIBLE);
            pieChart.setVisibility(View.GONE);
            // The cast needs the bar chart to sit in a LinearLayout. Size comes from the value
            // MyUtils.getWindowWith returns: for 1080 the chart is 900 wide (1080 / 1.2) and 720
            // high (1080 / 1.5), truncated to int.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) barChart.getLayoutParams();
            lp.width = (int) (MyUtils.getWindowWith(context) / 1.2);
            lp.height = (int) (MyUtils.getWindowWith(context) / 1.5);
            barChart.setLayoutParams(lp);

            barChart.setDrawBarShadow(false);
            barChart.setDrawValueAboveBar(true);
            barChart.getDescription().setEnabled(false);
            barChart.setMaxVisibleValueCount(4);
            barChart.setPinchZoom(false);
            barChart.setDrawGridBackground(false);

            // Only the left axis carries values, so the right one is turned off and the scale is
            // not drawn twice.
            barChart.getAxisRight().setEnabled(false);
            XAxis xAxis = barChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            // Granularity 1 keeps x labels on whole numbers, matching the integer x positions
            // given to the bar entries below.
            xAxis.setGranularity(1f);
            xAxis.setLabelCount(4);
            // Label i is child i's name and bar j sits at x = j, so the formatter below turns an x
            // position back into a child name; positions past the last child get an empty label,
            // e.g. with three children x = 3 prints "".
            final String[] labelName = new String[item.getChildren().size()];
            for (int i = 0; i < item.getChildren().size(); i++) {
                labelName[i] = item.getChildren().get(i).getName();
            }
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return value < labelName.length ? labelName[(int) value] : "";
                }
            });
            YAxis yAxis;
            yAxis = barChart.getAxisLeft();
            yAxis.setLabelCount(5, false);// 设置Y轴的数值个数
            yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            yAxis.setSpaceTop(15f);
            yAxis.setDrawGridLines(true);
            // Starting at zero keeps bar heights proportional to their values, and the 15 percent
            // top space leaves room above the tallest bar.
            yAxis.setAxisMinimum(0f);
            Legend l = barChart.getLegend();
            l.setEnabled(false);

            //添加数据
            List<IBarDataSet> sets = new ArrayList<>();
            List<BarEntry> pointValues = new ArrayList<BarEntry>();
            // Every child yields exactly one bar, so bar indexes stay aligned with labelName; a
            // child whose value fails MyUtils.isValue becomes a zero-height bar rather than being
            // skipped. Values are parsed as int.
            for (int j = 0; j < item.getChildren().size(); j++) {
                if (MyUtils.isValue(item.getChildren().get(j).getValue())) {
                    int value = Integer.parseInt(item.getChildren().get(j).getValue());
                    pointValues.add(new BarEntry(j, value));
                } else {
                    pointValues.add(new BarEntry(j, 0));
                }

            }

            BarDataSet set = new BarDataSet(pointValues, "");
            set.setValueTextColor(Color.RED);
            set.setValueTextSize(15f);
            set.setDrawValues(true);
            set.setColor(Color.parseColor("#1AE61A"));
            set.setValues(pointValues);
            sets.add(set);
            BarData data = new BarData(sets);
            data.setBarWidth(0.3f);
            // BarData.setDrawValues applies to every set it holds, so it overrides the set's
            // setDrawValues(true) and no value text is drawn on the bars.
            data.setDrawValues(false); //隐藏
            data.setValueTextSize(10f);//设置字体
            barChart.setData(data);
            barChart.invalidate();

        } else {
            barChart.setVisibility(View.GONE);
            pieChart.setVisibility(View.VISIBLE);
            pieChart.getDescription().setEnabled(false);
            // Left and right offsets of 40 leave room for the value lines and labels drawn outside
            // the slices.
            pieChart.setExtraOffsets(40, 0, 40, 0);//设置内边距

            pieChart.setDrawHoleEnabled(true);
            pieChart.setHoleColor(Color.WHITE);
            pieChart.setTransparentCircleColor(Color.WHITE);
            // With hole and transparent-circle radii of 0 the pie is drawn solid even though the
            // hole is enabled.
            pieChart.setHoleRadius(0);//环形的大小，0为实心
            pieChart.setTransparentCircleRadius(0);//中间半透明圈的大小
            pieChart.setDrawCenterText(false);
            pieChart.setRotationAngle(0);
            pieChart.setRotationEnabled(true);
            pieChart.setHighlightPerTapEnabled(true);
            pieChart.setDrawEntryLabels(false); //不在饼图上显示文字
            pieChart.animateY(1400, Easing.EaseInOutQuad); //设置动画效果

            Legend l = pieChart.getLegend();
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
            l.setOrientation(Legend.LegendOrientation.VERTICAL);
            l.setDrawInside(true);
            l.setTextSize(10f);
            l.setFormSize(5f);
            l.setEnabled(true);


            // The total counts only children whose value passes MyUtils.isValue; the loop below
            // filters with the same check, so the slices add up to about 100.
            float sum = 0;
            for (VillageMessageBean.DataBean.ChildrenBean bean : item.getChildren()) {
                if (MyUtils.isValue(bean.getValue())) {
                    sum += Float.parseFloat(bean.getValue());
                }
            }

            // Each slice holds its share of the total as a percentage, rounded half-up to one
            // decimal: values 1 and 2 give a sum of 3, so 1 * 100 / 3 = 33.33 becomes 33.3 and 2 *
            // 100 / 3 = 66.67 becomes 66.7. Children that fail MyUtils.isValue get no slice and no
            // legend entry.
            ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
            for (VillageMessageBean.DataBean.ChildrenBean bean : item.getChildren()) {
                if (MyUtils.isValue(bean.getValue())) {
                    float value = Float.parseFloat(bean.getValue());
                    // 总和为0时占比记为0
                    float percent = 0;
                    // Guarding the division keeps a zero total from producing NaN or infinity;
                    // with sum 0 every slice gets 0.
                    if (sum != 0) {
                        BigDecimal rawPercent = new BigDecimal((value * 100) / sum);
                        percent = (float) rawPercent.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                    }
                    entries.add(new PieEntry(percent, bean.getName()));
                }
            }


            // The legend label carries the group's unit.
            PieDataSet dataSet = new PieDataSet(entries, "单位(" + item.getUnit() + ")");
            dataSet.setSliceSpace(3f);
            dataSet.setSelectionShift(5f);

            // Eight fixed colors; MPAndroidChart reuses them in order when there are more slices
            // than colors.
            ArrayList<Integer> colors = new ArrayList<Integer>();
            colors.add(Color.parseColor("#F5C024"));
            colors.add(Color.parseColor("#667898"));
            colors.add(Color.parseColor("#63DAAB"));
            colors.add(Color.parseColor("#6595F7"));
            colors.add(Color.parseColor("#1D5AB4"));
            colors.add(Color.parseColor("#996699"));
            colors.add(Color.parseColor("#C05949"));
            colors.add(Color.parseColor("#4D6356"));

            dataSet.setColors(colors);
            //数值线伸入饼状图
            dataSet.setValueLinePart1OffsetPercentage(100.f);
            dataSet.setValueLinePart1Length(0.8f);
            dataSet.setValueLinePart2Length(0.8f);
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);//数值线的位置

            PieData pieData = new PieData(dataSet);
            // Entries already hold percentages, so PercentFormatter only formats them and appends
            // a percent sign; usePercentValues is not turned on.
            pieData.setValueFormatter(new PercentFormatter());
            pieData.setValueTextSize(8f);
            //所有数值颜色
            pieData.setValueTextColor(Color.BLACK);

            pieChart.setData(pieData);
            // Clearing highlights keeps a slice tapped during an earlier bind from staying raised
            // after the data is replaced.
            pieChart.highlightValues(null);
            pieChart.invalidate();
        }
    }
}
