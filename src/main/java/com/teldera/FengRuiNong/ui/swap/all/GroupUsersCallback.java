/*
 * Receives the group's member list for DelMemberActivity. On the main thread it maps a successful
 * reply into ChatUserBean, appends the entries to the activity's beans, and has fillAndSortData
 * rebuild and sort the shown list.
 */
package com.teldera.FengRuiNong.ui.swap.all;

import com.teldera.FengRuiNong.beans.ChatUserBean;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.google.gson.JsonObject;

class GroupUsersCallback implements OkHttpUtils.HttpCallBack{
    final DelMemberActivity activity;

    GroupUsersCallback(DelMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(String value) {
        final JsonObject object = (JsonObject) activity.parser.parse(value);
        activity.runOnUiThread(() -> {
            if (MyUtils.isSuccess(object)) {
                // An unsuccessful reply skips this step, so the list stays as it was.
                ChatUserBean bean = activity.gson.fromJson(object, ChatUserBean.class);
                activity.beans.addAll(bean.getData());
                activity.fillAndSortData(activity.beans);
            }
        });
    }

    /**
     * A failed request does nothing here, so the list stays empty.
     */
    @Override
    public void fild() {

    }
}
