/**
 * Stand-in for the vivo push SDK (not served; device push service): the push client. Once
 * initialised with the privacy statement agreed, it answers with a registration id made on this
 * machine (a random UUID, one per process).
 */
package com.vivo.push;

import android.content.Context;

import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;

import java.util.UUID;

public class PushClient {
    private static PushClient instance;
    private static final String REG_ID = "vivo-" + UUID.randomUUID();
    private boolean initialized;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) instance = new PushClient();
        return instance;
    }

    public void initialize(PushConfig config) throws VivoPushException {
        if (config == null || !config.agreePrivacyStatement) {
            throw new VivoPushException("the privacy statement must be agreed first");
        }
        initialized = true;
    }

    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) listener.onStateChanged(initialized ? 0 : 1);
    }

    public void getRegId(IPushQueryActionListener listener) {
        if (listener == null) return;
        if (initialized) listener.onSuccess(REG_ID);
        else listener.onFail(1);
    }
}
