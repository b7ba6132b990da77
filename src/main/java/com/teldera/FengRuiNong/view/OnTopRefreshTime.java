/*
 * Asks whether content is at the top, allowing a pull-down refresh.
 */
package com.teldera.FengRuiNong.view;

/**
 *下拉刷新
 */

public interface OnTopRefreshTime {
    boolean isTop();
}
