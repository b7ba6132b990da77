/** Stand-in for the vivo push SDK (not served; device push service): a pass-through message. */
package com.vivo.push.model;

public class UnvarnishedMessage {
    private String message;

    public String getMessage() {
        return message;
    }
}
