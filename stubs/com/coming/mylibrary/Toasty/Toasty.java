package com.coming.mylibrary.Toasty;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

/**
 * Stand-in for the Toasty module of the private com.coming.mylibrary UI library (not served by any
 * registry here): builds a plain short toast; the caller shows it.
 */
public class Toasty {
    private Toasty() {
    }

    @NonNull
    public static Toast normal(@NonNull Context context, @NonNull CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }
}
