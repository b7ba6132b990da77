/*
 * Handles the reply to refreshData by parsing the response on the calling thread and then updating
 * the screen on the UI thread. When the server reports success, it stores the profile in
 * fragment.bean, loads the avatar with Glide, and sets the points and name labels. It also saves
 * the head image URL to preferences. The activity is checked both before posting and again inside
 * the runnable, because the fragment can detach between the two; a failed request changes nothing.
 */
package com.teldera.FengRuiNong.ui.me;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.teldera.FengRuiNong.bean.UnserInfoBean;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.google.gson.JsonObject;

//刷新个人中心数据
class RefreshUserInfoCallback implements OkHttpUtils.HttpCallBack {
    final MeFragment fragment;

    RefreshUserInfoCallback(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(String response) {
        // Parsing happens before the thread switch, so only view updates run on the UI thread.
        JsonObject jsonObject = (JsonObject) fragment.parser.parse(response);
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Rechecked because the fragment may lose its activity while the runnable waits in the
            // queue, and Glide.with needs a live activity.
            if (fragment.getActivity() == null) {
                return;
            }
            if (MyUtils.isSuccess(jsonObject)) {
                fragment.bean = fragment.gson.fromJson(jsonObject, UnserInfoBean.class).getData();
                Glide.with(fragment.getActivity()).load(fragment.bean.getHeadimg()).into(fragment.ivHead);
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
