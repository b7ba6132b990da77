/*
 * Handles the server's reply to DelMemberActivity's delete-members request. The JSON is parsed
 * where the reply is delivered, and the toast, result and finish run on the main thread.
 */
package com.teldera.FengRuiNong.ui.swap.all;

import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;

class DelMemberCallback implements OkHttpUtils.HttpCallBack{
     final DelMemberActivity activity;

    DelMemberCallback(DelMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(String value) {
        final JsonObject object = (JsonObject) activity.parser.parse(value);
        activity.runOnUiThread(() -> {
            if (MyUtils.isSuccess(object)) {
                ToastUtils.Toast(activity, "删除成功");
                // Result 15 is set before finish so the caller receives it.
                activity.setResult(15);
                activity.finish();
            } else {
                MyUtils.showMsg(activity, object);
            }
        });
    }

    /**
     * A failed request does nothing here, so the screen stays open with its selection unchanged.
     */
    @Override
    public void fild() {

    }
}
