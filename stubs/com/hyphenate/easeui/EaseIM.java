/** Stand-in for the app's customised easeui module (built on the Hyphenate chat SDK, which cannot run here): UI kit entry. */
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;

public class EaseIM {
    private static final EaseIM INSTANCE = new EaseIM();
    private boolean inited;

    public static EaseIM getInstance() {
        return INSTANCE;
    }

    public synchronized boolean init(Context context, EMOptions options) {
        EMClient.getInstance().init(context, options);
        inited = true;
        return true;
    }

    public boolean isInited() {
        return inited;
    }
}
