/**
 * Stand-in for the Xiaomi push SDK (not served; device push service): registration makes a
 * registration id on this machine (a random UUID, one per process), readable with getRegId, and
 * sends the result to the app's PushMessageReceiver (declared in its manifest for
 * PushMessageReceiver.ACTION_RECEIVE_MESSAGE) as a broadcast.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

public class MiPushClient {
    private static String regId;

    public static void registerPush(Context context, String appId, String appKey) {
        if (regId == null) regId = "xiaomi-" + UUID.randomUUID();
        Logger.log("registered, regId=" + regId);
        MiPushCommandMessage result = new MiPushCommandMessage(ErrorCode.SUCCESS, new ArrayList<>(Collections.singletonList(regId)));
        context.sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_COMMAND, result));
    }

    public static String getRegId(Context context) {
        return regId;
    }
}
