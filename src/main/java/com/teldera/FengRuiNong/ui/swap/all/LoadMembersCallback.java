/*
 * Handles the reply to the member-list request. It parses the JSON, then on the UI thread adds the
 * decoded rows to the activity's beans. It then calls fillAndSortData so persons and the list are
 * rebuilt.
 */
package com.teldera.FengRuiNong.ui.swap.all;

import com.teldera.FengRuiNong.beans.ChatUserBean;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.google.gson.JsonObject;

class LoadMembersCallback  implements OkHttpUtils.HttpCallBack {

    final AddMemberActivity activity;

    LoadMembersCallback(AddMemberActivity activity){
        this.activity = activity;
    }

    @Override
    public void success(String data) {
        JsonObject datas = (JsonObject) activity.parser.parse(data);
        activity.runOnUiThread(() -> {
            if (MyUtils.isSuccess(datas)) {
                ChatUserBean chatUserBean = activity.gson.fromJson(datas,ChatUserBean.class);

                // Appends rather than replaces, so beans holds every row received so far.
                activity.beans.addAll(chatUserBean.getData());

                // Runs on the UI thread because fillAndSortData updates the adapter.
                activity.fillAndSortData(activity.beans);
            }
        });
    }

    @Override
    public void fild() {

    }
}
