package com.github.mikephil.charting.highlight;

/**
 * Stand-in for the MPAndroidChart library (not served by any registry here): a highlighted value, by x position and data set.
 */
public class Highlight {

    private final float x;
    private final int dataSetIndex;

    public Highlight(float x, int dataSetIndex) {
        this.x = x;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
