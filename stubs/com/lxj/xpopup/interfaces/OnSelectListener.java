package com.lxj.xpopup.interfaces;

/**
 * Stand-in for XPopup (com.lxj.xpopup, not served by any registry here): told which entry of a list
 * popup was chosen.
 */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
