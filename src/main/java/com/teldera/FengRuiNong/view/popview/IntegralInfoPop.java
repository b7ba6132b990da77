/*
 * Bottom sheet that shows three labelled integer values, each with a name supplied by the caller.
 * The constructor only stores the six arguments. onCreate runs once the base popup has inflated
 * the layout from getImplLayoutId; it binds the values to their text views and wires the close
 * button. The sheet's height is capped at 85% of the window.
 */
package com.teldera.FengRuiNong.view.popview;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.coming.mylibrary.XPop.core.BottomPopupView;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.utils.MyUtils;

public class IntegralInfoPop extends BottomPopupView {

    private String addName;
    private String lessName;
    private String otherName;
    private int addValue;
    private int lessValue;
    private int otherValue;

    /**
     * Arguments come as the three values first and then the three names, both in add, less, other
     * order; swapping a pair puts a value under the wrong label.
     */
    public IntegralInfoPop(Context context, int addValue, int lessValue, int otherValue,String addName,String lessName,String otherName) {
        super(context);
        this.addValue = addValue;
        this.lessValue = lessValue;
        this.otherValue = otherValue;
        this.addName = addName;
        this.lessName = lessName;
        this.otherName = otherName;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        initView();
    }

    /**
     * Relies on the pop_integral_info layout already being inflated; before onCreate, findViewById
     * would have no views to return.
     */
    public void initView(){

        Button btn_close = findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        TextView tv_add_value = findViewById(R.id.tv_add_value);
        TextView tv_less_value = findViewById(R.id.tv_less_value);
        TextView tv_other_value = findViewById(R.id.tv_other_value);

        TextView tv_add_name = findViewById(R.id.tv_add_name);
        TextView tv_less_name = findViewById(R.id.tv_less_name);
        TextView tv_other_name = findViewById(R.id.tv_other_name);

        tv_add_name.setText(addName);
        tv_less_name.setText(lessName);
        tv_other_name.setText(otherName);

        // Each value is shown as its decimal digits followed by the 分 suffix, e.g. 15 becomes
        // "15分" and -3 becomes "-3分".
        tv_add_value.setText(addValue+"分");
        tv_less_value.setText(lessValue+"分");
        tv_other_value.setText(otherValue+"分");

    }



    @Override
    protected int getMaxHeight() {
        // Example: a 2000-pixel window gives 2000 * 0.85 = 1700; the cast drops any fraction.
        return (int) (MyUtils.getWindowHeight(getContext()) * .85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_integral_info;
    }
}
