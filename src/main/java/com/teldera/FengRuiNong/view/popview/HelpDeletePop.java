/*
 * Bottom confirmation popup showing a caller-supplied title: the confirm button calls onYes on the
 * callback and then closes, while the close button and the cancel button only close. onYes is the
 * only callback, so a dismissal without confirmation is not reported to the caller.
 */
package com.teldera.FengRuiNong.view.popview;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.coming.mylibrary.XPop.core.BottomPopupView;
import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class HelpDeletePop extends BottomPopupView {
    public interface PopCallBack{void onYes();}
    private PopCallBack callBack;
    private String title;
    public HelpDeletePop(@NonNull Context context, String title, PopCallBack callBack) {
        super(context);
        this.callBack = callBack;
        this.title = title;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitel = findViewById(R.id.tv_title);
        // The title is read from the constructor argument only here, when the popup's content is
        // created.
        tvTitel.setText(title);
        Button btnClose = findViewById(R.id.btn_close);
        btnClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        FancyButton btnYes = findViewById(R.id.btn_sure);
        FancyButton btnCancleAdd = findViewById(R.id.btn_cancel);
        btnYes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirmation is reported before the popup is dismissed.
                callBack.onYes();
                dismiss();
            }
        });
        btnCancleAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_help_delete;
    }
}
