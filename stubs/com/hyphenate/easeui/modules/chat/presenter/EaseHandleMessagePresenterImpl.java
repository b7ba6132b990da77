/** Stand-in for the app's customised easeui module: sends the chat view's messages to its conversation through the chat manager. */
package com.hyphenate.easeui.modules.chat.presenter;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.utils.EaseCommonUtils;

public class EaseHandleMessagePresenterImpl {
    private String toChatUsername;
    private int chatType = EaseConstant.CHATTYPE_SINGLE;

    public void setupWithToUser(int chatType, String toChatUsername) {
        this.chatType = chatType;
        this.toChatUsername = toChatUsername;
    }

    public void sendMessage(EMMessage message) {
        if (message == null) return;
        if (message.getTo() == null) message.setTo(toChatUsername);
        message.setChatType(EaseCommonUtils.getMessageChatType(chatType));
        EMClient.getInstance().chatManager().sendMessage(message);
    }
}
