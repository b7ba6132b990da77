package com.teldera.FengRuiNong.ui.chat.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.teldera.FengRuiNong.utils.MyLog;
import com.teldera.FengRuiNong.utils.ToastUtils;

/**
 * Receives the chat SDK's incoming-call broadcast (registered by BaseHomeActivity with the SDK's
 * action). The extras "from" and "type" ("video" or "voice") name the caller and the kind of call.
 * The app has no call screen, so the call is only made known to the user.
 */
public class CallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String from = intent.getStringExtra("from");
        String type = intent.getStringExtra("type");
        MyLog.d("incoming call from=" + from + " type=" + type);
        ToastUtils.showToast(context, ("video".equals(type) ? "视频通话来电：" : "语音通话来电：") + (from == null ? "" : from));
    }
}
