package es.dmoral.toasty;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Toast;

/**
 * Stand-in for Toasty (es.dmoral.toasty, not served by any registry here): builds a plain short
 * toast; the caller shows it.
 */
public class Toasty {
    private Toasty() {
    }

    @NonNull
    public static Toast normal(@NonNull Context context, @NonNull CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }
}
