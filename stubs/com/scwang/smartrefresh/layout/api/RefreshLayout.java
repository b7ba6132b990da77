package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any registry here; the
 * served 2.x kernel does the work): the 1.x name of the refresh layout's interface, the same
 * members as the 2.x one.
 */
public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
