package com.teldera.FengRuiNong.utils;

import com.tencent.ocr.sdk.common.CustomConfigUi;

/**
 * The look of the OCR scanning screen used for the ID card in the certification screen. The
 * screen keeps the SDK's default look.
 */
public class CustomConfigUtil {
    private static CustomConfigUtil instance;

    private CustomConfigUtil() {
    }

    public static synchronized CustomConfigUtil getInstance() {
        if (instance == null) {
            instance = new CustomConfigUtil();
        }
        return instance;
    }

    /**
     * The UI settings passed to OcrSDKKit.startProcessOcr.
     */
    public CustomConfigUi getSwitchConfig() {
        return new CustomConfigUi();
    }
}
