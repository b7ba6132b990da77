/*
 * Handles the reply to the carbon-copy user request for ChaoSongUserActivity. The body is parsed
 * on the calling thread. Then, on the UI thread and only when MyUtils.isSuccess accepts it, the
 * body is mapped to TaskCsUserBean and appended to the activity's list before the adapter is
 * refreshed. A failed request leaves the screen as it was.
 */
package com.teldera.FengRuiNong.ui.me.mytask;

import com.teldera.FengRuiNong.beans.TaskCsUserBean;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.google.gson.JsonObject;

class ChaoSongUserCallBack implements OkHttpUtils.HttpCallBack {
    final ChaoSongUserActivity activity;

    ChaoSongUserCallBack(ChaoSongUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(String json) {
        // The cast assumes the body is a JSON object.
        JsonObject object = (JsonObject) activity.parser.parse(json);
        activity.runOnUiThread(() -> {
            if (MyUtils.isSuccess(object)) {
                TaskCsUserBean cs = activity.gson.fromJson(object, TaskCsUserBean.class);
                activity.beans.addAll(cs.getData());
                activity.adapter.setNewData(activity.beans);
            }
        });
    }

    @Override
    public void fild() {

    }
}
