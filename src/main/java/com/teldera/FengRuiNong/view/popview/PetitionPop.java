/*
 * A bottom popup that lets the user pick one of three buttons and confirm. Tapping an option
 * stores its position in index and highlights it through setBg. The sure button passes strs[index]
 * to PopCallBack.onYes and dismisses; the close and cancel buttons only dismiss.
 */
package com.teldera.FengRuiNong.view.popview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;

import com.teldera.FengRuiNong.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

public class PetitionPop extends BottomPopupView {
    private PopCallBack callBack;
    /**
     * The order matches btn_1, btn_2 and btn_3, and index is the position into this array.
     */
    private String[] strs = {"1","2","3"};
    /**
     * Starts at 0, so confirming without tapping an option sends strs[0] while no button is
     * highlighted.
     */
    private int index;
    public PetitionPop(@NonNull Context context, PopCallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        final FancyButton btn_1 = findViewById(R.id.btn_1);
        final FancyButton btn_2 = findViewById(R.id.btn_2);
        final FancyButton btn_3 = findViewById(R.id.btn_3);
        // Must be filled before any click, because setBg loops over this list to repaint every
        // option.
        btns.add(btn_1);
        btns.add(btn_2);
        btns.add(btn_3);
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 0;
                setBg(btn_1);
            }
        });
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 1;
                setBg(btn_2);
            }
        });
        btn_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 2;
                setBg(btn_3);
            }
        });
        Button btn_close  = findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        FancyButton btn_sure = findViewById(R.id.btn_sure);
        FancyButton btn_cancel = findViewById(R.id.btn_cancel);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads index at the time of the click, so the last option tapped wins.
                callBack.onYes(strs[index]);
                dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }
    private ArrayList<FancyButton> btns = new ArrayList<>();
    /**
     * Matches buttons by view id, not by reference: a button with the tapped id gets #EEEEEE and
     * every other button gets #FFFFFF. If two buttons shared an id, both would be highlighted.
     */
    public void setBg(FancyButton fancyButton){
        for(int i = 0;i<btns.size();i++){
            if(fancyButton.getId() == btns.get(i).getId()){
                btns.get(i).setBackgroundColor(Color.parseColor("#EEEEEE"));
            }else{
                btns.get(i).setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        }
    }
    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_petition;
    }
    public interface PopCallBack{
        void onYes(String str);
    }
}
