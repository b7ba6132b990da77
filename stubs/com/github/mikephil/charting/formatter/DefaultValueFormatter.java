package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * Stand-in for the MPAndroidChart library (not served by any registry here): the formatting used when the app sets none, grouped digits with up to one decimal.
 */
public class DefaultValueFormatter implements IValueFormatter, IAxisValueFormatter {

    private final DecimalFormat mFormat = new DecimalFormat("###,###,###,##0.#");

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return mFormat.format(value);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return mFormat.format(value);
    }
}
