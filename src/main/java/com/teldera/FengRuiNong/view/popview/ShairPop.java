/*
 * Centered dialog with two share buttons that report a scene code through PopCallBack: 0 for
 * btn_shair_friend and 1 for btn_shair_circle. The class is its own click listener for both
 * buttons and chooses by view id. The constructor reads the default display's pixel width into
 * width.
 */
package com.teldera.FengRuiNong.view.popview;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.coming.mylibrary.XPop.core.CenterPopupView;
import com.teldera.FengRuiNong.R;

public class ShairPop extends CenterPopupView implements View.OnClickListener{
    public PopCallBack callBack;
    private int width;

    public ShairPop(Context context, PopCallBack callBack) {
        super(context);

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Width in pixels of the default display at construction; it does not follow later
        // rotation.
        width = outMetrics.widthPixels;

        this.callBack = callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        RelativeLayout rl_checkin = findViewById(R.id.rl_checkin);
        rl_checkin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // popupInfo is inherited from the base popup. With autoDismiss off, this tap does
                // nothing.
                if (popupInfo.autoDismiss) dismiss();
            }
        });

        findViewById(R.id.btn_shair_friend).setOnClickListener(this);
        findViewById(R.id.btn_shair_circle).setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        // Any other view id matches no case and does nothing.
        switch (view.getId()){
            case R.id.btn_shair_circle:
                // The dismiss depends on autoDismiss, but the callback runs either way, after the
                // dismiss call.
                if (popupInfo.autoDismiss) dismiss();
                callBack.submit(1);
                break;

            case R.id.btn_shair_friend:
                if (popupInfo.autoDismiss) dismiss();
                callBack.submit(0);
                break;
        }

    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_checkin;
    }

    public interface PopCallBack {
        public void submit(int scane);
    }
}
