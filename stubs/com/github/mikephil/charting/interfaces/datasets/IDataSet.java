package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

/**
 * Stand-in for the MPAndroidChart library (not served by any registry here): a named series of entries with its colours and value-text settings.
 */
public interface IDataSet<T extends Entry> {

    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    List<T> getValues();

    /** The colour for the entry at index (colours repeat when there are fewer). */
    int getColor(int index);

    List<Integer> getColors();

    boolean isDrawValuesEnabled();

    void setDrawValues(boolean enabled);

    IValueFormatter getValueFormatter();

    void setValueFormatter(IValueFormatter formatter);

    int getValueTextColor();

    void setValueTextColor(int color);

    /** Value text size in dp. */
    float getValueTextSize();

    void setValueTextSize(float size);

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    /** Recomputes the minimum and maximum after the entries changed. */
    void notifyDataSetChanged();
}
