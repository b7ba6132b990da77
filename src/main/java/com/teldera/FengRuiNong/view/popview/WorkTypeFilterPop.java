/*
 * Shows a bottom filter popup from the pop_work_type_filter layout with three buttons; each passes
 * its fixed id string "1", "2" or "3" to the callback's submit and then closes the popup. The
 * buttons are wired in initView, which onCreate calls after the base class setup, and the height
 * is capped at 85% of the window.
 */
package com.teldera.FengRuiNong.view.popview;

import android.content.Context;
import android.view.View;

import com.coming.mylibrary.XPop.core.BottomPopupView;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.utils.MyUtils;

import mehdi.sakout.fancybuttons.FancyButton;

public class WorkTypeFilterPop extends BottomPopupView {

    private Context context;
    private PopCallBack callBack;

    public WorkTypeFilterPop(Context context, PopCallBack callBack) {
        super(context);
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    /**
     * Looks the buttons up by id in the popup's own view tree, so it must run after the layout is
     * inflated. Calling it again only replaces each listener with an equal one.
     */
    public void initView(){
        FancyButton btn_1 = findViewById(R.id.btn_1);
        FancyButton btn_2 = findViewById(R.id.btn_2);
        FancyButton btn_3 = findViewById(R.id.btn_3);
        btn_1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.submit("1");
                dismiss();
            }
        });
        btn_2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.submit("2");
                dismiss();
            }
        });
        btn_3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.submit("3");
                dismiss();
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        // For example, a 1920-pixel window yields 1632.
        return (int) (MyUtils.getWindowHeight(getContext()) * .85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_work_type_filter ;
    }


    public interface PopCallBack{
        void submit(String id);
    }
}
