/*
 * Draws each non-empty line data set as a path with a circle on each entry, and writes value texts
 * only for points inside the content area.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Stand-in for the MPAndroidChart library (not served by any registry here): draws each line data set as straight segments through its entries, a circle on each
 * entry, and the value texts above the points.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawSeries(Canvas canvas) {
        Path path = new Path();
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            path.reset();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float x = getPixelX(entry.getX());
                float y = getPixelY(animatedY(entry.getY()));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            // The line width and the circle radii are fixed in this stub. MPAndroidChart takes
            // them from the data set's line width and circle radius settings.
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(set.getColor(0));
            canvas.drawPath(path, mPaint);

            int circleColor = set instanceof LineDataSet ? ((LineDataSet) set).getCircleColor() : set.getColor(0);
            mPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float x = getPixelX(entry.getX());
                float y = getPixelY(animatedY(entry.getY()));
                mPaint.setColor(circleColor);
                canvas.drawCircle(x, y, dp(4), mPaint);
                mPaint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, dp(2), mPaint);
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            mTextPaint.setColor(set.getValueTextColor());
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float x = getPixelX(entry.getX());
                float y = getPixelY(animatedY(entry.getY()));
                if (x < mContent.left || x > mContent.right || y < mContent.top || y > mContent.bottom) {
                    continue;
                }
                canvas.drawText(formatValue(set, entry, s), x, y - dp(6), mTextPaint);
            }
        }
    }
}
