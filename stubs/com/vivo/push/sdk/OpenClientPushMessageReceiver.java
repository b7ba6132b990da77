/**
 * Stand-in for the vivo push SDK (not served; device push service): receiver base class the app
 * extends and declares in its manifest for ACTION. The push service's broadcast carries a tapped
 * notification's custom content (EXTRA_SKIP_CONTENT) or a pass-through message (EXTRA_MESSAGE);
 * onReceive hands it to onNotificationMessageClicked or onTransmissionMessage.
 */
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;

public class OpenClientPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.vivo.pushclient.action.RECEIVE";
    public static final String EXTRA_SKIP_CONTENT = "skip_content";
    public static final String EXTRA_MESSAGE = "message";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra(EXTRA_SKIP_CONTENT)) {
            onNotificationMessageClicked(context, new UPSNotificationMessage(intent.getStringExtra(EXTRA_SKIP_CONTENT)));
        }
        if (intent.hasExtra(EXTRA_MESSAGE)) {
            onTransmissionMessage(context, new UnvarnishedMessage(intent.getStringExtra(EXTRA_MESSAGE)));
        }
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }

    public void onReceiveRegId(Context context, String regId) {
    }

    public void onTransmissionMessage(Context context, UnvarnishedMessage message) {
    }
}
