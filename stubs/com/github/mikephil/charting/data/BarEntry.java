package com.github.mikephil.charting.data;

/**
 * Stand-in for the MPAndroidChart library (not served by any registry here): one bar, its x position and height.
 */
public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
