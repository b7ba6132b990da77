/*
 * Closes the load-more footer of the given refresh layout when run; RecTaskAllFragment posts it
 * with a delay once every page has been loaded.
 */
package com.teldera.FengRuiNong.ui.me.mytask;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class RecTaskAllFinishLoadMore implements Runnable {
    final RecTaskAllFragment fragment;
    final RefreshLayout refreshLayout;

    RecTaskAllFinishLoadMore(RecTaskAllFragment fragment, RefreshLayout refreshLayout) {
        this.fragment = fragment;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void run() {
        refreshLayout.finishLoadMore();
    }
}
