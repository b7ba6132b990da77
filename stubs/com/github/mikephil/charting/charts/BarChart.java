/*
 * This stub paints the bars, their optional shadows and the value texts straight onto the canvas.
 * Every shadow is one fixed grey, whereas MPAndroidChart takes each data set's bar shadow colour.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Stand-in for the MPAndroidChart library (not served by any registry here): draws each bar entry as a bar of the data's bar width, centred on its x, from the base line
 * to its value, optionally with a grey shadow over the full height, and the value texts above (or
 * just inside) the bars.
 */
public class BarChart extends BarLineChartBase<BarData> {

    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
        invalidate();
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
        invalidate();
    }

    @Override
    protected float getXPadding() {
        return mData == null ? 0f : mData.getBarWidth() / 2f;
    }

    @Override
    protected void drawSeries(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        float base = getBaseY();
        mPaint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float left = getPixelX(entry.getX() - half);
                float right = getPixelX(entry.getX() + half);
                if (mDrawBarShadow) {
                    mPaint.setColor(0xFFD7D7D7);
                    canvas.drawRect(left, mContent.top, right, mContent.bottom, mPaint);
                }
                float value = animatedY(entry.getY());
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(left, getPixelY(Math.max(value, base)), right, getPixelY(Math.min(value, base)), mPaint);
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            mTextPaint.setColor(set.getValueTextColor());
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float x = getPixelX(entry.getX());
                float top = getPixelY(animatedY(entry.getY()));
                // The text always sits just above the value's end, so a negative bar's value lands
                // inside the bar. MPAndroidChart puts it below the end of a negative bar.
                float y = mDrawValueAboveBar ? top - dp(4) - fm.descent : top + dp(4) - fm.ascent;
                canvas.drawText(formatValue(set, entry, s), x, y, mTextPaint);
            }
        }
    }
}
