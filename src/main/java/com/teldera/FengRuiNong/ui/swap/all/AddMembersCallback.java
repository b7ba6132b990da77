/*
 * Handles the reply to the add-members request on the UI thread. On success it shows a toast, sets
 * result code 15 for the caller and closes the screen. Otherwise it shows the server's message
 * through MyUtils.showMsg.
 */
package com.teldera.FengRuiNong.ui.swap.all;

import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;

class AddMembersCallback  implements OkHttpUtils.HttpCallBack {

    final AddMemberActivity activity;

    AddMembersCallback(AddMemberActivity activity){
        this.activity = activity;
    }

    @Override
    public void success(String data) {
        JsonObject datas = (JsonObject) activity.parser.parse(data);
        activity.runOnUiThread(() -> {

            if (MyUtils.isSuccess(datas)) {
                ToastUtils.Toast(activity, "添加成功");
                // The caller receives 15 as the result code in onActivityResult and can compare
                // against it.
                activity.setResult(15);
                activity.finish();
            } else {
                MyUtils.showMsg(activity, datas);
            }
        });
    }

    @Override
    public void fild() {

    }
}
