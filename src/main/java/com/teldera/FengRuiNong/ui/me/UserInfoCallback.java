/*
 * Handles the reply to initData, the first profile load with a loading view. It parses the
 * response and switches to the UI thread with the activity captured beforehand. On a successful
 * result it stores the profile in fragment.bean, loads the avatar, sets the points and name
 * labels, and saves the head image URL to preferences. A failed request changes nothing.
 */
package com.teldera.FengRuiNong.ui.me;

import com.bumptech.glide.Glide;
import com.teldera.FengRuiNong.bean.UnserInfoBean;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.google.gson.JsonObject;

//个人中心数据
class UserInfoCallback implements OkHttpUtils.HttpCallBack {
    final MeFragment fragment;

    UserInfoCallback(MeFragment fragment) {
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
            // Only a response that MyUtils.isSuccess accepts updates bean and the views; otherwise
            // the screen keeps its previous values.
            if (MyUtils.isSuccess(jsonObject)) {
                fragment.bean = fragment.gson.fromJson(jsonObject, UnserInfoBean.class).getData();
                // Glide uses the activity captured before posting rather than looking it up again
                // from the fragment.
                Glide.with(activity).load(fragment.bean.getHeadimg()).into(fragment.ivHead);
                fragment.tvJifenCount.setText("积分:" + fragment.bean.getIntegrate());
                fragment.tvName.setText(fragment.bean.getNickname());
                fragment.pref.setHeadUrl(fragment.bean.getHeadimg());
            }
        });
    }

    @Override
    public void fild() {

    }
}
