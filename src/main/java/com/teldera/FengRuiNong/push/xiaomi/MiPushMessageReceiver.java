/*
 * Listens for the Xiaomi push SDK's registration result and passes a successful registration id to
 * the rest of the app as a MyEvent.PUSH event on the default EventBus.
 */
package com.teldera.FengRuiNong.push.xiaomi;

import android.content.Context;

import com.teldera.FengRuiNong.beans.MyEvent;
import com.xiaomi.mipush.sdk.ErrorCode;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.greenrobot.eventbus.EventBus;

public class MiPushMessageReceiver extends PushMessageReceiver {
    /**
     * 接收注册结果，注册成功时通过事件发送regId
     * @param context 应用上下文
     * @param message 注册结果，参数中第一个为regId
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        // Any other result code posts nothing, so subscribers hear of successful registrations
        // only.
        if (message.getResultCode() == ErrorCode.SUCCESS) {
            // A plain post, not a sticky one, reaches only subscribers registered at this moment.
            EventBus.getDefault().post(new MyEvent(MyEvent.PUSH, message.getCommandArguments().get(0)));
        }
    }
}
