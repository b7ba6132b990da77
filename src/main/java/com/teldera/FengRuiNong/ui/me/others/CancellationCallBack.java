/*
 * Handles the server reply to the account-cancellation request sent by
 * SetingActivity.cancellation(): when MyUtils.isSuccess accepts the reply, it blanks the saved
 * login fields in the activity's pref, broadcasts two refresh actions and closes the settings
 * screen.
 */
package com.teldera.FengRuiNong.ui.me.others;

import android.content.Intent;

import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.google.gson.JsonObject;

class CancellationCallBack implements OkHttpUtils.HttpCallBack {


    final SetingActivity activity;

    CancellationCallBack(SetingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(String response) {
        // The reply is parsed before switching threads; a body that is not a JSON object makes
        // this cast throw ClassCastException.
        JsonObject parObj = (JsonObject) activity.parser.parse(response);
        activity.runOnUiThread(() -> {
            if (MyUtils.isSuccess(parObj)) {
                // Login state is cleared before the broadcasts go out, so any receiver that reads
                // these preferences sees the logged-out values.
                activity.pref.setIsLog(false);
                activity.pref.setUserName("");
                activity.pref.setUserPhone("");
                activity.pref.setUserPwd("");
                activity.pref.setUserId("");
                Intent intent = new Intent("FENGRUINONGUPDATE_PAGE_MAIN");
                activity.sendBroadcast(intent);

                Intent intent2 = new Intent("FENGRUINONGREFRESH_CIRCLE");
                activity.sendBroadcast(intent2);
                // The screen closes only on a successful reply.
                activity.finish();

            }
        });
    }

    @Override
    public void fild() {
    }
}
