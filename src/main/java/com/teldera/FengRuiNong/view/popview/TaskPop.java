/*
 * Shows a bottom popup with two buttons from the pop_task layout: the first reports onReply and
 * the second reports onSave to the callback given at construction, and either click then closes
 * the popup. Its height is capped at 85% of the window height.
 */
package com.teldera.FengRuiNong.view.popview;

import android.content.Context;
import android.view.View;

import com.coming.mylibrary.XPop.core.BottomPopupView;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.utils.MyUtils;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

public class TaskPop extends BottomPopupView {

    private PopCallBack callBack;
    private ArrayList<FancyButton> btns = new ArrayList<>();

    public TaskPop(Context context, PopCallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Both buttons are looked up after super.onCreate(), once the layout from getImplLayoutId
        // is in place; each listener calls the callback before dismiss().
        FancyButton btn1 = findViewById(R.id.btn_1);
        FancyButton btn2 = findViewById(R.id.btn_2);
        btns.add(btn1);
        btns.add(btn2);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onReply();
                dismiss();
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onSave();
                dismiss();
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        // The cast truncates toward zero, so a 2000-pixel window gives 1700, and 1999 gives 1699
        // from 1699.15.
        return (int) (MyUtils.getWindowHeight(getContext()) * .85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_task;
    }

    public interface PopCallBack{
        void onReply();
        void onSave();
    }
}
