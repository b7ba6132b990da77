package com.xuexiang.xui.utils;

import android.content.Context;

/**
 * Stand-in for the XUI library (not served by any registry here): resource look-ups through the
 * running application's context.
 */
public final class ResUtils {

    private ResUtils() {
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    /**
     * The app never initialises XUI with its context, so the running Application is asked for.
     */
    private static Context getContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) {
                return (Context) app;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application context", e);
        }
        throw new IllegalStateException("no application context");
    }
}
