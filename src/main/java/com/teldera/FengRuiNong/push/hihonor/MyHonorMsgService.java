/*
 * Forwards Honor push callbacks onto EventBus: a new token becomes a PUSH event, which
 * HomeActivity uploads when logged in, and a data message payload becomes a RECEIVE_GETUI_MESSAGE
 * event for it to parse.
 */
package com.teldera.FengRuiNong.push.hihonor;

import com.teldera.FengRuiNong.beans.MyEvent;
import com.hihonor.push.sdk.HonorMessageService;
import com.hihonor.push.sdk.HonorPushDataMsg;

import org.greenrobot.eventbus.EventBus;

public class MyHonorMsgService extends HonorMessageService {

    /**
     * token发生变化时，通过事件发送新的token
     */
    @Override
    public void onNewToken(String token) {
        EventBus.getDefault().post(new MyEvent(MyEvent.PUSH, token));
    }

    /**
     * 应用在前台时，接收数据消息
     */
    @Override
    public void onMessageReceived(HonorPushDataMsg honorPushDataMsg) {
        EventBus.getDefault().post(new MyEvent(MyEvent.RECEIVE_GETUI_MESSAGE, honorPushDataMsg.getData()));
    }
}
