/**
 * Stand-in for the Honor push SDK (not served; device push service): the service base class the
 * app extends. HonorPushClient starts it with the token in EXTRA_TOKEN, which it hands to
 * onNewToken; the push service starts it with a data message in EXTRA_DATA, which it hands to
 * onMessageReceived.
 */
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HonorMessageService extends Service {
    public static final String ACTION = "com.hihonor.push.action.MESSAGING_EVENT";
    public static final String EXTRA_TOKEN = "push_token";
    public static final String EXTRA_DATA = "push_data";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String token = intent == null ? null : intent.getStringExtra(EXTRA_TOKEN);
        if (token != null) onNewToken(token);
        String data = intent == null ? null : intent.getStringExtra(EXTRA_DATA);
        if (data != null) onMessageReceived(new HonorPushDataMsg(data));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(HonorPushDataMsg msg) {
    }
}
