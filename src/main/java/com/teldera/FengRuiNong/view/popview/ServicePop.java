/*
 * A bottom popup from pop_service with five option rows and a cancel button. Each row calls its
 * own PopCallBack method and then dismisses the popup, and cancel only dismisses.
 */
package com.teldera.FengRuiNong.view.popview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import com.teldera.FengRuiNong.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import mehdi.sakout.fancybuttons.FancyButton;

public class ServicePop extends BottomPopupView {
    private PopCallBack callBack;
    /**
     * The callback is stored here and read on each row click; it is never checked for null.
     */
    public ServicePop(@NonNull Context context, PopCallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout ll_planting = findViewById(R.id.ll_planting);
        LinearLayout ll_breeding = findViewById(R.id.ll_breeding);
        LinearLayout ll_farming = findViewById(R.id.ll_farming);
        LinearLayout ll_other = findViewById(R.id.ll_other);
        LinearLayout ll_fhbzc = findViewById(R.id.ll_fhbzc);
        FancyButton btn_cancel = findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ll_planting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs first, so any popup or screen it opens starts while this popup
                // is still showing. The other four rows follow the same order.
                callBack.planting();
                dismiss();
            }
        });
        ll_breeding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.breeding();
                dismiss();
            }
        });
        ll_farming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.farming();
                dismiss();
            }
        });
        ll_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.other();
                dismiss();
            }
        });
        ll_fhbzc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.fhbzc();
                dismiss();
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        // Caps the height at 85% of the window; for example, 1920 px gives 1632.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_service;
    }
    /**
     * Each click dismisses the popup, so at most one of these five methods is called each time it
     * is shown.
     */
    public interface PopCallBack{
        void planting();
        void breeding();
        void farming();
        void other();
        void fhbzc();
    }
}
