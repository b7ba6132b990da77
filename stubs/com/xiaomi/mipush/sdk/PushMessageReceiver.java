/**
 * Stand-in for the Xiaomi push SDK (not served; device push service): the receiver base class the
 * app extends and declares in its manifest for ACTION_RECEIVE_MESSAGE. MiPushClient sends the
 * registration result as that broadcast; onReceive hands it to onReceiveRegisterResult.
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    static final String EXTRA_COMMAND = "command_message";

    @Override
    public void onReceive(Context context, Intent intent) {
        MiPushCommandMessage message = (MiPushCommandMessage) intent.getSerializableExtra(EXTRA_COMMAND);
        if (message != null) onReceiveRegisterResult(context, message);
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
