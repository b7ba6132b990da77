/** Stand-in for the Hyphenate chat SDK (native code + IM server, cannot run here): result callback. */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {
    }
}
