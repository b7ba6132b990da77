/**
 * Stand-in for the app's customised easeui module: chat constants. The extra names are the ones
 * the app puts into its chat intents (PageUtils.goChatSingle / goChatGroup).
 */
package com.hyphenate.easeui;

public class EaseConstant {
    public static final String EXTRA_CONVERSATION_ID = "conversationId";
    public static final String EXTRA_CHAT_TYPE = "chatType";
    public static final String EXTRA_CHAT_USER_NAME = "chat_user_name";
    public static final String EXTRA_CHAT_USER_HEADIMG = "chat_user_headimg";

    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;
}
