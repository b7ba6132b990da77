/*
 * The mark is painted after the image so it sits on top, its disc a third of the view's shorter
 * side across; the setter requests a redraw.
 */
package com.xuexiang.xui.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the XUI library (not served by any registry here): an ImageView that can draw a
 * "play" mark (a dark disc with a white triangle) over the middle of its image.
 */
public class IconImageView extends ImageView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mTriangle = new Path();
    private boolean mIsShowIcon;

    public IconImageView(Context context) {
        super(context);
    }

    public IconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IconImageView setIsShowIcon(boolean isShowIcon) {
        mIsShowIcon = isShowIcon;
        invalidate();
        return this;
    }

    public boolean isShowIcon() {
        return mIsShowIcon;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mIsShowIcon) {
            return;
        }
        float size = Math.min(getWidth(), getHeight()) / 3f;
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x80000000);
        canvas.drawCircle(cx, cy, size / 2f, mPaint);
        float half = size / 5f;
        mTriangle.reset();
        mTriangle.moveTo(cx - half * 0.8f, cy - half);
        mTriangle.lineTo(cx + half * 1.2f, cy);
        mTriangle.lineTo(cx - half * 0.8f, cy + half);
        mTriangle.close();
        mPaint.setColor(Color.WHITE);
        canvas.drawPath(mTriangle, mPaint);
    }
}
