/**
 * Stand-in for the Honor push SDK (not served; device push service): the push client. With
 * automatic set-up, init makes a push token on this machine (a random UUID, one per process) and
 * starts the app's HonorMessageService (declared in its manifest for HonorMessageService.ACTION)
 * with it, which calls the service's onNewToken.
 */
package com.hihonor.push.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.UUID;

public class HonorPushClient {
    private static final HonorPushClient INSTANCE = new HonorPushClient();
    private static final String TOKEN = "honor-" + UUID.randomUUID();

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public boolean checkSupportHonorPush(Context context) {
        return true;
    }

    public void init(Context context, boolean autoInit) {
        if (!autoInit) return;
        Intent intent = new Intent(HonorMessageService.ACTION).setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(intent, 0)) {
            Intent start = new Intent(intent)
                    .setClassName(context.getPackageName(), info.serviceInfo.name)
                    .putExtra(HonorMessageService.EXTRA_TOKEN, TOKEN);
            try {
                context.startService(start);
            } catch (IllegalStateException | SecurityException e) {
                e.printStackTrace();
            }
        }
    }
}
