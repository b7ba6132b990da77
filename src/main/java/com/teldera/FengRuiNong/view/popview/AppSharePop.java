/*
 * Bottom popup offering two share targets: tapping the first row reports type 0 to the callback,
 * the second reports type 1, and either one then closes the popup, while the close button
 * dismisses without calling back. The callback is stored at construction and used only by these
 * click handlers, so it must be non-null by the time a share row is tapped. Height is capped at
 * 85% of the window.
 */
package com.teldera.FengRuiNong.view.popview;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.coming.mylibrary.XPop.core.BottomPopupView;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.utils.MyUtils;

public class AppSharePop extends BottomPopupView {
    /**
     * Receives 0 or 1, matching the two share rows wired in onCreate.
     */
    public interface PopCallBack{void type(int type);}
    private PopCallBack callBack;
    public AppSharePop(@NonNull Context context,PopCallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout llShareWx = findViewById(R.id.ll_shair_wx);
        LinearLayout llShareCircle = findViewById(R.id.ll_shair_circle);
        Button btn = findViewById(R.id.btn_close);
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        llShareWx.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.type(0);
                dismiss();
            }
        });
        llShareCircle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.type(1);
                dismiss();
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        // Example: a 2000 px window caps the popup at (int)(2000 * 0.85f) = 1700 px, with any
        // fraction dropped by the cast.
        return (int) (MyUtils.getWindowHeight(getContext())*.85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_app_share;
    }
}
