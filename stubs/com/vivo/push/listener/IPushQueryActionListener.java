/** Stand-in for the vivo push SDK (not served; device push service): answer of a registration id query. */
package com.vivo.push.listener;

public interface IPushQueryActionListener {
    void onSuccess(String result);

    void onFail(Integer errorCode);
}
