package net.lucode.hackware.magicindicator.abs;

/**
 * Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator, not served by any
 * registry here): what a MagicIndicator shows; it follows the pager's page events.
 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
