/*
 * Opens the list in a platform PopupWindow with no show or dismiss animation, unlike XPopup, which
 * animates its popups in and out.
 */
package com.lxj.xpopup.impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Stand-in for XPopup (com.lxj.xpopup, not served by any registry here): a list of texts (each with
 * its icon where one is given) that drops down from the view given to XPopup.Builder.atView, in a
 * PopupWindow. A tap on an entry dismisses the list and reports the entry's position and text.
 */
public class AttachListPopupView {
    private final Context context;
    private final View atView;
    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener selectListener;
    private final boolean hasShadowBg;
    private final boolean dismissOnTouchOutside;
    private PopupWindow window;

    public AttachListPopupView(Context context, View atView, String[] data, int[] iconIds,
                               OnSelectListener selectListener, boolean hasShadowBg, boolean dismissOnTouchOutside) {
        this.context = context;
        this.atView = atView;
        this.data = data;
        this.iconIds = iconIds;
        this.selectListener = selectListener;
        this.hasShadowBg = hasShadowBg;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
    }

    public AttachListPopupView show() {
        if (isShow()) {
            return this;
        }
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(6));
        list.setBackground(bg);
        for (int i = 0; i < data.length; i++) {
            list.addView(createItem(i));
        }
        window = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(dismissOnTouchOutside);
        if (atView != null) {
            window.showAsDropDown(atView);
        } else if (context instanceof Activity) {
            window.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } else {
            return this;
        }
        if (hasShadowBg) {
            dimBehind(list);
        }
        return this;
    }

    public void dismiss() {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }

    public boolean isShow() {
        return window != null && window.isShowing();
    }

    private TextView createItem(final int position) {
        TextView item = new TextView(context);
        item.setText(data[position]);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        item.setTextColor(Color.parseColor("#333333"));
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setPadding(dp(15), dp(10), dp(15), dp(10));
        if (iconIds != null && position < iconIds.length && iconIds[position] != 0) {
            Drawable icon = context.getResources().getDrawable(iconIds[position], context.getTheme());
            item.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            item.setCompoundDrawablePadding(dp(8));
        }
        // A tap here always dismisses first and then calls onSelect, whereas XPopup calls onSelect
        // first and dismisses only when the builder's autoDismiss is on.
        item.setOnClickListener(v -> {
            dismiss();
            if (selectListener != null) {
                selectListener.onSelect(position, data[position]);
            }
        });
        return item;
    }

    /** Dims the screen behind the popup's window. */
    private void dimBehind(View content) {
        View root = content.getRootView();
        if (root.getLayoutParams() instanceof WindowManager.LayoutParams) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.5f;
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                wm.updateViewLayout(root, lp);
            }
        }
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
