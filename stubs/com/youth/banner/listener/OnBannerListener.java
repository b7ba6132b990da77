package com.youth.banner.listener;

/**
 * Stand-in for Banner 1.4 (com.youth.banner; the served 2.x has another API): told which image of
 * the banner was tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
