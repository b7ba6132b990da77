/*
 * Handles vivo push callbacks by calling each superclass method first. A clicked notification's
 * skip content and a pass-through message's text are posted on EventBus as RECEIVE_GETUI_MESSAGE,
 * the same event type the Honor service uses for data messages. The registration id is only
 * logged.
 */
package com.teldera.FengRuiNong.push.vivo;

import android.content.Context;

import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.utils.MyLog;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import org.greenrobot.eventbus.EventBus;

public class PushMessageReceiverImpl extends OpenClientPushMessageReceiver {
    /**
     *  通知被点击的回调方法
     * @param context 应用上下文
     * @param upsNotificationMessage 被点击的通知
     */
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage upsNotificationMessage) {
        super.onNotificationMessageClicked(context, upsNotificationMessage);
        // HomeActivity parses this text as a JSON object, so skip content that is not a JSON
        // object ends in a toast there.
        EventBus.getDefault().post(new MyEvent(MyEvent.RECEIVE_GETUI_MESSAGE, upsNotificationMessage.getSkipContent()));
    }

    /**
     * 接收到push服务器下发的regId的时候，会触发该接口的调用
     * @param context 应用上下文
     * @param regId push服务器下发的regId
     */
    @Override
    public void onReceiveRegId(Context context, String regId) {
        super.onReceiveRegId(context, regId);
        // Nothing is posted here, so this regId never reaches HomeActivity's PUSH upload path.
        MyLog.d( "regId=" + regId);
    }

    /**
     *  透传消息的回调方法
     * @param context 应用上下文。
     * @param unvarnishedMessage 透传消息
     */
    @Override
    public void onTransmissionMessage(Context context, UnvarnishedMessage unvarnishedMessage) {
        super.onTransmissionMessage(context, unvarnishedMessage);
        EventBus.getDefault().post(new MyEvent(MyEvent.RECEIVE_GETUI_MESSAGE, unvarnishedMessage.getMessage()));
    }
}
