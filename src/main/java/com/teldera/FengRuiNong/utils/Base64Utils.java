package com.teldera.FengRuiNong.utils;

import android.util.Base64;

/**
 * Base64 text to bytes, for the keys that Rsa loads.
 */
public class Base64Utils {
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
