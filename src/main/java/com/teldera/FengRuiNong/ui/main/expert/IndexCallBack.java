/*
 * Receives the expert index reply and, when MyUtils.isSuccess accepts it, shows llMain, parses the
 * whole object into the activity's bean, and fills the category, recommended and hot lists in that
 * order. Parsing happens on the calling thread, and all view changes are posted to the UI thread.
 */
package com.teldera.FengRuiNong.ui.main.expert;

import android.view.View;

import com.teldera.FengRuiNong.beans.ExpertIndexBean;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.google.gson.JsonObject;

class IndexCallBack implements OkHttpUtils.HttpCallBack {
    final ExpertIndexActivity activity;

    IndexCallBack(ExpertIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(String response) {
        JsonObject object = (JsonObject) activity.parser.parse(response);
        activity.runOnUiThread(() -> {
            if (MyUtils.isSuccess(object)) {
                activity.llMain.setVisibility(View.VISIBLE);
                // bean must be assigned before the three hand calls, because each one reads it.
                activity.bean = activity.gson.fromJson(object, ExpertIndexBean.class);
                activity.handItem();
                activity.handRec();
                activity.handHot();
            }
        });
    }

    @Override
    public void fild() {

    }
}
