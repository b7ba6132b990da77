/** Stand-in for the app's customised easeui module: display names for conversations. */
package com.hyphenate.easeui.utils;

import com.hyphenate.chat.EMConversation;

import org.json.JSONObject;

public class EaseUserUtils {
    /** The nickname kept in the conversation's ext field (see JsonUtil), else the conversation id. */
    public static String getDisplayName(EMConversation conversation) {
        String ext = conversation.getExtField();
        if (ext != null && !ext.isEmpty()) {
            try {
                String nickname = new JSONObject(ext).optString("nickname", "");
                if (!nickname.isEmpty()) return nickname;
            } catch (Exception ignored) {
                // Not JSON: fall back to the id.
            }
        }
        return conversation.conversationId();
    }
}
