package com.teldera.FengRuiNong.utils;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

/**
 * Debug log of the app, under the tag "FengRuiNong".
 */
public class MyLog {
    public static final String TAG = "FengRuiNong";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /**
     * Logs a JSON text indented; text that is not JSON is logged as it is.
     */
    public static void json(String json) {
        try {
            Log.d(TAG, new GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(json)));
        } catch (RuntimeException e) {
            Log.d(TAG, String.valueOf(json));
        }
    }
}
