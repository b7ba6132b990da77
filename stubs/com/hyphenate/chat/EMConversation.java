/** Stand-in for the Hyphenate chat SDK (native code + IM server, cannot run here): one in-memory conversation. */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType {
        Chat, GroupChat, ChatRoom
    }

    private final String id;
    private final EMConversationType type;
    /**
     * Messages live only in this list and are lost with the conversation or process, unlike the
     * SDK, which keeps them in a local database.
     */
    private final List<EMMessage> messages = new ArrayList<>();
    private String extField = "";

    public EMConversation(String id, EMConversationType type) {
        this.id = id;
        this.type = type == null ? EMConversationType.Chat : type;
    }

    static EMConversationType typeOf(EMMessage.ChatType chatType) {
        if (chatType == EMMessage.ChatType.GroupChat) return EMConversationType.GroupChat;
        if (chatType == EMMessage.ChatType.ChatRoom) return EMConversationType.ChatRoom;
        return EMConversationType.Chat;
    }

    public String conversationId() {
        return id;
    }

    public EMConversationType getType() {
        return type;
    }

    public boolean isGroup() {
        return type != EMConversationType.Chat;
    }

    public String getExtField() {
        return extField;
    }

    public void setExtField(String extField) {
        this.extField = extField;
    }

    public synchronized void appendMessage(EMMessage message) {
        messages.add(message);
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.isUnread()) count++;
        }
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            message.setUnread(false);
        }
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized EMMessage getMessage(String messageId, boolean markAsRead) {
        for (EMMessage message : messages) {
            if (message.getMsgId().equals(messageId)) {
                if (markAsRead) message.setUnread(false);
                return message;
            }
        }
        return null;
    }

    public synchronized void removeMessage(String messageId) {
        messages.removeIf(message -> message.getMsgId().equals(messageId));
    }

    public synchronized void clearAllMessages() {
        messages.clear();
    }
}
