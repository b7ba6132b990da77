package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/**
 * Stand-in for the MPAndroidChart library (not served by any registry here): a data set of a bar chart.
 */
public interface IBarDataSet extends IDataSet<BarEntry> {
}
