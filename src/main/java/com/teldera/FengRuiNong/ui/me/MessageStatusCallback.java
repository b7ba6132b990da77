package com.teldera.FengRuiNong.ui.me;

import android.view.View;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MessageBean;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.google.gson.JsonObject;

//消息
class MessageStatusCallback implements OkHttpUtils.HttpCallBack {
    final MeFragment fragment;

    MessageStatusCallback(MeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Updates the message icon and the task badge on the UI thread.
     */
    @Override
    public void success(String response) {
        JsonObject jsonObject = (JsonObject) fragment.parser.parse(response);
        android.app.Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (MyUtils.isSuccess(jsonObject)) {
                MessageBean bean = fragment.gson.fromJson(jsonObject, MessageBean.class);
                // A res of exactly "0" shows the plain icon; any other value shows the new-message
                // icon.
                fragment.btnMessage.setBackgroundResource(bean.getData().getRes().equals("0") ? R.mipmap.message : R.mipmap.message_new);
                // NotReadMission must be a numeric string; any other text throws
                // NumberFormatException here.
                int task = Integer.parseInt(bean.getData().getNotReadMission());
                // The badge shows only when the count is above zero; zero or negative hides it.
                fragment.newTask.setVisibility(task > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void fild() {

    }
}
