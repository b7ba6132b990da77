/*
 * Bottom popup with three exits, each reporting a distinct callback and then dismissing. Close
 * calls onCancle, yes calls onYes and no calls onNo. The callback runs before dismiss, so the
 * popup is still showing while the caller handles the result. Height is capped at 85% of the
 * window, as in the other popups.
 */
package com.teldera.FengRuiNong.view.popview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;

import com.teldera.FengRuiNong.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import mehdi.sakout.fancybuttons.FancyButton;

public class VideoIntegralPop extends BottomPopupView{
    private PopCallBack callBack;

    public VideoIntegralPop(@NonNull Context context, PopCallBack callBack) {
        super(context);
        this.callBack=callBack;
    }

    public interface PopCallBack {
        void onYes();
        void onNo();
        void onCancle();
    }
    @Override
    protected void onCreate() {
        super.onCreate();

        Button close=findViewById(R.id.btn_close);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Kept apart from onNo so the caller can tell closing the sheet from an explicit
                // no.
                callBack.onCancle();
                dismiss();
            }
        });

        FancyButton btn5 = findViewById(R.id.btn_yes);
        FancyButton btn6 = findViewById(R.id.btn_no);

        btn5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onYes();
                dismiss();
            }
        });

        btn6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onNo();
                dismiss();
            }
        });

    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_video_integral;
    }

}
