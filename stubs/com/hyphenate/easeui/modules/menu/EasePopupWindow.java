/** Stand-in for the app's customised easeui module: a popup listing the visible menu items. */
package com.hyphenate.easeui.modules.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

public class EasePopupWindow extends PopupWindow {
    public interface OnPopupWindowItemClickListener {
        boolean onMenuItemClick(MenuItemBean item);
    }

    public interface OnPopupWindowDismissListener {
        void onDismiss(PopupWindow menu);
    }

    private final Context context;
    private final LinearLayout list;
    private OnPopupWindowItemClickListener itemClickListener;

    public EasePopupWindow(Context context) {
        super(context);
        this.context = context;
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
    }

    public void setData(List<MenuItemBean> items) {
        list.removeAllViews();
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (MenuItemBean item : items) {
            if (!item.isVisible()) continue;
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setTextColor(Color.BLACK);
            row.setPadding(pad * 2, pad, pad * 2, pad);
            row.setOnClickListener(v -> {
                if (itemClickListener == null || itemClickListener.onMenuItemClick(item)) {
                    dismiss();
                }
            });
            list.addView(row);
        }
    }

    public void setOnPopupWindowItemClickListener(OnPopupWindowItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnPopupWindowDismissListener(OnPopupWindowDismissListener listener) {
        setOnDismissListener(listener == null ? null : () -> listener.onDismiss(this));
    }
}
