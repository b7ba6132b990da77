/**
 * Stand-in for the app's customised easeui module: its own small preference store (cached friend
 * list as JSON, server domain, whether contacts were saved).
 */
package com.hyphenate.easeui;

import android.content.Context;
import android.content.SharedPreferences;

public class MyPreference {
    private static MyPreference instance;
    private final SharedPreferences sp;

    private MyPreference(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("easeui_preference", Context.MODE_PRIVATE);
    }

    public static synchronized MyPreference getInstance(Context context) {
        if (instance == null) {
            instance = new MyPreference(context);
        }
        return instance;
    }

    public String getChatUser() {
        return sp.getString("chat_user", "");
    }

    public void setChatUser(String chatUser) {
        sp.edit().putString("chat_user", chatUser).apply();
    }

    public String getDoman() {
        return sp.getString("doman", "");
    }

    public void setDoman(String doman) {
        sp.edit().putString("doman", doman).apply();
    }

    public boolean getIsSaveContact() {
        return sp.getBoolean("is_save_contact", false);
    }

    public void setIsSaveContact(boolean isSaveContact) {
        sp.edit().putBoolean("is_save_contact", isSaveContact).apply();
    }
}
