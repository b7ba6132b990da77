/*
 * Turns touch positions along the track into a value and reports each change to the listener;
 * unlike the library's RangeSeekBar, it has a single thumb and offers no setter for its value, so
 * it starts at 0 until dragged.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the RangeSeekBar library (com.jaygoo.widget, not served by any registry here): a
 * seek bar over the range 0 to 100 with one thumb, dragged by touch. The thumb's value is reported
 * as leftValue; rightValue is the top of the range.
 */
public class RangeSeekBar extends View {
    /**
     * The range is fixed at 0 to 100 here, while the library's widget lets code and layout
     * attributes set its minimum and maximum.
     */
    private static final float MIN = 0f;
    private static final float MAX = 100f;

    /** Set by VerticalRangeSeekBar: the bar runs from the bottom (0) to the top (100). */
    boolean vertical;
    private float value = MIN;
    private OnRangeChangedListener listener;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    /**
     * The layout attributes are only passed on to View, while the library's widget also reads its
     * mode, range and look from them.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float line = dp(2);
        trackPaint.setColor(Color.parseColor("#D7D7D7"));
        trackPaint.setStrokeWidth(line);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        progressPaint.setColor(a.getColor(0, Color.parseColor("#4BD962")));
        a.recycle();
        progressPaint.setStrokeWidth(line);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setShadowLayer(dp(2), 0, 0, Color.parseColor("#66000000"));
        setLayerType(LAYER_TYPE_SOFTWARE, thumbPaint);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float thumbRadius() {
        return dp(10);
    }

    /** Start and end of the track along the bar, in pixels. */
    private float trackStart() {
        return thumbRadius() + dp(2);
    }

    private float trackEnd() {
        return (vertical ? getHeight() : getWidth()) - thumbRadius() - dp(2);
    }

    /** Position of the thumb along the bar for the current value. */
    private float thumbPosition() {
        float fraction = (value - MIN) / (MAX - MIN);
        if (vertical) {
            return trackEnd() - fraction * (trackEnd() - trackStart());
        }
        return trackStart() + fraction * (trackEnd() - trackStart());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int thickness = (int) (thumbRadius() * 2 + dp(8));
        int length = (int) dp(200);
        int w = resolveSize(vertical ? thickness : length, widthMeasureSpec);
        int h = resolveSize(vertical ? length : thickness, heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pos = thumbPosition();
        if (vertical) {
            float cx = getWidth() / 2f;
            canvas.drawLine(cx, trackStart(), cx, trackEnd(), trackPaint);
            canvas.drawLine(cx, pos, cx, trackEnd(), progressPaint);
            canvas.drawCircle(cx, pos, thumbRadius(), thumbPaint);
        } else {
            float cy = getHeight() / 2f;
            canvas.drawLine(trackStart(), cy, trackEnd(), cy, trackPaint);
            canvas.drawLine(trackStart(), cy, pos, cy, progressPaint);
            canvas.drawCircle(pos, cy, thumbRadius(), thumbPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, true);
                }
                moveTo(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(event);
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.onStopTrackingTouch(this, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(MotionEvent event) {
        float start = trackStart();
        float end = trackEnd();
        if (end <= start) {
            return;
        }
        float fraction = vertical ? (end - event.getY()) / (end - start) : (event.getX() - start) / (end - start);
        fraction = Math.max(0f, Math.min(1f, fraction));
        float newValue = MIN + fraction * (MAX - MIN);
        if (newValue != value) {
            value = newValue;
            invalidate();
            if (listener != null) {
                listener.onRangeChanged(this, value, MAX, true);
            }
        }
    }

    private float dp(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
