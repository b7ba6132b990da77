/** Stand-in for the Tencent OCR SDK (not served; native code + cloud OCR): capture modes. */
package com.tencent.ocr.sdk.common;

public enum OcrModeType {
    OCR_DETECT_MANUAL, OCR_DETECT_AUTO_MANUAL
}
