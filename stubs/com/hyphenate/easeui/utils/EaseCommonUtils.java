/** Stand-in for the app's customised easeui module: chat type mapping, message digests, view lookup. */
package com.hyphenate.easeui.utils;

import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;

public class EaseCommonUtils {
    public static int getChatType(EMConversation conversation) {
        switch (conversation.getType()) {
            case GroupChat:
                return EaseConstant.CHATTYPE_GROUP;
            case ChatRoom:
                return EaseConstant.CHATTYPE_CHATROOM;
            default:
                return EaseConstant.CHATTYPE_SINGLE;
        }
    }

    public static EMConversation.EMConversationType getConversationType(int chatType) {
        if (chatType == EaseConstant.CHATTYPE_GROUP) return EMConversation.EMConversationType.GroupChat;
        if (chatType == EaseConstant.CHATTYPE_CHATROOM) return EMConversation.EMConversationType.ChatRoom;
        return EMConversation.EMConversationType.Chat;
    }

    public static EMMessage.ChatType getMessageChatType(int chatType) {
        if (chatType == EaseConstant.CHATTYPE_GROUP) return EMMessage.ChatType.GroupChat;
        if (chatType == EaseConstant.CHATTYPE_CHATROOM) return EMMessage.ChatType.ChatRoom;
        return EMMessage.ChatType.Chat;
    }

    /** Text shown for a message in lists: the text itself, or a label for other kinds. */
    public static String getMessageDigest(EMMessage message) {
        switch (message.getType()) {
            case TXT:
                return ((EMTextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                return "[图片]";
            case VIDEO:
                return "[视频]";
            case VOICE:
                return "[语音]";
            case LOCATION:
                return "[位置]";
            case FILE:
                return "[文件]";
            default:
                return "";
        }
    }

    /** First view of the given class in root's tree (root included), or null. */
    public static <T extends View> T findView(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findView(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
