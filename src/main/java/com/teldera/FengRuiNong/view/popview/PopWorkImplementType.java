/*
 * Bottom sheet of five buttons, each of which reports a fixed string code through PopCallBack and
 * then closes the sheet. When type is "2", rows ll_1 and ll_3 are hidden and btn_2 gets rounded
 * first and second corners. The sheet's height is capped at 85% of the window.
 */
package com.teldera.FengRuiNong.view.popview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.coming.mylibrary.XPop.core.BottomPopupView;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.utils.MyUtils;

import mehdi.sakout.fancybuttons.FancyButton;

public class PopWorkImplementType extends BottomPopupView {
    private PopCallBack callBack;
    private String type;
    private Context context;

    /**
     * type must not be null, since onCreate calls type.equals on it.
     */
    public PopWorkImplementType(Context context,String type, PopCallBack callBack) {
        super(context);
        this.callBack = callBack;
        this.type = type;
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        LinearLayout ll_0 = findViewById(R.id.ll_0);
        LinearLayout ll_1 = findViewById(R.id.ll_1);
        LinearLayout ll_3 = findViewById(R.id.ll_3);
        FancyButton btn_0 = findViewById(R.id.btn_0);
        FancyButton btn_1 = findViewById(R.id.btn_1);
        FancyButton btn_2 = findViewById(R.id.btn_2);
        FancyButton btn_3 = findViewById(R.id.btn_3);
        FancyButton btn_4 = findViewById(R.id.btn_4);

        // Only "2" changes the layout; any other value, including the empty string, shows every
        // row.
        if (type.equals("2")){
            ll_1.setVisibility(View.GONE);
            ll_3.setVisibility(View.GONE);
            // The first two radii are 6dp converted to pixels, and the last two are square.
            btn_2.setRadius(new int[]{MyUtils.dp2px(context,6),MyUtils.dp2px(context,6),0,0});
        }


        // The codes do not follow the button indexes: btn_0 sends "4", btn_1 "0", btn_2 "1", btn_3
        // "2" and btn_4 "3". Each callback runs before dismiss.
        btn_0.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onSelect("4");
                dismiss();
            }
        });
        btn_1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onSelect("0");
                dismiss();
            }
        });

        btn_2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onSelect("1");
                dismiss();
            }
        });


        btn_3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onSelect("2");
                dismiss();
            }
        });

        btn_4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onSelect("3");
                dismiss();
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        return (int) (MyUtils.getWindowHeight(getContext()) * .85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_work_implement_type;
    }

    public interface PopCallBack {
        public void onSelect(String type);
    }
}
