/*
 * Handles the reply-detail request for RecTaskFeedFragment. If the fragment still has an activity,
 * it switches to the UI thread. On a successful reply it appends the reply list to the fragment's
 * beans and refreshes the adapter. An unsuccessful reply instead adds one entry built from an
 * empty string.
 */
package com.teldera.FengRuiNong.ui.me.mytask;

import com.teldera.FengRuiNong.adapter.RecTaskFeedBean;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.google.gson.JsonObject;
import android.app.Activity;

class RecTaskFeedCallBack implements OkHttpUtils.HttpCallBack {
    final RecTaskFeedFragment fragment;

    RecTaskFeedCallBack(RecTaskFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(String json) {
        JsonObject object = (JsonObject) fragment.parser.parse(json);
        Activity activity = fragment.getActivity();
        // If the fragment was detached while the request ran, the reply is dropped.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (MyUtils.isSuccess(object)) {
                RecTaskFeedBean bean = fragment.gson.fromJson(object, RecTaskFeedBean.class);
                // Entries are appended, so callers that want a fresh list clear beans first, as
                // the fragment's refresh event does.
                fragment.beans.addAll(bean.getData().getReply_list());
                fragment.adapter.setNewData(fragment.beans);
            } else {
                fragment.beans.add(new RecTaskFeedBean.DataBean.ReplyListBean(""));
            }
        });
    }

    @Override
    public void fild() {

    }
}
