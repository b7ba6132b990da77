/*
 * Handles the server reply to SetingActivity.logOut(): on a reply that MyUtils.isSuccess accepts,
 * it clears the stored user details, sends the main-page and circle refresh broadcasts and
 * finishes the settings activity.
 */
package com.teldera.FengRuiNong.ui.me.others;

import android.content.Intent;

import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.google.gson.JsonObject;

class LogoutCallBack implements OkHttpUtils.HttpCallBack {


    final SetingActivity activity;

    LogoutCallBack(SetingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(String response) {
        // Parsing uses the activity's shared parser; the cast throws ClassCastException if the
        // reply is not a JSON object.
        JsonObject parObj = (JsonObject) activity.parser.parse(response);
        activity.runOnUiThread(() -> {
            if (MyUtils.isSuccess(parObj)) {
                activity.pref.setIsLog(false);
                activity.pref.setUserName("");
                activity.pref.setUserPhone("");
                activity.pref.setUserPwd("");
                activity.pref.setUserId("");
                Intent intent = new Intent("FENGRUINONGUPDATE_PAGE_MAIN");
                activity.sendBroadcast(intent);

                Intent intent2 = new Intent("FENGRUINONGREFRESH_CIRCLE");
                activity.sendBroadcast(intent2);
                // The user fields are blanked before the broadcasts and the finish, so the screen
                // only closes after local state is cleared.
                activity.finish();

            }
        });
    }

    @Override
    public void fild() {
    }
}
