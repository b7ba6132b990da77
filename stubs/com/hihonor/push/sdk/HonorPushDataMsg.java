/** Stand-in for the Honor push SDK (not served; device push service): a data message. */
package com.hihonor.push.sdk;

public class HonorPushDataMsg {
    private String data;

    public String getData() {
        return data;
    }
}
