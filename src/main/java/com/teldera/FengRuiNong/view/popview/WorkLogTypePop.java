/*
 * Shows a bottom popup from the pop_work_logt_type layout with three buttons, each of which
 * reports a fixed type code to the callback and then closes the popup. The first, second and third
 * buttons send the strings "1", "2" and "3" through onSelect, and the height is capped at 85% of
 * the window.
 */
package com.teldera.FengRuiNong.view.popview;

import android.content.Context;
import android.view.View;

import com.coming.mylibrary.XPop.core.BottomPopupView;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.utils.MyUtils;

import mehdi.sakout.fancybuttons.FancyButton;

public class WorkLogTypePop extends BottomPopupView {

    private PopCallBack callBack;
    private Context context;

    public WorkLogTypePop(Context context, PopCallBack callBack) {
        super(context);
        this.callBack = callBack;
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        FancyButton btn1 = findViewById(R.id.btn_1);
        FancyButton btn2 = findViewById(R.id.btn_2);
        FancyButton btn3 = findViewById(R.id.btn_3);

        btn1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss(), so it is called while the popup is still
                // showing; a null callback given to the constructor makes this click throw.
                callBack.onSelect("1");
                dismiss();
            }
        });
        btn2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onSelect("2");
                dismiss();
            }
        });
        btn3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onSelect("3");
                dismiss();
            }
        });
    }


    @Override
    protected int getMaxHeight() {
        // The height is truncated to whole pixels, so a 1280-pixel window gives 1088.
        return (int) (MyUtils.getWindowHeight(getContext()) * .85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_work_logt_type;
    }

    public interface PopCallBack{
        void onSelect(String type);
    }
}
