package com.teldera.FengRuiNong.ui.chat.im.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the SharedPreferences file of the chat settings. init must run once (MyApplication does it
 * when the SDKs start) before getInstance is used.
 */
public class PreferenceManager {
    public static final String PREFERENCE_NAME = "saveInfo";

    private static PreferenceManager instance;
    private final SharedPreferences preferences;

    private PreferenceManager(Context context) {
        preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new PreferenceManager(context.getApplicationContext());
        }
    }

    /**
     * Throws when init has not run.
     */
    public static synchronized PreferenceManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("PreferenceManager.init(Context) has not been called");
        }
        return instance;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
