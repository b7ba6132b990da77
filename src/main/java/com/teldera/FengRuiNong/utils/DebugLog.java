package com.teldera.FengRuiNong.utils;

import android.util.Log;

/**
 * Debug log used by the older screens, under the same tag as MyLog.
 */
public class DebugLog {
    public static void d(String msg) {
        Log.d(MyLog.TAG, String.valueOf(msg));
    }
}
