/** Stand-in for the Tencent OCR SDK (not served; native code + cloud OCR): look of the scan screen (nothing is shown here). */
package com.tencent.ocr.sdk.common;

public class CustomConfigUi {
}
