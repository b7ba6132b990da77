/*
 * Centered dialog with two text links and two buttons, each forwarding its tap to PopCallBack.
 * Cancel and OK call cancel or submit and then close the dialog. Tapping tv_1 calls protocol and
 * tapping tv_2 calls privacy, and both leave the dialog showing.
 */
package com.teldera.FengRuiNong.view.popview;

import android.content.Context;
import android.widget.TextView;

import com.coming.mylibrary.XPop.core.CenterPopupView;
import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class ProtocolPop extends CenterPopupView {
    private Context context;
    public PopCallBack callBack;

    public ProtocolPop(Context context,  PopCallBack callBack) {
        super(context);
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_1 = findViewById(R.id.tv_1);
        TextView tv_2 = findViewById(R.id.tv_2);

        // The view id in the layout is btn_cancle.
        FancyButton btn_cancel = findViewById(R.id.btn_cancle);
        FancyButton btn_ok = findViewById(R.id.btn_ok);

        btn_cancel.setOnClickListener(v -> {
            callBack.cancel();
            dismiss();
        });

        btn_ok.setOnClickListener(v -> {
            callBack.submit();
            dismiss();
        });

        // There is no dismiss here, so the dialog is still showing while protocol() runs.
        tv_1.setOnClickListener(v -> {
            callBack.protocol();
        });

        tv_2.setOnClickListener(v -> {
            callBack.privacy();
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_protocol;
    }

    /**
     * callBack must not be null, since every button and link calls it without a check.
     */
    public interface PopCallBack {
        public void cancel();
        public void submit();
        public void protocol();
        public void privacy();
    }
}
