package com.luck.picture.lib.tools;

import android.content.Context;

/**
 * Stand-in for PictureSelector 2.x's tools (com.luck.picture.lib.tools; the served 2.7.3 has
 * another API): the screen measures.
 */
public class ScreenUtils {
    private ScreenUtils() {
    }

    /** The width of the screen in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
