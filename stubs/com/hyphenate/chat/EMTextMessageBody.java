/**
 * Stand-in for the Hyphenate chat SDK (native code + IM server, cannot run here): text body.
 * toString() gives "txt::" + text + ":", the form the app's live-chat list strips (5 chars, 1 char).
 */
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "txt::" + message + ":";
    }
}
