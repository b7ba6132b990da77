package com.tencent.stat;

import android.content.Context;

/**
 * Stand-in for Tencent MTA statistics (com.tencent.stat, not served by any registry here; the
 * service can't be had): page visits are reported to no one, so each call does nothing.
 */
public class StatService {
    private StatService() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void trackBeginPage(Context context, String page) {
    }

    public static void trackEndPage(Context context, String page) {
    }
}
