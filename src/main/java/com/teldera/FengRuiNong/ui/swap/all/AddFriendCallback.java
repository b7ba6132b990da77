/*
 * Handles the server reply to a friend request. It parses the body as JSON on the callback's
 * thread, then switches to the UI thread. If MyUtils.isSuccess passes and the "result" field is
 * "0", it sends a contact request through Hyphenate's EMClient with the same note, shows a toast
 * and closes the activity. Any other result shows the server's message.
 */
package com.teldera.FengRuiNong.ui.swap.all;

import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

class AddFriendCallback  implements OkHttpUtils.HttpCallBack {

    final AddFriendActivity activity;

    AddFriendCallback(AddFriendActivity activity){
        this.activity = activity;
    }

    @Override
    public void success(String data) {
        // A body that is not a JSON object throws ClassCastException here, before the UI thread is
        // involved.
        JsonObject datas = (JsonObject) activity.parser.parse(data);
        activity.runOnUiThread(() -> {
            if (MyUtils.isSuccess(datas)) {
                MsgBean msgBean = activity.gson.fromJson(datas,MsgBean.class);
                if(msgBean.getResult().equals("0")){
                    try {
                        // A HyphenateException is only logged, so the success toast and finish
                        // still run.
                        EMClient.getInstance().contactManager().addContact(activity.id, activity.edText.getText().toString().trim());
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                    ToastUtils.Toast(activity, "好友申请已发送");
                    activity.finish();
                }else {
                    ToastUtils.Toast(activity, msgBean.getMsg());
                }
            }
        });
    }

    @Override
    public void fild() {

    }
}
