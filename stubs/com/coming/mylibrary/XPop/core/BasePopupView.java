package com.coming.mylibrary.XPop.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Stand-in for the XPop module of the private com.coming.mylibrary UI library (not served by any
 * registry here): the base of every popup. The subclass names its layout in getImplLayoutId(); on
 * the first show() the layout is inflated into this view and onCreate() runs, so findViewById finds
 * its views. The popup is shown in a full-screen translucent Dialog over a dimmed background and
 * dismiss() closes it and calls onDismiss().
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();

    /** Holds the inflated layout; placed by the subclass (centre, bottom, under a view). */
    private final ContentFrame contentFrame;
    /** The dim colour is drawn from this y down. */
    private int shadowTop;
    private final Paint shadowPaint = new Paint();
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        this(context, null);
    }

    public BasePopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        shadowPaint.setColor(Color.parseColor("#7F000000"));
        contentFrame = new ContentFrame(context);
        // Taps on the content stay there; taps on the dimmed area reach this view.
        contentFrame.setClickable(true);
        addView(contentFrame, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) {
                dismiss();
            }
        });
    }

    /** The layout of the popup's content. */
    protected abstract int getImplLayoutId();

    /** The largest height of the content in pixels; 0 leaves it unbounded. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Runs once the layout has been inflated, before the popup first shows. */
    protected void onCreate() {
    }

    /** Runs after the popup has been dismissed. */
    protected void onDismiss() {
    }

    /**
     * Places the content inside the full-screen popup view: sets gravity, size and margins of the
     * frame that holds the inflated layout.
     */
    protected abstract void placeContent(LayoutParams params);

    /** Sets the largest width of the content in pixels; 0 leaves it unbounded. */
    protected void setContentMaxWidth(int maxWidth) {
        contentFrame.maxWidth = maxWidth;
    }

    /** The dim background is drawn from this y (in this view's coordinates) down. */
    protected void setShadowTop(int top) {
        shadowTop = top;
        invalidate();
    }

    public BasePopupView show() {
        if (dialog != null && dialog.isShowing()) {
            return this;
        }
        if (!created) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentFrame, true);
            created = true;
            onCreate();
        }
        LayoutParams params = (LayoutParams) contentFrame.getLayoutParams();
        contentFrame.maxHeight = getMaxHeight();
        placeContent(params);
        contentFrame.setLayoutParams(params);

        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(popupInfo.dismissOnBackPressed);
        dialog.setCanceledOnTouchOutside(false);
        final Dialog shown = dialog;
        dialog.setOnDismissListener(d -> onDialogDismissed(shown));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (popupInfo.autoOpenSoftInput) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
        dialog.show();
        if (popupInfo.autoOpenSoftInput) {
            openSoftInput();
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    private void onDialogDismissed(Dialog which) {
        if (which != dialog) {
            return;
        }
        dialog = null;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (popupInfo.isDestroyOnDismiss) {
            contentFrame.removeAllViews();
            created = false;
        }
        onDismiss();
    }

    private void openSoftInput() {
        final EditText edit = findFirstEditText(contentFrame);
        if (edit == null) {
            return;
        }
        edit.requestFocus();
        edit.post(() -> {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    private static EditText findFirstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findFirstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Gives the content a white background with the given corner radii when its layout sets none. */
    protected void applyDefaultBackground(float[] radii) {
        View impl = contentFrame.getChildCount() > 0 ? contentFrame.getChildAt(0) : null;
        if (impl != null && impl.getBackground() == null) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadii(radii);
            impl.setBackground(bg);
        }
    }

    protected int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, shadowTop, getWidth(), getHeight(), shadowPaint);
    }

    /** A frame that keeps its height and width within the given maxima (0 = no limit). */
    static class ContentFrame extends FrameLayout {
        int maxWidth;
        int maxHeight;

        ContentFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(limit(widthMeasureSpec, maxWidth), limit(heightMeasureSpec, maxHeight));
        }

        private static int limit(int spec, int max) {
            if (max <= 0) {
                return spec;
            }
            int mode = MeasureSpec.getMode(spec);
            int size = MeasureSpec.getSize(spec);
            if (mode == MeasureSpec.UNSPECIFIED) {
                return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            }
            return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
        }
    }
}
