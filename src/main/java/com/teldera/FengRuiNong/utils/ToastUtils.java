/*
 * Static helpers that each show a normal Toasty toast with the given text. Only showToast skips a
 * null context, and makeText ignores its duration.
 */
package com.teldera.FengRuiNong.utils;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.coming.mylibrary.Toasty.Toasty;

public class ToastUtils extends View {
    public static Toast TOAST;
    public ToastUtils(Context context) {
        super(context);
    }

    /**
     * Returns before Toasty is called when context is null, so nothing is shown.
     */
    public static void showToast(Context context, String str) {
        if (context == null) {
            return;
        }
        Toasty.normal(context, str).show();
    }

    public static void makeText(Context context, String str, int duration) {
        Toasty.normal(context, str).show();
    }

    public static void Toast(Context context, String text) {
        Toasty.normal(context, text).show();
    }

}
