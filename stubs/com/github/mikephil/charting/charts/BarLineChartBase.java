/*
 * Both y axes are drawn from one range and one label set, both worked out from the left axis and
 * all of the data. The right axis's own minimum, maximum and space settings are therefore ignored.
 * MPAndroidChart instead gives each axis the range of the data sets that depend on it.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the MPAndroidChart library (not served by any registry here): a chart on x/y axes. It works out the x range from the data and the y range from the
 * left axis (its fixed minimum/maximum, or the data plus the axis's top and bottom space), draws
 * axis labels, grid lines and axis lines, and leaves the series to LineChart / BarChart. Touch
 * gestures (drag, scale, pinch) are not implemented; those settings are accepted.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean mDrawGridBackground;
    private int mMaxVisibleCount = 100;

    protected RectF mContent = new RectF();
    protected float mMinX;
    protected float mMaxX;
    protected float mMinY;
    protected float mMaxY;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    /** Fills the data area light grey. */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
        invalidate();
    }

    /** Value texts are drawn only while the chart has fewer entries than count. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
        invalidate();
    }

    protected boolean isDrawingValuesAllowed() {
        return mData != null && mData.getEntryCount() < mMaxVisibleCount;
    }

    /** Room added on each side of the x range, in x units. */
    protected float getXPadding() {
        return 0f;
    }

    /** Pixel x of an x value. */
    protected float getPixelX(float x) {
        return mContent.left + (x - mMinX) / (mMaxX - mMinX) * mContent.width();
    }

    /** Pixel y of a y value. */
    protected float getPixelY(float y) {
        return mContent.bottom - (y - mMinY) / (mMaxY - mMinY) * mContent.height();
    }

    /** The value at which series grow from during animateY, within the y range. */
    protected float getBaseY() {
        return Math.max(mMinY, Math.min(0f, mMaxY));
    }

    /** A y value as drawn at the current animation phase. */
    protected float animatedY(float y) {
        float base = getBaseY();
        return base + (y - base) * mPhaseY;
    }

    @Override
    protected void drawContent(Canvas canvas, RectF area) {
        mMinX = mData.getXMin() - getXPadding();
        mMaxX = mData.getXMax() + getXPadding();
        if (mMaxX - mMinX <= 0f) {
            mMinX -= 0.5f;
            mMaxX += 0.5f;
        }
        float dataMin = mData.getYMin();
        float dataMax = mData.getYMax();
        float range = Math.abs(dataMax - dataMin);
        if (range == 0f) {
            range = Math.max(Math.abs(dataMax), 1f);
        }
        mMinY = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : dataMin - range * mAxisLeft.getSpaceBottom() / 100f;
        mMaxY = mAxisLeft.isAxisMaxCustom() ? mAxisLeft.getAxisMaximum() : dataMax + range * mAxisLeft.getSpaceTop() / 100f;
        if (mMaxY <= mMinY) {
            mMaxY = mMinY + 1f;
        }

        List<Float> yLabels = labelPositions(mAxisLeft, mMinY, mMaxY);
        List<Float> xLabels = labelPositions(mXAxis, mMinX, mMaxX);

        mContent = new RectF(area);
        float margin = dp(8);
        mContent.inset(margin, margin);
        mTextPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        float leftWidth = maxLabelWidth(mAxisLeft, yLabels);
        mTextPaint.setTextSize(dp(mAxisRight.getTextSize()));
        // The right axis is measured with the left axis's labels, because no labels of its own are
        // ever computed.
        float rightWidth = maxLabelWidth(mAxisRight, yLabels);
        if (mAxisLeft.isEnabled() && mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            mContent.left += leftWidth + dp(6);
        }
        if (mAxisRight.isEnabled() && mAxisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            mContent.right -= rightWidth + dp(6);
        }
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        float xLabelHeight = mTextPaint.getFontSpacing() + dp(4);
        XAxis.XAxisPosition xPos = mXAxis.getPosition();
        if (mXAxis.isEnabled() && (xPos == XAxis.XAxisPosition.BOTTOM || xPos == XAxis.XAxisPosition.BOTH_SIDED)) {
            mContent.bottom -= xLabelHeight;
        }
        if (mXAxis.isEnabled() && (xPos == XAxis.XAxisPosition.TOP || xPos == XAxis.XAxisPosition.BOTH_SIDED)) {
            mContent.top += xLabelHeight;
        }
        if (mContent.width() <= 0 || mContent.height() <= 0) {
            return;
        }
        mViewPortHandler.setContentRect(mContent.left, mContent.top, mContent.right, mContent.bottom);

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xFFF0F0F0);
            canvas.drawRect(mContent, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, yLabels, true);
        drawYAxis(canvas, mAxisRight, yLabels, false);
        drawXAxis(canvas, xLabels);

        canvas.save();
        canvas.clipRect(mContent);
        drawSeries(canvas);
        canvas.restore();
        if (isDrawingValuesAllowed()) {
            drawValues(canvas);
        }
    }

    /** Draws the series inside the data area (clipped to it). */
    protected abstract void drawSeries(Canvas canvas);

    /** Draws the value texts of the series that show them. */
    protected abstract void drawValues(Canvas canvas);

    private float maxLabelWidth(AxisBase axis, List<Float> labels) {
        float width = 0f;
        for (float value : labels) {
            width = Math.max(width, mTextPaint.measureText(axis.getFormattedLabel(value)));
        }
        return width;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, List<Float> labels, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1f);
        float axisX = left ? mContent.left : mContent.right;
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        // Left of the line for a left axis outside (or a right axis inside), right of it otherwise.
        boolean textLeftOfLine = left == outside;
        mTextPaint.setTextAlign(textLeftOfLine ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float textX = textLeftOfLine ? axisX - dp(4) : axisX + dp(4);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (float value : labels) {
            float y = getPixelY(value);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(0xFFDDDDDD);
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
            canvas.drawText(axis.getFormattedLabel(value), textX, y - (fm.ascent + fm.descent) / 2f, mTextPaint);
        }
        mPaint.setColor(0xFF888888);
        canvas.drawLine(axisX, mContent.top, axisX, mContent.bottom, mPaint);
    }

    private void drawXAxis(Canvas canvas, List<Float> labels) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1f);
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        boolean bottom = pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED
                || pos == XAxis.XAxisPosition.BOTTOM_INSIDE;
        boolean top = pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED
                || pos == XAxis.XAxisPosition.TOP_INSIDE;
        for (float value : labels) {
            float x = getPixelX(value);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(0xFFDDDDDD);
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            }
            String text = mXAxis.getFormattedLabel(value);
            if (bottom) {
                float y = pos == XAxis.XAxisPosition.BOTTOM_INSIDE ? mContent.bottom - dp(4) - fm.descent
                        : mContent.bottom + dp(4) - fm.ascent;
                canvas.drawText(text, x, y, mTextPaint);
            }
            if (top) {
                float y = pos == XAxis.XAxisPosition.TOP_INSIDE ? mContent.top + dp(4) - fm.ascent
                        : mContent.top - dp(4) - fm.descent;
                canvas.drawText(text, x, y, mTextPaint);
            }
        }
        mPaint.setColor(0xFF888888);
        if (bottom) {
            canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
        }
        if (top) {
            canvas.drawLine(mContent.left, mContent.top, mContent.right, mContent.top, mPaint);
        }
    }

    /**
     * Where an axis's labels go between min and max: exactly labelCount evenly spread ones when
     * forced, otherwise round steps (at least the granularity) giving about labelCount labels.
     */
    private static List<Float> labelPositions(AxisBase axis, float min, float max) {
        List<Float> values = new ArrayList<>();
        int count = axis.getLabelCount();
        float range = max - min;
        if (axis.isForceLabelsEnabled()) {
            float step = range / (count - 1);
            for (int i = 0; i < count; i++) {
                values.add(min + step * i);
            }
            return values;
        }
        double raw = range / (double) (count - 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double residual = raw / magnitude;
        double step = residual > 5 ? 10 * magnitude : residual > 2 ? 5 * magnitude : residual > 1 ? 2 * magnitude : magnitude;
        if (axis.isGranularityEnabled() && step < axis.getGranularity()) {
            step = axis.getGranularity();
        }
        double first = Math.ceil(min / step) * step;
        for (double v = first; v <= max + step * 1e-6 && values.size() < 100; v += step) {
            values.add((float) v);
        }
        return values;
    }
}
