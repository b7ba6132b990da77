/*
 * A bottom popup from pop_me_share with four clickable views. Two of them only dismiss it, and the
 * other two call PopCallBack.wx or PopCallBack.circle and then dismiss.
 */
package com.teldera.FengRuiNong.view.popview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.teldera.FengRuiNong.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import mehdi.sakout.fancybuttons.FancyButton;

public class MeSharePop extends BottomPopupView {
    private PopCallBack callBack;
    public MeSharePop(@NonNull Context context, PopCallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout ll_shair_wx = findViewById(R.id.ll_shair_wx);
        LinearLayout ll_shair_circle = findViewById(R.id.ll_shair_circle);
        FancyButton btn_cancel = findViewById(R.id.btn_cancel);
        Button btn_close  = findViewById(R.id.btn_close);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ll_shair_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, so the caller acts while the popup is still
                // showing.
                callBack.wx();
                dismiss();
            }
        });
        ll_shair_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              callBack.circle();
              dismiss();
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 85% of the window height; for example, a window 2000 px tall gives
        // 1700.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_me_share;
    }
    /**
     * At most one of the two methods is called each time the popup is shown, because both clicks
     * dismiss it.
     */
    public interface PopCallBack{
        void wx();
        void circle();
    }
}
