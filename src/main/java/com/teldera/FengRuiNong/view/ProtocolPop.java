/*
 * Shows a centered popup from the pop_protocol layout whose two buttons and two text links report
 * to a PopCallBack given at construction. onCreate wires the clicks after the base class has
 * inflated the layout.
 */
package com.teldera.FengRuiNong.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.lxj.xpopup.core.CenterPopupView;

import mehdi.sakout.fancybuttons.FancyButton;

public class ProtocolPop extends CenterPopupView {
    private Context context;
    /**
     * Public and read at click time, so replacing it changes which callback receives later clicks;
     * it must be non-null when any of the four views is tapped.
     */
    public PopCallBack callBack;

    public ProtocolPop(@NonNull Context context, PopCallBack popCallBack) {
        super(context);
        this.context = context;
        this.callBack=popCallBack;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_protocol;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv1=findViewById(R.id.tv_1);
        TextView tv2=findViewById(R.id.tv_2);
        FancyButton btn_cancle = findViewById(R.id.btn_cancle);
        FancyButton btn_ok = findViewById(R.id.btn_ok);
        btn_cancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss is requested, while the popup is still showing.
                callBack.cancel();
                dismiss();
            }
        });
        btn_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.submit();
                dismiss();
            }
        });
        tv1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text links leave the popup open, so the user can read and still choose.
                callBack.protocol();
            }
        });
        tv2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.privacy();
            }
        });


    }

    /**
     * cancel and submit are each followed by dismiss. protocol and privacy may fire any number
     * of times.
     */
    public interface PopCallBack{

        void cancel();
        void submit();
        void protocol();
        void privacy();
    }
}
