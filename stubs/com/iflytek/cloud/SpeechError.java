/** Stand-in for the iFlytek speech SDK (not served; native libmsc + cloud speech): a recognition error. */
package com.iflytek.cloud;

public class SpeechError extends Exception {
    /** No speech was heard. */
    public static final int NO_SPEECH = 10118;

    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getPlainDescription(boolean withCode) {
        return withCode ? getMessage() + "(错误码:" + errorCode + ")" : getMessage();
    }
}
