/*
 * Bottom popup for picking one of five values ("0", "30", "60", "90", "100") and handing the
 * choice to the caller. onCreate finds the five option buttons, registers them in btns, and makes
 * each click store its value in select and highlight itself through setBg. The sure button passes
 * select to callBack.onYes and then dismisses. The close and cancel buttons dismiss without
 * calling back. Confirming before any option is clicked passes select's initial value.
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
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class StetpPop extends BottomPopupView{
    private PopCallBack callBack;
    /**
     * Filled once in onCreate; setBg walks this list, so an option button left out of it would
     * never be reset to white.
     */
    private List<FancyButton> btns=new ArrayList<>();
    private int index;
    /**
     * Only overwritten by option clicks, so it keeps the last option clicked until the popup is
     * rebuilt.
     */
    private String select="";
    public StetpPop(@NonNull Context context,PopCallBack callBack) {
        super(context);
        this.callBack=callBack;
    }

    public interface PopCallBack {
        void onYes(String confimInfo);
    }
    @Override
    protected void onCreate() {
        super.onCreate();

        FancyButton btn0=findViewById(R.id.btn_0);
        FancyButton btn30=findViewById(R.id.btn_30);
        FancyButton btn60=findViewById(R.id.btn_60);
        FancyButton btn90=findViewById(R.id.btn_90);
        FancyButton btn100=findViewById(R.id.btn_100);

        btns.add(btn0);
        btns.add(btn30);
        btns.add(btn60);
        btns.add(btn90);
        btns.add(btn100);

        btn0.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select="0";
                setBg(btn0);
            }
        });

        btn30.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select="30";
                setBg(btn30);
            }
        });

        btn60.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select="60";
                setBg(btn60);
            }
        });

        btn90.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select="90";
                setBg(btn90);
            }
        });

        btn100.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select="100";
                setBg(btn100);
            }
        });

        Button close=findViewById(R.id.btn_close);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        FancyButton btn5 = findViewById(R.id.btn_sure);
        FancyButton btn6 = findViewById(R.id.btn_cancel);

        btn5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // callBack is used without a null check, so the constructor must receive a
                // non-null callback.
                callBack.onYes(select);
                dismiss();
            }
        });

        btn6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Matches by view id: the clicked button turns #EEEEEE and every other listed button turns
     * #FFFFFF, e.g. clicking btn60 after btn30 turns btn30 back to white.
     */
    public void setBg(FancyButton btn){
        for(int i=0;i<btns.size();i++){
            if(btn.getId()==btns.get(i).getId()){
                btns.get(i).setBackgroundColor(Color.parseColor("#EEEEEE"));
            }else{
                btns.get(i).setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        }
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 85% of window height, e.g. a 2000 px window gives 1700 px, truncated
        // toward zero by the int cast.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_step;
    }

}
