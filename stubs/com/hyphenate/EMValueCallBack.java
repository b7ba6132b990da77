/** Stand-in for the Hyphenate chat SDK (native code + IM server, cannot run here): callback with a value. */
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
