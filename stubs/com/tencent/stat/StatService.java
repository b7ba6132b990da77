package com.tencent.stat;

import android.content.Context;

/**
 * Stand-in for Tencent MTA analytics (com.tencent.stat, not served by any registry here; it reports
 * to an outside service): the page calls are accepted and nothing is recorded or sent.
 */
public class StatService {
    private StatService() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void trackBeginPage(Context context, String pageName) {
    }

    public static void trackEndPage(Context context, String pageName) {
    }
}
