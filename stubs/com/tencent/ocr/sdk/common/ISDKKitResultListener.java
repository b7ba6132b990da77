/** Stand-in for the Tencent OCR SDK (not served; native code + cloud OCR): scan result callback. */
package com.tencent.ocr.sdk.common;

public interface ISDKKitResultListener {
    void onProcessSucceed(String response, String srcBase64Image, String requestId);

    void onProcessFailed(String errorCode, String message, String requestId);
}
