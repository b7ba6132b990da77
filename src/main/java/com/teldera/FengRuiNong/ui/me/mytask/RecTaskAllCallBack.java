/*
 * Handles each page of the received-task list for RecTaskAllFragment. A reply stops the refresh
 * and load-more animations and records the next-page cursor pid. It also appends the page to the
 * fragment's list and sets noMore when the page is short or the server reports failure. While
 * nothing has been loaded, both the unsuccessful and the failed path show the "no tasks" empty
 * view.
 */
package com.teldera.FengRuiNong.ui.me.mytask;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.TaskListBean;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.google.gson.JsonObject;

class RecTaskAllCallBack implements OkHttpUtils.HttpCallBack {
    final RecTaskAllFragment fragment;

    RecTaskAllCallBack(RecTaskAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(String json) {
        // This is set before parsing, so lazyLoad never repeats the first request, even when the
        // reply proves unsuccessful.
        fragment.mHasLoadedOnce = true;
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();
        JsonObject object = (JsonObject) fragment.parser.parse(json);
        android.app.Activity activity = fragment.getActivity();
        // If the fragment was detached while the request ran, it has no activity, and the reply is
        // dropped.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (MyUtils.isSuccess(object)) {
                TaskListBean bean = fragment.gson.fromJson(object, TaskListBean.class);
                // The next load-more request sends pid, so each page continues where this one
                // stopped.
                fragment.pid = bean.getPid();
                fragment.beans.addAll(bean.getData());
                fragment.adapter.setNewData(fragment.beans);
                fragment.progress.showContent();
                // a short page means there is nothing more to load
                if (bean.getData().size() < 10) {
                    // With 7 items the flag is set. With exactly 10 it stays false, so the next
                    // load-more asks again, and that reply decides.
                    fragment.noMore = true;
                }
            } else {
                // An unsuccessful reply also ends paging; a pull-to-refresh resets noMore.
                fragment.noMore = true;
                // The empty view appears only when no earlier page is on screen, so pages already
                // loaded stay visible.
                if (fragment.beans.size() == 0) {
                    fragment.progress.showEmpty(fragment.getResources().getDrawable(R.mipmap.icon_nofile), "暂无任务", "", fragment.skipIds);
                }
            }
        });
    }

    @Override
    public void fild() {
        // A failed request stops the animations but leaves noMore unchanged, so the next load-more
        // tries the same pid again.
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();
        android.app.Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (fragment.beans.size() == 0) {
                fragment.progress.showEmpty(fragment.getResources().getDrawable(R.mipmap.icon_nofile), "暂无任务", "", fragment.skipIds);
            }
        });
    }
}
