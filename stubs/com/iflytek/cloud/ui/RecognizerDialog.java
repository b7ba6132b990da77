/**
 * Stand-in for the iFlytek speech SDK (not served; native libmsc + cloud speech): the dictation
 * dialog. It opens as a plain Dialog; with no speech engine here it hears nothing, so it closes and
 * reports SpeechError NO_SPEECH through the app's listener.
 */
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;

public class RecognizerDialog extends Dialog {
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        TextView label = new TextView(context);
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        label.setPadding(pad, pad, pad, pad);
        label.setText("请说话…");
        setContentView(label);
        if (initListener != null) initListener.onInit(0);
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        getWindow().getDecorView().post(() -> {
            dismiss();
            if (listener != null) listener.onError(new SpeechError(SpeechError.NO_SPEECH, "您好像没有说话哦"));
        });
    }
}
