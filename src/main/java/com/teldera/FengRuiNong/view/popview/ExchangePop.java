/*
 * Centered confirmation dialog: the cancel and OK buttons call cancel or submit on the callback
 * and then close, while the two text views call protocol1 and protocol2 and leave the dialog open.
 * All four actions go through the PopCallBack given at construction.
 */
package com.teldera.FengRuiNong.view.popview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.coming.mylibrary.XPop.core.CenterPopupView;
import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class ExchangePop extends CenterPopupView {
    private Context context;
    public PopCallBack callBack;

    public ExchangePop(@NonNull Context context, PopCallBack callBack) {
        super(context);
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv1 = findViewById(R.id.tv_1);
        TextView tv2 = findViewById(R.id.tv_2);
        FancyButton btnNo = findViewById(R.id.btn_cancle);
        FancyButton btnYes = findViewById(R.id.btn_ok);
        btnNo.setOnClickListener(v -> {
            callBack.cancel();
            dismiss();
        });
        btnYes.setOnClickListener(v -> {
            callBack.submit();
            dismiss();
        });
        // Unlike the buttons, these taps do not dismiss, so the user can still confirm or cancel
        // afterwards.
        tv1.setOnClickListener(v -> {
            callBack.protocol1();
        });
        tv2.setOnClickListener(v -> {
            callBack.protocol2();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_exchange;
    }

    public interface PopCallBack{
        void protocol1();
        void protocol2();
        void submit();
        void cancel();
    }
}
