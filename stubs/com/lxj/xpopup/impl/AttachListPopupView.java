package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Stand-in for XPopup (com.lxj.xpopup, not served by any registry here): the list popup of
 * XPopup.Builder.asAttachList, a platform ListPopupWindow under the anchor view that reports the
 * tapped row and its text, then closes.
 */
public class AttachListPopupView {
    private final ListPopupWindow window;

    public AttachListPopupView(Context context, View anchor, final String[] data, final OnSelectListener listener) {
        window = new ListPopupWindow(context);
        window.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, data));
        window.setAnchorView(anchor);
        window.setModal(true);
        window.setWidth(ListPopupWindow.WRAP_CONTENT);
        window.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onSelect(position, data[position]);
            }
            window.dismiss();
        });
    }

    public AttachListPopupView show() {
        window.show();
        return this;
    }

    public void dismiss() {
        window.dismiss();
    }
}
