/*
 * Receives the expert profile reply and, on success, keeps only its data part in the activity's
 * bean and calls setData to fill the screen. View work is posted to the UI thread.
 */
package com.teldera.FengRuiNong.ui.main.expert;

import com.teldera.FengRuiNong.beans.ExpertInfoBean;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.google.gson.JsonObject;

class InfoCallBack implements OkHttpUtils.HttpCallBack {
    final ExpertInfoActivity activity;

    InfoCallBack(ExpertInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(String response) {
        JsonObject object = (JsonObject) activity.parser.parse(response);
        activity.runOnUiThread(() -> {
            if (MyUtils.isSuccess(object)) {
                // Assigning bean here is what enables the click handlers that check it for null.
                activity.bean = activity.gson.fromJson(object, ExpertInfoBean.class).getData();
                activity.setData();
            }
        });
    }

    @Override
    public void fild() {

    }
}
