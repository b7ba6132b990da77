package com.teldera.FengRuiNong.utils;

import com.github.mikephil.charting.components.AxisBase;

/**
 * Custom formatter interface that allows formatting of
 * values on the x-axis and y-axis before they are drawn to screen.
 *
 */
public interface ValueFormatter
{

    /**
     * Called when a value (from labels inside the chart) is formatted
     * before being drawn on the canvas.
     *
     * @param value The value to be formatted.
     * @return The formatted label ready for being drawn.
     */
    String getFormattedValue(float value, int position , AxisBase yAxis);
}
