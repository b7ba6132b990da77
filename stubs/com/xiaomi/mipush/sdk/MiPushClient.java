/**
 * Stand-in for the Xiaomi push SDK (not served; device push service): registration makes a
 * registration id on this machine (a random UUID, one per process), readable with getRegId.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.UUID;

public class MiPushClient {
    private static String regId;

    public static void registerPush(Context context, String appId, String appKey) {
        if (regId == null) regId = "xiaomi-" + UUID.randomUUID();
        Logger.log("registered, regId=" + regId);
    }

    public static String getRegId(Context context) {
        return regId;
    }
}
