/**
 * Stand-in for the app's customised easeui module: the chat view built in code, a message list
 * above an input row. Send creates a message for the conversation, lets the listener add its
 * attributes, sends it through the chat manager and refreshes the list; messages that arrive for
 * the conversation refresh it too. Taps on the input menu's extend items go to the listener.
 */
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.manager.EaseThreadManager;
import com.hyphenate.easeui.modules.chat.presenter.EaseHandleMessagePresenterImpl;

import java.util.List;

public class EaseChatLayout extends LinearLayout {
    public interface OnChatLayoutListener {
        void addMsgAttrsBeforeSend(EMMessage message);

        boolean onBubbleLongClick(View v, EMMessage message);

        void onUserAvatarLongClick(EMMessage message);

        void onVoiceClick();

        void onChatExtendMenuItemClick(View view, int itemId);
    }

    private EaseChatMessageListLayout messageListLayout;
    private EaseChatInputMenu inputMenu;
    private final EaseHandleMessagePresenterImpl presenter = new EaseHandleMessagePresenterImpl();
    private OnChatLayoutListener listener;
    private String conversationId;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                if (message.conversationId() != null && message.conversationId().equals(conversationId)) {
                    EaseThreadManager.getInstance().runOnMainThread(() -> messageListLayout.refreshMessages());
                    return;
                }
            }
        }
    };

    public EaseChatLayout(Context context) {
        this(context, null);
    }

    public EaseChatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is built in code as just a message list and an input menu, unlike easeui's chat
     * layout, which inflates its own XML layout.
     */
    public EaseChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        messageListLayout = new EaseChatMessageListLayout(context);
        addView(messageListLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        inputMenu = new EaseChatInputMenu(context);
        addView(inputMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inputMenu.getPrimaryMenu().setListener(new EaseChatPrimaryMenu.Listener() {
            @Override
            public void onSendBtnClicked(String content) {
                sendTextMessage(content);
            }

            @Override
            public void onToggleVoiceBtnClicked() {
                if (listener != null) listener.onVoiceClick();
            }
        });
    }

    public void init(String conversationId, int chatType) {
        this.conversationId = conversationId;
        presenter.setupWithToUser(chatType, conversationId);
        messageListLayout.init(conversationId, chatType);
    }

    public void setOnChatLayoutListener(OnChatLayoutListener listener) {
        this.listener = listener;
        messageListLayout.setItemListener(listener);
        inputMenu.setExtendMenuListener(listener == null ? null : listener::onChatExtendMenuItemClick);
    }

    public EaseChatInputMenu getChatInputMenu() {
        return inputMenu;
    }

    public EaseChatMessageListLayout getChatMessageListLayout() {
        return messageListLayout;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDetachedFromWindow();
    }

    public void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, conversationId));
    }

    public void sendImageMessage(Uri imageUri) {
        sendMessage(EMMessage.createImageSendMessage(imageUri, false, conversationId));
    }

    public void sendVideoMessage(Uri videoUri, int videoLength) {
        sendMessage(EMMessage.createVideoSendMessage(videoUri, null, videoLength, conversationId));
    }

    public void sendFileMessage(Uri fileUri) {
        sendMessage(EMMessage.createFileSendMessage(fileUri, conversationId));
    }

    public void sendLocationMessage(double latitude, double longitude, String locationAddress) {
        sendMessage(EMMessage.createLocationSendMessage(latitude, longitude, locationAddress, conversationId));
    }

    public void sendMessage(EMMessage message) {
        if (message == null || conversationId == null) return;
        if (listener != null) listener.addMsgAttrsBeforeSend(message);
        presenter.sendMessage(message);
        messageListLayout.refreshMessages();
    }
}
