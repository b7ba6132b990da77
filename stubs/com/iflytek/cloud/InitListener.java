/** Stand-in for the iFlytek speech SDK (not served; native libmsc + cloud speech): engine start-up callback. */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
