/**
 * Stand-in for the iFlytek speech SDK (not served; native libmsc + cloud speech): the dictation
 * engine. It keeps its parameters and reports a successful start-up (code 0) on the main thread.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private final Map<String, String> parameters = new HashMap<>();

    private SpeechRecognizer(InitListener listener) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onInit(0));
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        return new SpeechRecognizer(listener);
    }

    /** "params" with a null value clears every parameter, as the app's setup expects. */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            parameters.clear();
        } else if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public void cancel() {
    }

    public boolean destroy() {
        parameters.clear();
        return true;
    }
}
