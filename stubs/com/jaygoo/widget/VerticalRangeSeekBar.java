package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the RangeSeekBar library (com.jaygoo.widget, not served by any registry here): the
 * upright RangeSeekBar, its lowest value at the bottom.
 */
public class VerticalRangeSeekBar extends RangeSeekBar {
    public VerticalRangeSeekBar(Context context) {
        this(context, null);
    }

    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        vertical = true;
    }
}
