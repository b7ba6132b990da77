package com.release.floatingview;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

/**
 * Stand-in for the floating-view library com.release.floatingview (origin unknown, not served by
 * any registry here): puts a round floating button in the bottom right corner of an activity's
 * content.
 */
public class FloatingManage {
    private final Activity activity;
    private final FloatingView view;
    private String toast;

    public FloatingManage(Activity activity) {
        this.activity = activity;
        this.view = new FloatingView(activity);
    }

    /** A message shown as a toast when the button is added; an empty one shows nothing. */
    public FloatingManage toast(String text) {
        this.toast = text;
        return this;
    }

    /** Adds the button over the activity's content. */
    public FloatingManage add() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (view.getParent() == null && content != null) {
            int size = dp(56);
            int margin = dp(24);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.END);
            params.setMargins(margin, margin, margin, margin * 3);
            content.addView(view, params);
        }
        if (!TextUtils.isEmpty(toast)) {
            Toast.makeText(activity, toast, Toast.LENGTH_SHORT).show();
        }
        return this;
    }

    public FloatingView getView() {
        return view;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }
}
