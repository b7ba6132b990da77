package com.xuexiang.xui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xuexiang.xui.widget.progress.loading.LoadingCancelListener;

/**
 * Stand-in for the XUI library (not served by any registry here): a small modal "loading" box,
 * a spinning arc around an optional icon with a message under it. Views are built in code.
 */
public class LoadingDialog extends Dialog {

    private final SpinnerView mSpinner;
    private final TextView mMessage;
    private LoadingCancelListener mCancelListener;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int pad = dp(16);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);
        root.setMinimumWidth(dp(110));

        mSpinner = new SpinnerView(context);
        root.addView(mSpinner, new LinearLayout.LayoutParams(dp(48), dp(48)));
        mMessage = new TextView(context);
        mMessage.setTextColor(0xFF666666);
        mMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mMessage.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(10);
        root.addView(mMessage, lp);
        mMessage.setVisibility(View.GONE);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setOnCancelListener(dialog -> {
            if (mCancelListener != null) {
                mCancelListener.onCancelLoading();
            }
        });
    }

    /**
     * Size of the icon as a share of the spinner's diameter, e.g. 0.4.
     */
    public LoadingDialog setIconScale(float iconScale) {
        mSpinner.mIconScale = iconScale;
        mSpinner.invalidate();
        return this;
    }

    /**
     * Drawable resource shown in the middle of the spinner.
     */
    public LoadingDialog setLoadingIcon(int iconRes) {
        mSpinner.mIcon = iconRes == 0 ? null : getContext().getResources().getDrawable(iconRes, getContext().getTheme());
        mSpinner.invalidate();
        return this;
    }

    /**
     * Degrees the arc turns per frame.
     */
    public LoadingDialog setLoadingSpeed(int speed) {
        mSpinner.mSpeed = speed;
        return this;
    }

    public LoadingDialog setLoadingCancelListener(LoadingCancelListener listener) {
        mCancelListener = listener;
        return this;
    }

    /**
     * Sets the text under the spinner; an empty or null message hides it.
     */
    public LoadingDialog updateMessage(String message) {
        mMessage.setText(message);
        mMessage.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * Closes the dialog for good; the owner calls it when its screen is destroyed.
     */
    public void recycle() {
        mCancelListener = null;
        if (isShowing()) {
            dismiss();
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    /** The spinning arc with the icon in its middle. It turns only while attached to a window. */
    private static final class SpinnerView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mOval = new RectF();
        private Drawable mIcon;
        private float mIconScale = 0.5f;
        private int mSpeed = 5;
        private float mAngle;

        SpinnerView(Context context) {
            super(context);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float size = Math.min(getWidth(), getHeight());
            if (size <= 0) {
                return;
            }
            float stroke = size / 14f;
            mPaint.setStrokeWidth(stroke);
            mOval.set(stroke, stroke, size - stroke, size - stroke);
            mPaint.setColor(0xFFEEEEEE);
            canvas.drawArc(mOval, 0, 360, false, mPaint);
            mPaint.setColor(0xFF299EE3);
            canvas.drawArc(mOval, mAngle, 100, false, mPaint);
            if (mIcon != null) {
                int iconSize = (int) (size * mIconScale);
                int left = (int) ((size - iconSize) / 2);
                mIcon.setBounds(left, left, left + iconSize, left + iconSize);
                mIcon.draw(canvas);
            }
            if (isAttachedToWindow() && getVisibility() == VISIBLE) {
                mAngle = (mAngle + mSpeed) % 360;
                postInvalidateOnAnimation();
            }
        }
    }
}
