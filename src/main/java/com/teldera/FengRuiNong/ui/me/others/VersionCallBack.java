/*
 * Handles the version-check reply for SetingActivity: a reply that MyUtils.isSuccess accepts is
 * mapped to VersionBean with the activity's gson and handed to handVersion on the UI thread.
 */
package com.teldera.FengRuiNong.ui.me.others;

import com.teldera.FengRuiNong.bean.VersionBean;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.google.gson.JsonObject;

class VersionCallBack implements OkHttpUtils.HttpCallBack {


    final SetingActivity activity;

    VersionCallBack(SetingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(String response) {
        JsonObject parObj = (JsonObject) activity.parser.parse(response);
        activity.runOnUiThread(() -> {
            if (MyUtils.isSuccess(parObj)) {
                // Only the data part reaches handVersion, which compares its version number with
                // the installed code.
                VersionBean version = activity.gson.fromJson(parObj, VersionBean.class);
                activity.handVersion(version.getData());

            }
        });
    }

    @Override
    public void fild() {
    }
}
