/*
 * Handles the server's reply to EditGroupActivity's edit request. On success it shows a toast,
 * returns the new values to the caller and closes the screen.
 */
package com.teldera.FengRuiNong.ui.swap.all;

import android.content.Intent;

import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;

class EditGroupCallback implements OkHttpUtils.HttpCallBack{
    final EditGroupActivity activity;

    EditGroupCallback(EditGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(String value) {
        final JsonObject object = (JsonObject) activity.parser.parse(value);
        // runOnUiThread puts the toast, the field reads and finish on the main thread, whichever
        // thread delivers the reply.
        activity.runOnUiThread(() -> {
            if (MyUtils.isSuccess(object)) {
                ToastUtils.Toast(activity, "修改成功");
                // The returned intent carries the trimmed field text as it is when the reply
                // arrives, under result code 11. A failed reply shows nothing and leaves the
                // screen open.
                Intent intent = new Intent("FENGRUINONGREFRESH_GROUP_INFO");
                intent.putExtra("name", activity.edName.getText().toString().trim());
                intent.putExtra("des", activity.edDes.getText().toString().trim());
                activity.setResult(11, intent);
                activity.finish();
            }
        });
    }

    @Override
    public void fild() {

    }
}
