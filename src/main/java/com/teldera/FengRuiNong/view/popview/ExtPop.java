/*
 * Bottom menu of five category rows: tapping a row sends its EXT_TYPE_ constant to the callback
 * and closes the menu, and the cancel button closes it without a callback. The constants 0 to 4
 * are the only values this class passes to ext, one per row, so a caller can switch on them.
 * Height is capped at 85% of the window height.
 */
package com.teldera.FengRuiNong.view.popview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.coming.mylibrary.XPop.core.BottomPopupView;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.utils.MyUtils;

import mehdi.sakout.fancybuttons.FancyButton;

public class ExtPop extends BottomPopupView {
    /**
     * Values sent through PopCallBack.ext; each is bound to exactly one row in onCreate, so adding
     * a row needs both a new constant and a new listener.
     */
    public static final int EXT_TYPE_PLANTING = 0;
    public static final int EXT_TYPE_BREEDING = 1;
    public static final int EXT_TYPE_MACHINERY = 2;
    public static final int EXT_TYPE_OTHER = 3;
    public static final int EXT_TYPE_FHB = 4;
    public interface PopCallBack{
        void ext(int type);
    }
    private PopCallBack callBack;
    public ExtPop(@NonNull Context context, PopCallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout llPlants = findViewById(R.id.ll_planting);
        LinearLayout llBreedings = findViewById(R.id.ll_breeding);
        LinearLayout llMachinery = findViewById(R.id.ll_machinery);
        LinearLayout llOther = findViewById(R.id.ll_other);
        // Layout ids and type constants are paired only by the listeners below, so renaming a row
        // in the layout does not change which constant it reports.
        LinearLayout llFhb = findViewById(R.id.ll_fhbzc);
        FancyButton btnCancel = findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Every row reports its type first and then dismisses, so the callback always runs before
        // the menu closes.
        llPlants.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.ext(EXT_TYPE_PLANTING);
                dismiss();
            }
        });
        llBreedings.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.ext(EXT_TYPE_BREEDING);
                dismiss();
            }
        });
        llMachinery.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.ext(EXT_TYPE_MACHINERY);
                dismiss();
            }
        });
        llOther.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.ext(EXT_TYPE_OTHER);
                dismiss();
            }
        });
        llFhb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.ext(EXT_TYPE_FHB);
                dismiss();
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        // For a 1600 px window this gives (int)(1600 * 0.85f) = 1360 px, with the fraction dropped
        // by the cast.
        return (int) (MyUtils.getWindowHeight(getContext())*.85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_ext;
    }
}
