/*
 * Handles the reply to ExpertInfoActivity's follow request. The reply is parsed on the calling
 * thread, and the rest runs on the UI thread. On success it switches the follow icon, shows a
 * toast and flips bean's isattention, so the next request reverses this one. On failure it shows
 * the server's msg.
 */
package com.teldera.FengRuiNong.ui.main.expert;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;

class FlowCallBack implements OkHttpUtils.HttpCallBack {
    final ExpertInfoActivity activity;

    FlowCallBack(ExpertInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(String response) {
        JsonObject object = (JsonObject) activity.parser.parse(response);
        activity.runOnUiThread(() -> {
            if (MyUtils.isSuccess(object)) {
                // The icon and the toast are chosen from the old isattention value, so they must
                // come before the flip below. Starting from "0", it shows expert_flows, shows the
                // follow-success text, then sets "1".
                activity.viewFlow.setBackgroundResource(activity.bean.getIsattention().equals("0") ? R.mipmap.expert_flows : R.mipmap.expert_flow);
                ToastUtils.Toast(activity, activity.bean.getIsattention().equals("0") ? "关注成功" : "取消关注成功");
                activity.bean.setIsattention(activity.bean.getIsattention().equals("0") ? "1" : "0");
            }else {
                MsgBean bean = activity.gson.fromJson(object,MsgBean.class);
                // A failure keeps isattention as it was, so the icon and the next toggle stay in
                // step with the server.
                ToastUtils.Toast(activity,bean.getMsg());
            }
        });
    }

    @Override
    public void fild() {

    }
}
