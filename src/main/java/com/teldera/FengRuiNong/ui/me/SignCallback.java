/*
 * Handles the reply to sign by showing the server's message as a toast on the UI thread, whatever
 * the result, and then calling initData. That reload shows the loading view and refreshes the
 * points count after a sign-in.
 */
package com.teldera.FengRuiNong.ui.me;

import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;

//签到
class SignCallback implements OkHttpUtils.HttpCallBack {
    final MeFragment fragment;

    SignCallback(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(String response) {
        JsonObject jsonObject = (JsonObject) fragment.parser.parse(response);
        android.app.Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // The message is shown without checking a success flag, so both a successful and a
            // rejected sign-in reach the user.
            MsgBean bean = fragment.gson.fromJson(jsonObject, MsgBean.class);
            ToastUtils.Toast(fragment.getActivity(), bean.getMsg());
            fragment.initData();
        });
    }

    @Override
    public void fild() {

    }
}
