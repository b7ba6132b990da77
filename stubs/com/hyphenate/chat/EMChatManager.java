/**
 * Stand-in for the Hyphenate chat SDK (native code + IM server, cannot run here): conversations
 * kept in memory. A sent message is stored in its conversation as read; a message sent to the
 * logged-in user arrives back as received (unread) and goes to the registered message listeners.
 * Command messages are not stored, as in the service.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Runs synchronously: the status callback and any message listeners are called on the caller's
     * thread before this returns, unlike the SDK, which sends through its server and reports
     * results later on its own threads.
     */
    public void sendMessage(EMMessage message) {
        String me = EMClient.getInstance().getCurrentUser();
        EMCallBack callback = message.getMessageStatusCallback();
        if (me == null || message.getTo() == null) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) callback.onError(EMError.USER_NOT_LOGIN, "not logged in or no receiver");
            return;
        }
        message.setFrom(me);
        boolean toSelf = message.getChatType() == EMMessage.ChatType.Chat && me.equals(message.getTo());
        if (toSelf) {
            message.setDirection(EMMessage.Direct.RECEIVE);
        }
        message.setUnread(toSelf);
        message.setStatus(EMMessage.Status.SUCCESS);
        if (message.getType() != EMMessage.Type.CMD) {
            getConversation(message.conversationId(), EMConversation.typeOf(message.getChatType()), true)
                    .appendMessage(message);
        }
        if (callback != null) callback.onSuccess();
        if (toSelf) {
            List<EMMessage> list = Collections.singletonList(message);
            for (EMMessageListener listener : listeners) {
                if (message.getType() == EMMessage.Type.CMD) listener.onCmdMessageReceived(list);
                else listener.onMessageReceived(list);
            }
        }
    }

    public synchronized EMConversation getConversation(String id) {
        return conversations.get(id);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists && id != null) {
            conversation = new EMConversation(id, type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        EMConversation removed = conversations.remove(id);
        if (removed != null && deleteMessages) removed.clearAllMessages();
        return removed != null;
    }

    public void loadAllConversations() {
        // Everything is already in memory.
    }

    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : conversations.values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public synchronized void markAllConversationsAsRead() {
        for (EMConversation conversation : conversations.values()) {
            conversation.markAllMessagesAsRead();
        }
    }

    synchronized void clear() {
        conversations.clear();
    }
}
