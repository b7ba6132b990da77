/*
 * Draws a column of 27 equal cells, one label each, and turns touches into cell indexes from the
 * finger's y. Down and move events report a letter only when the cell under the finger changes,
 * and up or cancel clears the highlight and reports onFinished. touchIndex is shared between the
 * touch handler and onDraw, so each change is followed by invalidate to repaint the highlighted
 * label.
 */
package com.teldera.FengRuiNong.view.indexBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.teldera.FengRuiNong.R;

/**
 * Vertical A-Z bar beside a contact list. Touching or dragging over it reports the letter under the
 * finger once per change through onLetterUpdate; lifting the finger reports onFinished. The letter
 * being touched is drawn highlighted.
 */
public class QuickIndexBar extends View {
    /**
     * 27 entries, A to Z then "#", so the bar's inner height is cut into 27 cells.
     */
    private static final String[] LETTERS = {
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"
    };

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();
    private OnLetterUpdateListener listener;
    /**
     * Index of the letter under the finger, -1 when not touched.
     */
    private int touchIndex = -1;
    private int normalColor = Color.parseColor("#666666");
    private int touchColor;

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 12 sp converted to pixels, so the labels follow the display density and font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        touchColor = getResources().getColor(R.color.project_color);
    }

    public void setListener(OnLetterUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Inner height over the label count; a 540 px bar with no padding gives 20 px per cell.
     */
    private float cellHeight() {
        return (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / LETTERS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cellHeight();
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            String letter = LETTERS[i];
            paint.getTextBounds(letter, 0, letter.length(), bounds);
            // Baseline at the cell's middle plus half the glyph height, which centers each label
            // in its cell.
            float y = getPaddingTop() + cell * i + cell / 2f + bounds.height() / 2f;
            paint.setColor(i == touchIndex ? touchColor : normalColor);
            paint.setFakeBoldText(i == touchIndex);
            canvas.drawText(letter, x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float cell = cellHeight();
                // Before layout the height is 0, so no index can be worked out yet.
                if (cell <= 0) {
                    return true;
                }
                int index = (int) ((event.getY() - getPaddingTop()) / cell);
                // E.g. y = 95 with 20 px cells gives index 4 (E); a finger above or below the bar
                // is clamped to A or #.
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                // Only a new cell repaints and reports, so a drag inside one cell calls
                // onLetterUpdate once.
                if (index != touchIndex) {
                    touchIndex = index;
                    invalidate();
                    if (listener != null) {
                        listener.onLetterUpdate(LETTERS[index]);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The highlight is cleared and onFinished sent on both lift and cancel.
                touchIndex = -1;
                invalidate();
                if (listener != null) {
                    listener.onFinished();
                }
                return true;
            // Returning true for every action keeps the whole gesture on this bar.
            default:
                return true;
        }
    }

    public interface OnLetterUpdateListener {
        /**
         * Called when the finger moves onto a new letter.
         */
        void onLetterUpdate(String letter);

        /**
         * Called when the finger leaves the bar.
         */
        void onFinished();
    }
}
