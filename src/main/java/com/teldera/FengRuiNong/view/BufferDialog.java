/*
 * Shows a translucent loading dialog with an animated indicator; callers build it once, then call
 * show and dismiss, and taps outside or on the touch layout also close it.
 */
package com.teldera.FengRuiNong.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;

import com.teldera.FengRuiNong.R;
import com.wang.avi.AVLoadingIndicatorView;

@SuppressLint("HandlerLeak")
public class BufferDialog {

    private Dialog mDialog;
    private AVLoadingIndicatorView avi;

    public BufferDialog(Context context) {
        mDialog = new Dialog(context, R.style.dialog_translucent);
        mDialog.setContentView(R.layout.dialog_buffer1);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        avi = mDialog.findViewById(R.id.avi);

        RelativeLayout id_ll_touch = mDialog.findViewById(R.id.ll_touch);
        // A click on the ll_touch layout dismisses the dialog, so a tap inside it also ends the
        // wait.
        id_ll_touch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        // The listener is empty, so no dismissal path does extra work.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public void show() {
        mDialog.show();
        // The indicator is shown on every show call, after the dialog appears.
        avi.show();
    }


}
