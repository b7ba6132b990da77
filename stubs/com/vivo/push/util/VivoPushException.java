/** Stand-in for the vivo push SDK (not served; device push service): set-up error. */
package com.vivo.push.util;

public class VivoPushException extends Exception {
    public VivoPushException(String message) {
        super(message);
    }
}
