/**
 * Stand-in for the Hyphenate chat SDK (native code + IM server, cannot run here): voice and video
 * calls. No call can connect here: a call reports CONNECTING and then DISCONNECTED with
 * ERROR_TRANSPORT to the call state listeners.
 */
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMCallManager {
    private final List<EMCallStateChangeListener> listeners = new CopyOnWriteArrayList<>();

    public String getIncomingCallBroadcastAction() {
        return "com.hyphenate.chat.action.INCOMING_CALL";
    }

    public void addCallStateChangeListener(EMCallStateChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.remove(listener);
    }

    public void makeVoiceCall(String username) throws HyphenateException {
        call(username);
    }

    public void makeVideoCall(String username) throws HyphenateException {
        call(username);
    }

    public void endCall() {
        // No call is ever active.
    }

    private void call(String username) throws HyphenateException {
        if (EMClient.getInstance().getCurrentUser() == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        report(EMCallStateChangeListener.CallState.CONNECTING, EMCallStateChangeListener.CallError.ERROR_NONE);
        new Handler(Looper.getMainLooper()).post(() -> report(EMCallStateChangeListener.CallState.DISCONNECTED,
                EMCallStateChangeListener.CallError.ERROR_TRANSPORT));
    }

    private void report(EMCallStateChangeListener.CallState state, EMCallStateChangeListener.CallError error) {
        for (EMCallStateChangeListener listener : listeners) {
            listener.onCallStateChanged(state, error);
        }
    }
}
