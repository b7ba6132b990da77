package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator, not served by any
 * registry here): the indicator of a CommonNavigator (a View drawn over the titles). It gets the
 * bounds of the title slots and follows the page scroll.
 */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Bounds of each title slot, in the indicator's coordinates. */
    void onPositionDataProvide(List<Rect> dataList);
}
