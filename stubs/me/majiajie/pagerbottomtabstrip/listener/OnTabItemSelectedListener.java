package me.majiajie.pagerbottomtabstrip.listener;

/**
 * Stand-in for the PagerBottomTabStrip library (me.majiajie.pagerbottomtabstrip, not served by any
 * registry here): told when a tab item becomes selected, or is selected again.
 */
public interface OnTabItemSelectedListener {
    void onSelected(int index, int old);

    void onRepeat(int index);
}
