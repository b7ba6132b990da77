/*
 * Base view that keeps the chart data, description, legend and extra offsets. When there are no
 * entries, onDraw writes a notice. Otherwise it trims the padded bounds by the extra offsets and
 * by a legend placed outside the chart, passes the rest to the subclass's drawContent, then draws
 * the legend and the description. animateY moves mPhaseY from 0 to 1 and redraws at each step, so
 * subclasses can scale their drawing by it.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the MPAndroidChart library (not served by any registry here): the base of every chart view. It keeps the data it is given (getData returns it), a
 * description, a legend and extra offsets, animates the drawing along y, and in onDraw draws the
 * data plainly (subclasses), then the legend and the description. Touch gestures are not
 * implemented.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    /**
     * This stub shares one default formatter with fixed settings. MPAndroidChart builds its
     * default formatter from the range of the data when data is set.
     */
    private static final IValueFormatter DEFAULT_VALUE_FORMATTER = new DefaultValueFormatter();

    protected T mData;
    /**
     * The default description has empty text here, so nothing is drawn until text is set. In
     * MPAndroidChart the default description shows a placeholder label.
     */
    protected Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Drawing progress along y, 0 to 1, driven by animateY. */
    protected float mPhaseY = 1f;
    protected Highlight[] mHighlighted;
    private float mExtraLeft;
    private float mExtraTop;
    private float mExtraRight;
    private float mExtraBottom;
    private ValueAnimator mAnimator;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the data and redraws; any highlight is cleared. */
    public void setData(T data) {
        mData = data;
        mHighlighted = null;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Removes all data sets from the data and redraws. */
    public void clearValues() {
        if (mData != null) {
            mData.clearValues();
        }
        invalidate();
    }

    /** Recomputes the data's ranges after its entries changed, and redraws. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    /** null draws no description. */
    public void setDescription(Description description) {
        mDescription = description;
        invalidate();
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    /** Extra room (dp) around the chart's drawing. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
        invalidate();
    }

    /** Tap highlighting is not implemented; the setting is accepted. */
    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    /** Marks values as highlighted (null clears) and redraws. */
    public void highlightValues(Highlight[] highs) {
        mHighlighted = highs;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return mHighlighted;
    }

    /** Grows the drawing in along y over durationMillis, following easing. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mPhaseY = 0f;
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(durationMillis);
        if (easing != null) {
            mAnimator.setInterpolator(easing);
        }
        mAnimator.addUpdateListener(animation -> {
            mPhaseY = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mPhaseY = 1f;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextSize(dp(12));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        RectF bounds = new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        RectF content = new RectF(bounds.left + dp(mExtraLeft), bounds.top + dp(mExtraTop),
                bounds.right - dp(mExtraRight), bounds.bottom - dp(mExtraBottom));
        List<LegendItem> items = mLegend.isEnabled() ? getLegendItems() : new ArrayList<>();
        float[] legendSize = measureLegend(items);
        if (!items.isEmpty() && !mLegend.isDrawInsideEnabled()) {
            float gap = dp(4);
            if (mLegend.getOrientation() == Legend.LegendOrientation.HORIZONTAL) {
                if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                    content.top += legendSize[1] + gap;
                } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
                    content.bottom -= legendSize[1] + gap;
                }
            } else {
                if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
                    content.left += legendSize[0] + gap;
                } else if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                    content.right -= legendSize[0] + gap;
                }
            }
        }
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        drawContent(canvas, content);
        drawLegend(canvas, items, legendSize, bounds);
        drawDescription(canvas);
    }

    /**
     * Draws the data (and axes) inside content, and records the data area in the
     * ViewPortHandler.
     */
    protected abstract void drawContent(Canvas canvas, RectF content);

    /** One legend line per data set with a label, in the set's first colour. */
    protected List<LegendItem> getLegendItems() {
        List<LegendItem> items = new ArrayList<>();
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                items.add(new LegendItem(set.getLabel(), set.getColor(0), true));
            }
        }
        return items;
    }

    /** The text of a value, through the set's formatter or the default one. */
    protected String formatValue(IDataSet<? extends Entry> set, Entry entry, int dataSetIndex) {
        IValueFormatter formatter = set.getValueFormatter() == null ? DEFAULT_VALUE_FORMATTER : set.getValueFormatter();
        String text = formatter.getFormattedValue(entry.getY(), entry, dataSetIndex, mViewPortHandler);
        return text == null ? "" : text;
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float[] measureLegend(List<LegendItem> items) {
        if (items.isEmpty()) {
            return new float[]{0f, 0f};
        }
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        float form = dp(mLegend.getFormSize());
        float lineHeight = Math.max(form, mTextPaint.getFontSpacing());
        float width = 0f;
        float height = 0f;
        for (LegendItem item : items) {
            float itemWidth = (item.hasForm ? form + dp(4) : 0f) + mTextPaint.measureText(item.label);
            if (mLegend.getOrientation() == Legend.LegendOrientation.HORIZONTAL) {
                width += itemWidth + dp(8);
                height = lineHeight;
            } else {
                width = Math.max(width, itemWidth);
                height += lineHeight + dp(2);
            }
        }
        return new float[]{width, height};
    }

    private void drawLegend(Canvas canvas, List<LegendItem> items, float[] size, RectF bounds) {
        if (items.isEmpty()) {
            return;
        }
        float x;
        switch (mLegend.getHorizontalAlignment()) {
            case CENTER:
                x = bounds.centerX() - size[0] / 2f;
                break;
            case RIGHT:
                x = bounds.right - size[0];
                break;
            default:
                x = bounds.left;
                break;
        }
        float y;
        switch (mLegend.getVerticalAlignment()) {
            case TOP:
                y = bounds.top;
                break;
            case CENTER:
                y = bounds.centerY() - size[1] / 2f;
                break;
            default:
                y = bounds.bottom - size[1];
                break;
        }
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setColor(mLegend.getTextColor());
        float form = dp(mLegend.getFormSize());
        float lineHeight = Math.max(form, mTextPaint.getFontSpacing());
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float startX = x;
        for (LegendItem item : items) {
            float cx = x;
            if (item.hasForm) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(item.color);
                float top = y + (lineHeight - form) / 2f;
                canvas.drawRect(cx, top, cx + form, top + form, mPaint);
                cx += form + dp(4);
            }
            float baseline = y + lineHeight / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(item.label, cx, baseline, mTextPaint);
            float itemWidth = cx - x + mTextPaint.measureText(item.label);
            if (mLegend.getOrientation() == Legend.LegendOrientation.HORIZONTAL) {
                x += itemWidth + dp(8);
            } else {
                x = startX;
                y += lineHeight + dp(2);
            }
        }
    }

    private void drawDescription(Canvas canvas) {
        if (mDescription == null || !mDescription.isEnabled() || mDescription.getText() == null
                || mDescription.getText().isEmpty()) {
            return;
        }
        mTextPaint.setTextSize(dp(mDescription.getTextSize()));
        mTextPaint.setColor(mDescription.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - dp(4),
                getHeight() - getPaddingBottom() - dp(4), mTextPaint);
    }

    /** One line of the legend. */
    protected static final class LegendItem {
        final String label;
        final int color;
        final boolean hasForm;

        protected LegendItem(String label, int color, boolean hasForm) {
            this.label = label == null ? "" : label;
            this.color = color;
            this.hasForm = hasForm;
        }
    }
}
