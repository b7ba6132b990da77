/** Stand-in for the Tencent OCR SDK (not served; native code + cloud OCR): kinds of scan. */
package com.tencent.ocr.sdk.common;

public enum OcrType {
    IDCardOCR_FRONT, IDCardOCR_BACK
}
