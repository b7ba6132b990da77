/** Stand-in for the iFlytek speech SDK (not served; native libmsc + cloud speech): SDK set-up with the app's parameters. */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility();
        return utility;
    }
}
