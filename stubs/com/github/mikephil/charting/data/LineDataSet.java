package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Stand-in for the MPAndroidChart library (not served by any registry here): a line series; the line takes the set's colour, the point circles their own colour.
 */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    private int mCircleColor;
    private boolean mCircleColorSet;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
        mCircleColorSet = true;
    }

    /** The point circles' colour; the line colour until one is set. */
    public int getCircleColor() {
        return mCircleColorSet ? mCircleColor : getColor(0);
    }
}
