/*
 * GSYVideoPlayer takes its button images from drawable resources that an app can replace, while
 * these shapes are fixed in code, drawn in a square whose side is the shorter side of the bounds,
 * and setType only switches which one is drawn.
 */
package com.shuyu.gsyvideoplayer.video;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the GSYVideoPlayer library (not served by any registry here): the player's button icons, drawn in white with paths (no image resources).
 */
class PlayerIcon extends Drawable {

    static final int PLAY = 0;
    static final int PAUSE = 1;
    static final int BACK = 2;
    static final int ENLARGE = 3;
    static final int SHRINK = 4;
    static final int LOCK = 5;
    static final int UNLOCK = 6;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private int mType;

    PlayerIcon(int type) {
        mType = type;
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    void setType(int type) {
        if (mType != type) {
            mType = type;
            invalidateSelf();
        }
    }

    int getType() {
        return mType;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float s = Math.min(b.width(), b.height());
        float l = b.exactCenterX() - s / 2f;
        float t = b.exactCenterY() - s / 2f;
        mPath.reset();
        mPaint.setStrokeWidth(s / 12f);
        switch (mType) {
            case PLAY:
                mPaint.setStyle(Paint.Style.FILL);
                mPath.moveTo(l + s * 0.3f, t + s * 0.2f);
                mPath.lineTo(l + s * 0.8f, t + s * 0.5f);
                mPath.lineTo(l + s * 0.3f, t + s * 0.8f);
                mPath.close();
                break;
            case PAUSE:
                mPaint.setStyle(Paint.Style.FILL);
                mPath.addRect(l + s * 0.28f, t + s * 0.2f, l + s * 0.42f, t + s * 0.8f, Path.Direction.CW);
                mPath.addRect(l + s * 0.58f, t + s * 0.2f, l + s * 0.72f, t + s * 0.8f, Path.Direction.CW);
                break;
            case BACK:
                mPaint.setStyle(Paint.Style.STROKE);
                mPath.moveTo(l + s * 0.6f, t + s * 0.25f);
                mPath.lineTo(l + s * 0.35f, t + s * 0.5f);
                mPath.lineTo(l + s * 0.6f, t + s * 0.75f);
                break;
            case ENLARGE:
            case SHRINK:
                mPaint.setStyle(Paint.Style.STROKE);
                float a = mType == ENLARGE ? 0.2f : 0.4f;
                float c = mType == ENLARGE ? 0.4f : 0.2f;
                corner(l, t, s, a, a, c, a, a, c);
                corner(l, t, s, 1 - a, a, 1 - c, a, 1 - a, c);
                corner(l, t, s, a, 1 - a, c, 1 - a, a, 1 - c);
                corner(l, t, s, 1 - a, 1 - a, 1 - c, 1 - a, 1 - a, 1 - c);
                break;
            case LOCK:
            case UNLOCK:
                mPaint.setStyle(Paint.Style.STROKE);
                mPath.addRect(l + s * 0.25f, t + s * 0.45f, l + s * 0.75f, t + s * 0.8f, Path.Direction.CW);
                mPath.moveTo(l + s * 0.35f, t + s * 0.45f);
                mPath.lineTo(l + s * 0.35f, t + s * 0.3f);
                mPath.quadTo(l + s * 0.5f, t + s * 0.1f, l + s * 0.65f, t + s * 0.3f);
                if (mType == LOCK) {
                    mPath.lineTo(l + s * 0.65f, t + s * 0.45f);
                }
                break;
            default:
                break;
        }
        canvas.drawPath(mPath, mPaint);
    }

    /** An L from (x1,y1) through the corner (x0,y0) to (x2,y2), all as shares of the size. */
    private void corner(float l, float t, float s, float x0, float y0, float x1, float y1, float x2, float y2) {
        mPath.moveTo(l + s * x1, t + s * y1);
        mPath.lineTo(l + s * x0, t + s * y0);
        mPath.lineTo(l + s * x2, t + s * y2);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
