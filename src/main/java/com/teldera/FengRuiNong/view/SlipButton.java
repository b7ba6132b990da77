/*
 * Draws an on/off switch and flips it on each click: performClick toggles the checked flag, asks
 * for a redraw and reports the new state to the listener, and onDraw paints track and knob from
 * that flag.
 */
package com.teldera.FengRuiNong.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a rounded track with a round knob that slips to the right when on. A tap
 * flips it and tells the listener the new state.
 */
public class SlipButton extends View {

    public interface OnChangedListener {
        void OnChanged(boolean checkState);
    }

    private boolean checked;
    private OnChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public SlipButton(Context context) {
        this(context, null);
    }

    public SlipButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlipButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Lets the plain View's touch handling turn taps into performClick, which is what flips
        // the switch.
        setClickable(true);
    }

    public void SetOnChangedListener(OnChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // The flag flips before the listener runs, so OnChanged gets the new state: off becomes on
        // and OnChanged(true) follows.
        checked = !checked;
        invalidate();
        if (listener != null) {
            listener.OnChanged(checked);
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 52 by 30 dp unless the parent fixes or caps the size; at density 2 that is 104
        // by 60 px.
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float r = h / 2;
        track.set(0, 0, w, h);
        paint.setColor(checked ? Color.rgb(46, 158, 79) : Color.LTGRAY);
        canvas.drawRoundRect(track, r, r, paint);
        paint.setColor(Color.WHITE);
        // The knob is inset 2 px so a rim of track color shows; its center is r from the left edge
        // when off and r from the right edge when on.
        canvas.drawCircle(checked ? w - r : r, r, r - 2, paint);
    }
}
