/** Stand-in for the Tencent OCR SDK (not served; native code + cloud OCR): scan settings. */
package com.tencent.ocr.sdk.common;

public class OcrSDKConfig {
    final OcrType ocrType;
    final OcrModeType modeType;

    private OcrSDKConfig(Builder builder) {
        ocrType = builder.ocrType;
        modeType = builder.modeType;
    }

    /**
     * Ignores the credentials, which the SDK uses to authenticate its cloud OCR calls.
     */
    public static Builder newBuilder(String secretId, String secretKey, String tempToken) {
        return new Builder();
    }

    public static class Builder {
        private OcrType ocrType = OcrType.IDCardOCR_FRONT;
        private OcrModeType modeType = OcrModeType.OCR_DETECT_MANUAL;

        public Builder ocrType(OcrType type) {
            ocrType = type;
            return this;
        }

        public Builder setModeType(OcrModeType type) {
            modeType = type;
            return this;
        }

        public OcrSDKConfig build() {
            return new OcrSDKConfig(this);
        }
    }
}
