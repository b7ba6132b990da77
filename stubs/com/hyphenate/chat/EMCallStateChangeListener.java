/** Stand-in for the Hyphenate chat SDK (native code + IM server, cannot run here): call state events. */
package com.hyphenate.chat;

public interface EMCallStateChangeListener {
    enum CallState {
        CONNECTING, CONNECTED, ACCEPTED, DISCONNECTED
    }

    enum CallError {
        ERROR_NONE, ERROR_TRANSPORT, ERROR_UNAVAILABLE, ERROR_BUSY, ERROR_NORESPONSE, REJECTED
    }

    void onCallStateChanged(CallState callState, CallError error);
}
