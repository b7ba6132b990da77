/**
 * Stand-in for the OPPO (HeyTap) push SDK (not served; device push service): registration answers
 * at once through the app's callback with a register id made on this machine (a random UUID, one
 * per process).
 */
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public class HeytapPushManager {
    private static final String REGISTER_ID = "oppo-" + UUID.randomUUID();
    private static boolean initialized;

    public static boolean isSupportPush(Context context) {
        return true;
    }

    public static void init(Context context, boolean debug) {
        initialized = true;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (callback == null) return;
        if (!initialized) {
            callback.onError(-1, "not initialised", context.getPackageName(), "");
            return;
        }
        callback.onRegister(0, REGISTER_ID, context.getPackageName(), "");
    }
}
