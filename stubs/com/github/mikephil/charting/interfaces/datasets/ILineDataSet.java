package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * Stand-in for the MPAndroidChart library (not served by any registry here): a data set of a line chart.
 */
public interface ILineDataSet extends IDataSet<Entry> {
}
