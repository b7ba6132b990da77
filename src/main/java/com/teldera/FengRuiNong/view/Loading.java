package com.teldera.FengRuiNong.view;

import android.app.Dialog;
import android.content.Context;

import com.teldera.FengRuiNong.R;

/**
 * The older screens' loading dialog: they hand it to OkHttpUtils.post, which shows it while a request
 * runs and dismisses it with the answer. Same look as BufferDialog.
 */
public class Loading extends Dialog {

    public Loading(Context context) {
        super(context, R.style.dialog_translucent);
        setContentView(R.layout.dialog_buffer1);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.ll_touch).setOnClickListener(v -> dismiss());
    }
}
