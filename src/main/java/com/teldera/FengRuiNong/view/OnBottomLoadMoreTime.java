/*
 * Asks whether content has reached the bottom, so more can load.
 */
package com.teldera.FengRuiNong.view;

/**
 * 上拉加载更多
 */
public interface OnBottomLoadMoreTime {
    boolean isBottom();
}
