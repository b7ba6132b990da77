package com.lxj.xpopup.interfaces;

/**
 * Stand-in for XPopup (com.lxj.xpopup, not served by any registry here): reports the row that was
 * tapped in a list popup.
 */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
