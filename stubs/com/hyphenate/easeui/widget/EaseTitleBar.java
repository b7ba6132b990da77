/**
 * Stand-in for the app's customised easeui module: a title bar built in code with a left area, a
 * centred title and a right area holding an image and a red "new" dot.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class EaseTitleBar extends RelativeLayout {
    private RelativeLayout leftLayout;
    private RelativeLayout rightLayout;
    private ImageView rightImage;
    private TextView titleView;
    private View redDot;

    public EaseTitleBar(Context context) {
        this(context, null);
    }

    public EaseTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EaseTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int pad = dp(12);
        setMinimumHeight(dp(48));

        leftLayout = new RelativeLayout(context);
        leftLayout.setPadding(pad, 0, pad, 0);
        TextView back = new TextView(context);
        back.setText("<");
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        leftLayout.addView(back, centred());
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_START);
        addView(leftLayout, leftParams);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        rightLayout = new RelativeLayout(context);
        rightLayout.setPadding(pad, 0, pad, 0);
        rightImage = new ImageView(context);
        rightLayout.addView(rightImage, centred());
        redDot = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        redDot.setBackground(dot);
        redDot.setVisibility(GONE);
        LayoutParams dotParams = new LayoutParams(dp(8), dp(8));
        dotParams.addRule(ALIGN_PARENT_END);
        dotParams.topMargin = dp(10);
        rightLayout.addView(redDot, dotParams);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_END);
        addView(rightLayout, rightParams);
    }

    private LayoutParams centred() {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        return params;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setLeftLayoutVisibility(int visibility) {
        leftLayout.setVisibility(visibility);
    }

    public RelativeLayout getRightLayout() {
        return rightLayout;
    }

    public void setRightImageResource(int resId) {
        rightImage.setImageResource(resId);
    }

    public void setRedVisible(boolean visible) {
        redDot.setVisibility(visible ? VISIBLE : GONE);
    }
}
