/*
 * Builds a horizontally scrolling row of radio-button tabs from a list of labels, with an
 * indicator view that slides under the checked tab. setDataResource clears earlier state and sets
 * each tab's width to the first value from MyUtils.getScreenSize divided by TAB_NUM. It records
 * each tab's left offset in scrollRanges and fills the RadioGroup inflated from
 * R.layout.tab_content. When a tab is checked, TabClickListener animates the indicator from the
 * previous offset to the new one, enlarges that label, reports its index to OnTabChangeListener
 * and scrolls the row. Scroll changes of the view itself are forwarded to ScrollViewListener.
 */
package com.teldera.FengRuiNong.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.utils.MyLog;
import com.teldera.FengRuiNong.utils.MyUtils;

import java.util.ArrayList;

/**
 * 功能： 自定义二级栏目
 */
@SuppressLint("InflateParams")
public class UnionScrollHorizontalScrollView extends HorizontalScrollView {

    /**
     * 标签文字列表
     */
    private ArrayList<String> tabContents;


    /**
     * 根据二级栏目个数可左右滑动几次来初始化选项卡索引滚动有效范围
     */
    private ArrayList<Integer> scrollRanges;


    /**
     * 存储Tab按钮的集合
     */
    private ArrayList<RadioButton> tabtabRadioButtons;


    /**
     * Found in the inflated tab_content layout and given one tab's width. It stays null until
     * setDataResource gets past its early returns, so setWidth must not be called before that.
     */
    private View indictorView;
    /**
     * 当前被点击的选项卡的左边屏幕位置
     */
    private float mCurrentCheckedRadioLeft;


    /**
     * 当前显示的几项
     */
    private int TAB_NUM = 2;


    /**
     * Guards the global layout listener so the indicator width is set only on the first layout
     * pass after each setDataResource call. Later passes leave it alone.
     */
    private boolean isMesure = false;
    /**
     * Gets the index of each newly checked tab from TabClickListener. It may be null, and then
     * nothing is reported.
     */
    private OnTabChangeListener mOnTabChangeListener;


    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    /**
     * Stays null until it is set; onScrollChanged forwards only when it is non-null.
     */
    private ScrollViewListener scrollViewListener = null;


    /**
     * Returns the list this view keeps, so a caller holding it sees it cleared and refilled on
     * each setDataResource call.
     */
    public ArrayList<RadioButton> getTabRadioButtons() {
        return tabtabRadioButtons;
    }

    public interface ScrollViewListener {
        void onScrollChanged(UnionScrollHorizontalScrollView scrollView,
                             int x, int y, int oldX, int oldY);

    }

    /**
     * Calls super first so the view's own scroll handling runs before the listener hears of the
     * change.
     */
    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public UnionScrollHorizontalScrollView(Context context) {
        super(context);
        initData();
    }

