package com.lxj.xpopup.util;

import android.content.Context;

/**
 * Stand-in for XPopup (com.lxj.xpopup, not served by any registry here): the screen measure the
 * popups size themselves by.
 */
public class XPopupUtils {
    private XPopupUtils() {
    }

    /** The height of the app's window area in pixels. */
    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
