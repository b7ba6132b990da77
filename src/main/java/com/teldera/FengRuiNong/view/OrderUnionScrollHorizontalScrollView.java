/*
 * Builds a horizontally scrollable row of equal-width radio tabs from a list of labels, with an
 * indicator view that slides under the checked tab. setDataResource inflates the tab layout,
 * creates one button per label and precomputes each tab's left offset. The checked-change listener
 * then animates the indicator between those offsets, reports the tab index and scrolls the row.
 * Tab width is screen width divided by size, so setSize must come before setDataResource to affect
 * it.
 */
package com.teldera.FengRuiNong.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.utils.MyLog;
import com.teldera.FengRuiNong.utils.MyUtils;

import java.util.ArrayList;

/**
 * 描述：item选项UI动态处理
 */
@SuppressLint("InflateParams")
public class OrderUnionScrollHorizontalScrollView extends HorizontalScrollView {
    private ArrayList<String> tabContents;
    /**
     * Holds the created buttons in label order; each button's id equals its index in this list.
     */
    private ArrayList<RadioButton> tabtabRadioButtons;
    private View indictorView;
    /**
     * Left offset, in pixels, of the tab the indicator currently rests on; the next animation
     * starts from it.
     */
    private float mCurrentCheckedRadioLeft;
    /**
     * Left offset of each tab, with index i holding i times the tab width.
     */
    private ArrayList<Integer> scrollRanges;
    /**
     * Ensures the indicator width is set on the first global layout only.
     */
    private boolean isMesure = false;
    private int size = 4;
    private OnTabChangeListener mOnTabChangeListener;


    public void setSize(int size) {
        this.size = size;
    }

    public ArrayList<RadioButton> getTabRadioButtons() {
        return tabtabRadioButtons;
    }

    public OrderUnionScrollHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    public OrderUnionScrollHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public OrderUnionScrollHorizontalScrollView(Context context) {
        super(context);
        initData();
    }

    private void initData() {
        tabContents = new ArrayList<>();
        scrollRanges = new ArrayList<>();
        tabtabRadioButtons = new ArrayList<>();
    }

    /**
     * Returns without change on a null or empty list. The indicator view exists only after a call
     * with data, so setWidth depends on this running first.
     */
    public void setDataResource(Activity activity, ArrayList<String> tabDatas) {
        if (tabDatas == null || tabDatas.size() == 0) {
            return;
        }
        //设置为每个条目的宽度值
        int[] screenSize = MyUtils.getScreenSize(activity);
        final int screenWidth = screenSize[0];

        tabContents.addAll(tabDatas);
        // With a 1080-pixel screen and size 4, each tab is 270 wide, giving offsets 0, 270, 540,
        // 810 and so on.
        initScroolRange(tabContents.size(), screenWidth / size);

        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.order_tab_content, null);
        RadioGroup radioGroup = view.findViewById(R.id.radioGroup);
        indictorView = view.findViewById(R.id.indictorView);
        radioGroup.setOnCheckedChangeListener(new TabClickListener());

        for (int i = 0; i < tabContents.size(); i++) {
            //初始化样式
            RadioButton tabRadioButton = createTabRadioButton(activity, screenWidth / size, i);
            tabRadioButton.setTextSize(12);
            if (i == 0) {
                tabRadioButton.setChecked(true);
            }
            tabRadioButton.setText(tabDatas.get(i));
            radioGroup.addView(tabRadioButton);
            tabtabRadioButtons.add(tabRadioButton);

        }

        mCurrentCheckedRadioLeft = getCurrentCheckedRadioLeft();
        addView(view);

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Global layout fires repeatedly; the flag limits the width update to the first
                // pass.
                if (!isMesure) {
                    isMesure = true;
                    indictorView.getLayoutParams().width = screenWidth / size;
                }
            }
        });
    }

    /**
     * Recomputes the indicator width from the current screen width; setDataResource must already
     * have created the indicator.
     */
    public void setWidth(Activity activity) {
        int[] screenSize = MyUtils.getScreenSize(activity);
        final int screenWidth = screenSize[0];
        indictorView.getLayoutParams().width = screenWidth / size;
    }


    private void initScroolRange(int count, int width) {
        for (int i = 0; i < count; i++) {
            scrollRanges.add(i * width);
        }
    }

    /**
     * Returns the offset stored for the first checked button, or 0 when none is checked.
     */
    private float getCurrentCheckedRadioLeft() {
        for (int i = 0; i < tabtabRadioButtons.size(); i++) {
            if (tabtabRadioButtons.get(i).isChecked()) {
                return scrollRanges.get(i);
            }
        }
        return 0;
    }

    @SuppressWarnings("deprecation")
    private RadioButton createTabRadioButton(Context context, int width, int id) {
        //设置为每个条目的宽度值
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
        lp.weight = 1;
        RadioButton tabRadioButton = new RadioButton(context);
        tabRadioButton.setLayoutParams(lp);
        tabRadioButton.setGravity(Gravity.CENTER);
        tabRadioButton.setId(id);
        tabRadioButton.setTextColor(context.getResources().getColorStateList(R.drawable.order_tab_radio_button_selector));
        tabRadioButton.setButtonDrawable(android.R.color.transparent);
        return tabRadioButton;
    }

    private class TabClickListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            AnimationSet animationSet = new AnimationSet(true);
            for (int i = 0; i < tabtabRadioButtons.size(); i++) {
                RadioButton rb = tabtabRadioButtons.get(i);
                if (rb.getId() == checkedId) {
                    MyLog.d("from=" + mCurrentCheckedRadioLeft + "  too=" + scrollRanges.get(i));
                    // Runs from the previous offset to the new one. fillAfter keeps the indicator
                    // drawn at the end point while its layout position never moves, so both
                    // offsets count from the row's start.
                    TranslateAnimation translateAnimation = new TranslateAnimation(mCurrentCheckedRadioLeft,
                            scrollRanges.get(i), 0f, 0f);
                    animationSet.addAnimation(translateAnimation);
                    animationSet.setFillBefore(false);
                    animationSet.setFillAfter(true);
                    animationSet.setDuration(100);
                    indictorView.startAnimation(animationSet);
                    if (mOnTabChangeListener != null) {
                        mOnTabChangeListener.onTabChange(i);
                    }
                }
            }

            mCurrentCheckedRadioLeft = getCurrentCheckedRadioLeft();
            // Scrolling to one tab width left of the checked tab keeps the previous tab in view:
            // checking the tab at 810 with 270-wide tabs scrolls to 540. Single-tab rows, which
            // lack index 1, are skipped.
            if (scrollRanges.size() > 1) {
                smoothScrollTo((int) mCurrentCheckedRadioLeft - scrollRanges.get(1), 0);
            }
        }
    }

    /**
     * Receives the zero-based index of the newly checked tab.
     */
    public interface OnTabChangeListener {
        void onTabChange(int tabIndex);
    }

    public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
        mOnTabChangeListener = onTabChangeListener;
    }
}