    public UnionScrollHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public UnionScrollHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initData();

    }


    /**
     * Every constructor calls this, so the three lists are never null, even before any data is
     * set.
     */
    private void initData() {
        tabContents = new ArrayList<>();
        scrollRanges = new ArrayList<>();
        tabtabRadioButtons = new ArrayList<>();
    }

    /**
     * 初始化选项卡数据
     *
     * @param context 上下文
     * @param data    数据
     */
    public void setDataResource(final Activity context, ArrayList<String> data) {
        // Null or empty data returns before anything is cleared, so the tabs already shown stay in
        // place.
        if (data != null) {
            if (data.size() == 0) {
                return;
            }
        } else {
            return;
        }
        // TAB_NUM starts at 2 and becomes 3 once a call passes more than two labels. No code sets
        // it back to 2.
        if (data.size() > 2) {
            TAB_NUM = 3;
        }
        // All tab widths below use integer division. For example, 1080 / 3 = 360, and 1081 / 3
        // also gives 360.
        final int width = MyUtils.getScreenSize(context)[0];
        /*初始化标签文字*/
        tabContents.clear();
        tabtabRadioButtons.clear();
        scrollRanges.clear();
        // Resetting the flag lets the layout listener added below set the indicator width once for
        // this new data.
        isMesure = false;
        // HorizontalScrollView may hold only one direct child, so the previous tab_content must be
        // removed before addView below.
        this.removeAllViews();

        tabContents.addAll(data);

        // For example, with 4 labels, a width of 1080 and TAB_NUM 3, the offsets are 0, 360, 720
        // and 1080.
        initScroolRange(tabContents.size(), width / TAB_NUM);

        View tabContent = LayoutInflater.from(context).
                inflate(R.layout.tab_content, null);
        RadioGroup tabRadioGroup = (RadioGroup) tabContent.
                findViewById(R.id.radioGroup);

        indictorView = tabContent.findViewById(R.id.indictorView);
        tabRadioGroup.setOnCheckedChangeListener(new TabClickListener());


        // Each button's id is set to its index i, so its list position, its id and its
        // scrollRanges entry all match.
        for (int i = 0; i < tabContents.size(); i++) {
            final RadioButton tabRadioButton = createTabRadioButton(context,
                    width / TAB_NUM, i);
            tabRadioButton.setTextSize(14);
            // The first tab starts checked at size 16 and the others at 14, the same sizes
            // TabClickListener uses.
            if (i == 0) {
                tabRadioButton.setChecked(true);
                tabRadioButton.setTextSize(16);
            } else {
                tabRadioButton.setTextSize(14);
            }

            tabRadioButton.setText(data.get(i));

            tabRadioGroup.addView(tabRadioButton);
            tabtabRadioButtons.add(tabRadioButton);
        }
        // Tab 0 is the checked one here, so this returns scrollRanges.get(0), which is 0. The
        // first animation therefore starts at the left edge.
        mCurrentCheckedRadioLeft = getCurrentCheckedRadioLeft();
        addView(tabContent);

        // The indicator width is set when a global layout happens after this call. Only the first
        // such pass acts, because isMesure is set to true then.
        getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        if (!isMesure) {
                            //初始化indictor宽度
                            isMesure = true;
                            indictorView.getLayoutParams().width = width / TAB_NUM;

                            if (scrollRanges.size() > 2) {
                            }
                        }
                    }
                });
    }


    /**
     * 重置宽度
     *
     * @param context
     */
    public void setWidth(Activity context) {
        // Recomputes only the indicator width from the current screen size; tab widths and
        // scrollRanges are unchanged. The value changes the params object in place, so it takes
        // effect on the next layout.
        final int width = MyUtils.getScreenSize(context)[0];
        indictorView.getLayoutParams().width = width / TAB_NUM;
    }


    /**
     * Tab i's left offset is i * averageWidth, so entry i lines up with tab i.
     */
    private void initScroolRange(int size, int averageWidth) {
        for (int i = 0; i < size; i++) {
            scrollRanges.add(i * averageWidth);
        }
    }

    /**
     * 获取当前item的左边Left
     */
    private float getCurrentCheckedRadioLeft() {
        // Returns the offset of the first checked button, or 0 if none is checked. This relies on
        // the button list and scrollRanges having the same order and length.
        for (int i = 0; i < tabtabRadioButtons.size(); i++) {
            if (tabtabRadioButtons.get(i).isChecked()) {
                return scrollRanges.get(i);
            }
        }
        return 0;
    }


    private RadioButton createTabRadioButton(Context context, int width,
                                             int i) {

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, LayoutParams.MATCH_PARENT);
        lp.weight = 1;
        RadioButton tabRadioButton = new RadioButton(context);
        tabRadioButton.setLayoutParams(lp);
        tabRadioButton.setGravity(Gravity.CENTER);
        // The id equals the tab index; onCheckedChanged matches checkedId against it.
        tabRadioButton.setId(i);
        tabRadioButton.setTextColor(context.getResources().getColorStateList(R.drawable.tab_radio_button_selector));

        // An empty StateListDrawable hides the radio circle, and the null background removes the
        // default one, leaving only the text.
        tabRadioButton.setButtonDrawable(new StateListDrawable());
        tabRadioButton.setBackground(null);


        return tabRadioButton;
    }


    /**
     * 监听Tab标签改变
     */
    private class TabClickListener implements RadioGroup.OnCheckedChangeListener {

        /**
         * Animates the indicator only for the button whose id matches checkedId, and sets every
         * other label back to 14. The indicator's layout position never moves; only the
         * animation's translation does. That is why fromX must be the last stored offset and not
         * 0.
         */
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            AnimationSet animationSet = new AnimationSet(true);
            for (int i = 0; i < tabtabRadioButtons.size(); i++) {

                if (tabtabRadioButtons.get(i).getId() == checkedId) {
                    MyLog.d("from=" + mCurrentCheckedRadioLeft + "  too=" + scrollRanges.get(i));
                    TranslateAnimation translateAnimation = new TranslateAnimation(mCurrentCheckedRadioLeft,
                            scrollRanges.get(i), 0f, 0f);
                    animationSet.addAnimation(translateAnimation);
                    animationSet.setFillBefore(false);
                    // fillAfter keeps the indicator at its end position after the 100 ms run, so
                    // it stays under the checked tab.
                    animationSet.setFillAfter(true);
                    animationSet.setDuration(100);
                    indictorView.startAnimation(animationSet);

                    if (null != mOnTabChangeListener) {
                        mOnTabChangeListener.onTabChange(i);
                    }
                    tabtabRadioButtons.get(i).setTextSize(16);
                } else {
                    tabtabRadioButtons.get(i).setTextSize(14);
                }
            }

            // Stores the new offset after the loop so the next animation starts from this tab.
            mCurrentCheckedRadioLeft = getCurrentCheckedRadioLeft();
            // Scrolls so the checked tab sits one tab width from the left edge; for example, 720 -
            // 360 = 360 for tab 2. For tab 0 the target is negative, and HorizontalScrollView
            // clamps it to 0.
            if (scrollRanges.size() > 1)/*大于1就要滚动*/
                smoothScrollTo((int) mCurrentCheckedRadioLeft - scrollRanges.get(1), 0);
        }
    }


    public void setOnTabChangeListener(OnTabChangeListener l) {
        mOnTabChangeListener = l;
    }

    /**
     * 监听Tab标签切换
     *
     * @param CurrentItem 当前标签索引
     */
    public interface OnTabChangeListener {
        void onTabChange(int CurrentItem);
    }

    private class ScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {

        }
    }
}
