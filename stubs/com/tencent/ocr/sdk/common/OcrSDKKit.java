/**
 * Stand-in for the Tencent OCR SDK (not served; native code + cloud OCR): the ID-card scan. There
 * is no camera or OCR service here, so a scan reports, on the main thread, that the user cancelled
 * it (onProcessFailed), which leaves the app's manual entry in place.
 */
package com.tencent.ocr.sdk.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class OcrSDKKit {
    public static final String ERROR_USER_CANCEL = "USER_CANCEL";

    private static final OcrSDKKit INSTANCE = new OcrSDKKit();
    private OcrSDKConfig config;

    public static OcrSDKKit getInstance() {
        return INSTANCE;
    }

    public void initWithConfig(Context context, OcrSDKConfig config) {
        this.config = config;
    }

    public void startProcessOcr(Activity activity, OcrType type, CustomConfigUi configUi, ISDKKitResultListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onProcessFailed(ERROR_USER_CANCEL, "用户取消操作", null);
        });
    }
}
