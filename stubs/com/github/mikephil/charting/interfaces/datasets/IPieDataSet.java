package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

/**
 * Stand-in for the MPAndroidChart library (not served by any registry here): a data set of a pie chart.
 */
public interface IPieDataSet extends IDataSet<PieEntry> {
}
