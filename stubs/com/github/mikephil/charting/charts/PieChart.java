/*
 * Lays out the single pie data set in the content rectangle. Slice angles come from absolute
 * values scaled by mPhaseY. Slices, gap lines, the ring and hole, then labels and values are drawn
 * in that order, so text lands on top.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the MPAndroidChart library (not served by any registry here): draws the entries of the pie data set as slices in proportion to their values, starting at
 * the rotation angle and going clockwise, with gaps between slices, an optional hole and
 * transparent ring, entry labels and value texts (inside the slices, or outside on a two-part
 * line). Highlighted slices are moved out by the set's selection shift. The legend lists one
 * line per slice, then the set's label. Touch rotation is not implemented.
 */
public class PieChart extends Chart<PieData> {

    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private float mRotationAngle = 270f;
    private boolean mDrawEntryLabels = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
        invalidate();
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
        invalidate();
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
        invalidate();
    }

    /** Hole radius in percent of the pie radius; 0 draws a full pie. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
        invalidate();
    }

    /** Radius of the half-transparent ring around the hole, in percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
        invalidate();
    }

    /** No centre text is ever set here, so there is nothing to draw either way. */
    public void setDrawCenterText(boolean enabled) {
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
        invalidate();
    }

    /** Turning the pie by touch is not implemented; the setting is accepted. */
    public void setRotationEnabled(boolean enabled) {
    }

    /** Whether each slice's label is written on it. */
    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
        invalidate();
    }

    @Override
    protected List<LegendItem> getLegendItems() {
        List<LegendItem> items = new ArrayList<>();
        IPieDataSet set = mData.getDataSet();
        if (set == null) {
            return items;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            items.add(new LegendItem(set.getEntryForIndex(i).getLabel(), set.getColor(i), true));
        }
        if (set.getLabel() != null && !set.getLabel().isEmpty()) {
            items.add(new LegendItem(set.getLabel(), 0, false));
        }
        return items;
    }

    @Override
    protected void drawContent(Canvas canvas, RectF content) {
        mViewPortHandler.setContentRect(content.left, content.top, content.right, content.bottom);
        IPieDataSet set = mData.getDataSet();
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getY());
        }
        if (total <= 0f) {
            return;
        }
        PieDataSet pieSet = set instanceof PieDataSet ? (PieDataSet) set : null;
        boolean outside = pieSet != null && pieSet.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                && set.isDrawValuesEnabled();
        float half = Math.min(content.width(), content.height()) / 2f;
        // The radius keeps no room for the selection shift, so a highlighted slice can reach past
        // the content area. MPAndroidChart shrinks the pie by the shift.
        float radius = half;
        if (outside) {
            float reach = pieSet.getValueLinePart1OffsetPercentage() / 100f + pieSet.getValueLinePart1Length();
            radius = half / Math.max(1f, reach);
        }
        float cx = content.centerX();
        float cy = content.centerY();
        // Gaps are painted as lines in the hole colour from the centre outward, so they show that
        // colour rather than what lies behind the chart. MPAndroidChart cuts the gaps out of the
        // slice shapes.
        float sliceSpace = pieSet == null ? 0f : dp(pieSet.getSliceSpace());
        float shift = pieSet == null ? 0f : dp(pieSet.getSelectionShift());

        float[] starts = new float[set.getEntryCount()];
        float[] sweeps = new float[set.getEntryCount()];
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            starts[i] = angle;
            sweeps[i] = Math.abs(set.getEntryForIndex(i).getY()) / total * 360f * mPhaseY;
            angle += sweeps[i];
        }

        mPaint.setStyle(Paint.Style.FILL);
        RectF oval = new RectF();
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (sweeps[i] <= 0f) {
                continue;
            }
            float offset = isHighlighted(i) ? shift : 0f;
            double mid = Math.toRadians(starts[i] + sweeps[i] / 2f);
            float ox = (float) Math.cos(mid) * offset;
            float oy = (float) Math.sin(mid) * offset;
            oval.set(cx - radius + ox, cy - radius + oy, cx + radius + ox, cy + radius + oy);
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(oval, starts[i], sweeps[i], true, mPaint);
        }
        if (sliceSpace > 0f && set.getEntryCount() > 1) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(sliceSpace);
            mPaint.setColor(mHoleColor);
            for (float start : starts) {
                double a = Math.toRadians(start);
                canvas.drawLine(cx, cy, cx + (float) Math.cos(a) * (radius + shift),
                        cy + (float) Math.sin(a) * (radius + shift), mPaint);
            }
            mPaint.setStyle(Paint.Style.FILL);
        }
        float holeRadius = 0f;
        if (mDrawHole && mHoleRadiusPercent > 0f) {
            holeRadius = radius * mHoleRadiusPercent / 100f;
            if (mTransparentCircleRadiusPercent > mHoleRadiusPercent) {
                mPaint.setColor(mTransparentCircleColor);
                mPaint.setAlpha(100);
                canvas.drawCircle(cx, cy, radius * mTransparentCircleRadiusPercent / 100f, mPaint);
            }
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, holeRadius, mPaint);
        }

        float labelRadius = holeRadius > 0f ? (radius + holeRadius) / 2f : radius * 0.6f;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (sweeps[i] <= 0f) {
                continue;
            }
            PieEntry entry = set.getEntryForIndex(i);
            double mid = Math.toRadians(starts[i] + sweeps[i] / 2f);
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            String value = set.isDrawValuesEnabled() ? formatValue(set, entry, 0) : "";
            String label = mDrawEntryLabels && entry.getLabel() != null ? entry.getLabel() : "";
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            if (outside && !value.isEmpty()) {
                float r1 = radius * pieSet.getValueLinePart1OffsetPercentage() / 100f;
                float r2 = r1 + radius * pieSet.getValueLinePart1Length();
                float x2 = cx + cos * r2;
                float y2 = cy + sin * r2;
                float x3 = x2 + (cos >= 0 ? 1 : -1) * radius * pieSet.getValueLinePart2Length();
                Path line = new Path();
                line.moveTo(cx + cos * r1, cy + sin * r1);
                line.lineTo(x2, y2);
                line.lineTo(x3, y2);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(1));
                mPaint.setColor(set.getColor(i));
                canvas.drawPath(line, mPaint);
                mPaint.setStyle(Paint.Style.FILL);
                mTextPaint.setColor(set.getValueTextColor());
                mTextPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                Paint.FontMetrics fm = mTextPaint.getFontMetrics();
                canvas.drawText(value, x3 + (cos >= 0 ? dp(2) : -dp(2)), y2 - (fm.ascent + fm.descent) / 2f, mTextPaint);
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                value = "";
            }
            float x = cx + cos * labelRadius;
            float y = cy + sin * labelRadius;
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            if (!label.isEmpty()) {
                mTextPaint.setColor(Color.WHITE);
                canvas.drawText(label, x, value.isEmpty() ? y - (fm.ascent + fm.descent) / 2f : y - fm.descent, mTextPaint);
            }
            if (!value.isEmpty()) {
                mTextPaint.setColor(set.getValueTextColor());
                canvas.drawText(value, x, label.isEmpty() ? y - (fm.ascent + fm.descent) / 2f : y - fm.ascent, mTextPaint);
            }
        }
    }

    private boolean isHighlighted(int index) {
        if (mHighlighted == null) {
            return false;
        }
        for (Highlight highlight : mHighlighted) {
            if (highlight != null && (int) highlight.getX() == index) {
                return true;
            }
        }
        return false;
    }
}
