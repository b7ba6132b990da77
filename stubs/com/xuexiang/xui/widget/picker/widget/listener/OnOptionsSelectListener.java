package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

/**
 * Stand-in for the XUI library (not served by any registry here): gets the option indexes an
 * options picker confirmed (columns 2 and 3 are 0 for a one-column picker). Returning true keeps
 * the picker open; false closes it.
 */
public interface OnOptionsSelectListener {
    boolean onOptionsSelect(View view, int options1, int options2, int options3);
}
